/*
 * Binds an appointment-now fragment layout to an AppointmentNowFragmentViewModel. It shows a
 * product name, a show/hide block with footer text, a date line, a shop name, four clickable views
 * and an included toolbar. Observers on seven slots (the view model, five of its observable fields
 * and the toolbar) set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, then rereads only the fields whose own bit, the view-model bit or the
 * invalidate-all bit is set, and writes the matching views. One cached click listener, repointed
 * at the current view model, is shared by the four clickable views, and the toolbar is
 * invalidated, checked and executed along with this binding.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;

public class FragmentAppointmentNowBindingImpl extends FragmentAppointmentNowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eleven entries; the toolbar include lands in slot 8, and the two
        // RecyclerViews, located by id, in slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_choose_family, 9);
        sViewsWithIds.put(R.id.rv_show_selected, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private FragmentAppointmentNowBindingImpl.AppointmentNowClickListener mViewModelOnViewClickAndroidViewViewOnClickListener;

    public FragmentAppointmentNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor reads by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots must cover every slot number used by updateRegistration (0 to 6); the
        // casts here must match the slots fixed in the static block.
        super(bindingComponent, root, 7
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clears the marker tags through which mapBindings located these views, so the tags are
        // free again.
        this.layoutFamilySelect.setTag(null);
        this.tvAddFamily.setTag(null);
        this.tvFamilyName.setTag(null);
        this.tvShopName.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Marks everything dirty for the first pass and replaces the all-ones initial value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit and is part of every mask in executeBindings, so
                // assigning it alone rebinds every view.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps separate dirty flags and has to be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending work for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel) variable);
        }
        else {
            // Any other variable id is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel ViewModel) {
        // Moves slot 0's listener to the new view model, or drops it on null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 appears in every view-model mask (0x83, 0x85, 0x89, 0x91, 0xa1 and 0x81), so a
            // new model rereads all five fields and repoints the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Only schedules executeBindings for later.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's bindings follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 the view model, 1 akgbVisible, 2 packageInfo, 3 checkupDate, 4 usageText, 5
        // selectedShop and 6 the toolbar; each case sets bit 1 << slot, matching the masks in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPackageInfo((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelFamilyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFooterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShop((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean>) object, fieldId);
            case 6 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel ViewModel, int fieldId) {
        // Only the whole-object change id 0, as sent by ObservableField.set, marks the slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackageInfo(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo> ViewModelPackageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFamilyText(androidx.databinding.ObservableField<java.lang.String> ViewModelFamilyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterText(androidx.databinding.ObservableField<java.lang.String> ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShop(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> ViewModelShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; changes that arrive while views are being
        // written set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel viewModel = mViewModel;
        int viewModelSelectedFlagGetViewVISIBLEViewGONE = 0;
        com.nordaria.taiyibao.databinding.FragmentAppointmentNowBindingImpl.AppointmentNowClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPackageInfoGetProductDetailProductName = null;
        java.lang.String viewModelFamilyTextGet = null;
        java.lang.String viewModelFooterTextGet = null;
        java.lang.String viewModelShopGetShopName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelectedFlag = null;
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo> viewModelPackageInfo = null;
        com.nordaria.taiyibao.model.PackageInfo viewModelPackageInfoGet = null;
        com.nordaria.taiyibao.model.PackageInfo.ProductDetailBean viewModelPackageInfoGetProductDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamilyText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFooterText = null;
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> viewModelShop = null;
        com.nordaria.taiyibao.model.PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean viewModelShopGet = null;

        // 0xbf is every low bit except the toolbar's 0x40; with only the toolbar dirty, all reads
        // are skipped and only executeBindingsOn does work.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Keeps only the bits that affect the show/hide block: invalidate-all (0x80), the view
            // model (0x1) and akgbVisible (0x2).
            long selectedFlagDirty = dirtyFlags & 0x83L;
            if (selectedFlagDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.akgbVisible
                    viewModelSelectedFlag = viewModel.akgbVisible;
                }
                // Passing null here unregisters a field left over from a previous view model.
                updateRegistration(1, viewModelSelectedFlag);
                // read viewModel.akgbVisible.get()
                boolean androidxDatabindingObservableFieldGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedFlag != null ? viewModelSelectedFlag.get() : null);
                if (selectedFlagDirty != 0) {
                    // Records the outcome in the local copy as bit 0x200 for true or 0x100 for
                    // false, as given in the flag mapping at the end of the class.
                    dirtyFlags |= androidxDatabindingObservableFieldGetBoolean ? 0x200L : 0x100L;
                }
                // read viewModel.akgbVisible.get() ? View.VISIBLE : View.GONE
                viewModelSelectedFlagGetViewVISIBLEViewGONE = androidxDatabindingObservableFieldGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.packageInfo
                    viewModelPackageInfo = viewModel.packageInfo;
                }
                updateRegistration(2, viewModelPackageInfo);
                if (viewModelPackageInfo != null) {
                    // read viewModel.packageInfo.get()
                    viewModelPackageInfoGet = viewModelPackageInfo.get();
                }
                // Each link of the packageInfo, productDetail and productName chain is
                // null-checked, so any missing link leaves the name null and mboundView1 empty.
                if (viewModelPackageInfoGet != null) {
                    // read viewModel.packageInfo.get().getProductDetail()
                    viewModelPackageInfoGetProductDetail = viewModelPackageInfoGet.getProductDetail();
                }
                if (viewModelPackageInfoGetProductDetail != null) {
                    // read viewModel.packageInfo.get().getProductDetail().getProductName()
                    viewModelPackageInfoGetProductDetailProductName = viewModelPackageInfoGetProductDetail.getProductName();
                }
            }

            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkupDate
                    viewModelFamilyText = viewModel.checkupDate;
                }
                // Re-registers slot 3 on whatever checkupDate field the current model holds, or
                // unregisters it on null.
                updateRegistration(3, viewModelFamilyText);
                if (viewModelFamilyText != null) {
                    // read viewModel.checkupDate.get()
                    viewModelFamilyTextGet = viewModelFamilyText.get();
                }
            }

            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.usageText
                    viewModelFooterText = viewModel.usageText;
                }
                updateRegistration(4, viewModelFooterText);
                if (viewModelFooterText != null) {
                    // read viewModel.usageText.get()
                    viewModelFooterTextGet = viewModelFooterText.get();
                }
            }

            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedShop
                    viewModelShop = viewModel.selectedShop;
                }
                updateRegistration(5, viewModelShop);
                if (viewModelShop != null) {
                    // read viewModel.selectedShop.get()
                    viewModelShopGet = viewModelShop.get();
                }
                // A null selected shop leaves the name null, so tvShopName is cleared rather than
                // keeping the previous shop.
                if (viewModelShopGet != null) {
                    // read viewModel.selectedShop.get().getShopName()
                    viewModelShopGetShopName = viewModelShopGet.getShopName();
                }
            }

            // A null view model leaves the local listener null, so the four clickable views below
            // lose their click handler.
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                // read viewModel::onViewClick
                viewModelOnViewClickAndroidViewViewOnClickListener = (((mViewModelOnViewClickAndroidViewViewOnClickListener == null) ? (mViewModelOnViewClickAndroidViewViewOnClickListener = new com.nordaria.taiyibao.databinding.FragmentAppointmentNowBindingImpl.AppointmentNowClickListener()) : mViewModelOnViewClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Example: a change only to packageInfo gives dirtyFlags 0x4. 0x4 & 0x85 is nonzero, while
        // 0x83, 0x91, 0x81, 0x89 and 0xa1 all miss it, so mboundView1 is the only view rewritten.
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPackageInfoGetProductDetailProductName);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.mboundView4.setVisibility(viewModelSelectedFlagGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFooterTextGet);
        }
        // All four views share one listener, so the view handed to onClick is what tells them
        // apart.
        if ((dirtyFlags & 0x81L) != 0) {
            this.layoutFamilySelect.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.tvAddFamily.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.tvFamilyName.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.tvShopName.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // tvFamilyName shows the checkupDate text read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyName, viewModelFamilyTextGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, viewModelShopGetShopName);
        }
        // Runs the toolbar's pending bindings last, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class AppointmentNowClickListener implements android.view.View.OnClickListener{
        /**
         * The view model clicks are sent to; it is replaced on every pass where bit 0x1 or 0x80 is
         * set.
         */
        private com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel value;
        /**
         * Returns null for a null view model so no listener is installed; otherwise it returns
         * this same reused instance.
         */
        public AppointmentNowClickListener setValue(com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view straight to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.akgbVisible
        flag 2 (0x4L): viewModel.packageInfo
        flag 3 (0x8L): viewModel.checkupDate
        flag 4 (0x10L): viewModel.usageText
        flag 5 (0x20L): viewModel.selectedShop
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.akgbVisible.get() is false
        flag 9 (0x200L): viewModel.akgbVisible.get() is true
    flag mapping end*/
}

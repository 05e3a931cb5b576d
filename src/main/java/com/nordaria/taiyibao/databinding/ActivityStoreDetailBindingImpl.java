/*
 * Connects a StoreDetailViewModel to the store detail views. It maps the inflated layout into
 * twelve view slots, observes the view model and four of its observable fields, and copies their
 * values into the views on each binding pass. Each change sets a bit in mDirtyFlags and
 * requestRebind schedules executeBindings. That method snapshots and clears the bits, rereads only
 * the groups whose bits are set, and then runs the included toolbar's own bindings. mDirtyFlags is
 * guarded by synchronized(this) wherever it is read or written.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.BR;

public class ActivityStoreDetailBindingImpl extends ActivityStoreDetailBinding {

    /**
     * Twelve slots for mapBindings. Slot 10 is the included toolbar layout at the root (slot 0),
     * and slot 11 is the support TextView, located by its id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {10},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_store_detail_support, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private ActivityStoreDetailBindingImpl.ViewModelClickListener mVmOnClickListener;

    public ActivityStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped first because the private constructor casts entries of the
        // resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observation slots, matching ids 0 to 5 in onFieldChange: row, intro,
        // view model, request-finished flag, phone number and toolbar.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Binding tags are needed only to locate views, so they are cleared once mapping is done.
        // The support view was found by id, so its tag is not touched.
        this.ivNoData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlStoreDetailLocation.setTag(null);
        this.rlStoreDetailTel.setTag(null);
        // Links the included toolbar binding to this one as its container before the first pass.
        setContainedBinding(this.storeDetailToolbar);
        this.viewProgressWhite.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and replaces them with 0x40, so
        // the first pass rebinds every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the refresh-all bit. Every group mask in executeBindings contains it, so
                // all views are recomputed.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        storeDetailToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as well, even when this binding's own bits
        // are clear.
        if (storeDetailToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for the view model, the same id setVm announces. Any other id
        // returns false, so the caller can tell the value was not taken here.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel Vm) {
        // Observation slot 2 now watches the new model. onChangeViewModel reacts only to
        // whole-object notices (BR._all), so notices for single properties are ignored.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in every group mask, so a new model refreshes every view on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so lifecycle-aware values it observes follow
        // this screen.
        storeDetailToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the slot it was registered in. A true result means a dirty bit
        // was set and a rebind is wanted; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowBean((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.ShopsListInfo.RowsBean>) object, fieldId);
            case 1 :
                return onChangeIntroBean((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.StoreDetailInfo.IntroBean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel) object, fieldId);
            case 3 :
                return onChangeRequestFinished((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowBean(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.ShopsListInfo.RowsBean> RowBean, int fieldId) {
        // Only whole-value notices from the field count. Bit 0x1 makes the next pass reread the
        // shop row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntroBean(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.StoreDetailInfo.IntroBean> IntroBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestFinished(androidx.databinding.ObservableField<java.lang.Boolean> RequestFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTel(androidx.databinding.ObservableField<java.lang.String> Tel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x20 is in none of the group masks, so a toolbar notice alone changes no view here;
        // the toolbar still rebinds at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.ShopsListInfo.RowsBean> vmRowBean = null;
        int vmRowBeanIvNoDataVisible = 0;
        android.view.View.OnClickListener vmOnClickListener = null;
        java.lang.String vmRowBeanShopName = null;
        com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel vm = mVm;
        java.lang.String vmTelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRequestFinished = null;
        androidx.databinding.ObservableField<java.lang.String> vmTel = null;
        int vmRequestFinishedGetBooleanViewVisibleViewGoneInt0 = 0;
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.StoreDetailInfo.IntroBean> vmIntroBean = null;
        java.lang.String vmRowBeanImgUrl = null;
        java.lang.String vmRowBeanShopAddress = null;
        java.lang.String vmIntroBeanMcProducts = null;
        com.nordaria.taiyibao.model.StoreDetailInfo.IntroBean vmIntroBeanGet = null;
        com.nordaria.taiyibao.model.ShopsListInfo.RowsBean vmRowBeanGet = null;
        java.lang.String vmIntroBeanMcDescription = null;
        java.lang.String vmIntroBeanMcFeature = null;
        java.lang.Boolean vmRequestFinishedGet = null;
        int vmRowBeanGetIvNoDataVisibleViewVisibleViewGoneInt0 = 0;

        // 0x5f covers every bit except the toolbar's 0x20. Each mask below combines 0x40 and 0x4
        // with at most one field bit: 0x45 row, 0x46 intro, 0x44 click listener only, 0x4c request
        // flag, 0x54 phone. Example: a new row value gives dirtyFlags 0x1, which matches only
        // 0x45, so only the logo, name, address and no-data image are touched.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.rowBean
                        vmRowBean = vm.rowBean;
                    }
                    // Registering again on each pass moves slot 0 onto whichever field the current
                    // model holds, so later set() calls on that field are heard.
                    updateRegistration(0, vmRowBean);


                    if (vmRowBean != null) {
                        // read vm.rowBean.get()
                        vmRowBeanGet = vmRowBean.get();
                    }


                    // A missing model, field or row leaves the name, image URL and address null,
                    // and those nulls are still pushed to the views below.
                    if (vmRowBeanGet != null) {
                        // read vm.rowBean.get().shopName
                        vmRowBeanShopName = vmRowBeanGet.getShopName();
                        // read vm.rowBean.get().imgUrl
                        vmRowBeanImgUrl = vmRowBeanGet.getImgUrl();
                        // read vm.rowBean.get().shopAddress
                        vmRowBeanShopAddress = vmRowBeanGet.getShopAddress();
                    }


                    if ((dirtyFlags & 0x45L) != 0) {
                        if (vmRowBeanGet == null) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }



                        // read vm.rowBean.get() == null ? View.VISIBLE : View.GONE
                        vmRowBeanGetIvNoDataVisibleViewVisibleViewGoneInt0 = ((vmRowBeanGet) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                    // read vm.rowBean.get() == null ? View.VISIBLE : View.GONE
                    vmRowBeanIvNoDataVisible = vmRowBeanGetIvNoDataVisibleViewVisibleViewGoneInt0;
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (vm != null) {
                        // read vm.introBean
                        vmIntroBean = vm.introBean;
                    }
                    updateRegistration(1, vmIntroBean);


                    if (vmIntroBean != null) {
                        // read vm.introBean.get()
                        vmIntroBeanGet = vmIntroBean.get();
                    }


                    if (vmIntroBeanGet != null) {
                        // read vm.introBean.get().mcProducts
                        vmIntroBeanMcProducts = vmIntroBeanGet.getMcProducts();
                        // read vm.introBean.get().mcDescription
                        vmIntroBeanMcDescription = vmIntroBeanGet.getMcDescription();
                        // read vm.introBean.get().mcFeature
                        vmIntroBeanMcFeature = vmIntroBeanGet.getMcFeature();
                    }
            }
            if ((dirtyFlags & 0x44L) != 0) {

                    // With a null model the listener stays null, and both clickable rows lose
                    // their click handler further down.
                    if (vm != null) {
                        // read vm::onClick
                        vmOnClickListener = (((mVmOnClickListener == null) ? (mVmOnClickListener = new ViewModelClickListener()) : mVmOnClickListener).setValue(vm));
                    }
            }
            // Example: requestFinished holding true gives View.GONE for the white progress view.
            // False or null keeps it View.VISIBLE, because safeUnbox turns null into false.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (vm != null) {
                        // read vm.requestFinished
                        vmRequestFinished = vm.requestFinished;
                    }
                    updateRegistration(3, vmRequestFinished);


                    if (vmRequestFinished != null) {
                        // read vm.requestFinished.get()
                        vmRequestFinishedGet = vmRequestFinished.get();
                    }


                    if ((dirtyFlags & 0x4cL) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(vmRequestFinishedGet)) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.requestFinished.get()) ? View.GONE : View.VISIBLE
                        vmRequestFinishedGetBooleanViewVisibleViewGoneInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(vmRequestFinishedGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.tel
                        vmTel = vm.tel;
                    }
                    updateRegistration(4, vmTel);


                    if (vmTel != null) {
                        // read vm.tel.get()
                        vmTelGet = vmTel.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

            // Applies the row group, where no row means the no-data image is VISIBLE and a row
            // hides it. A pass triggered only by the intro, phone or request bits leaves these
            // views untouched.
            this.ivNoData.setVisibility(vmRowBeanIvNoDataVisible);
            // setLogo comes from the app's BindingAdapters and receives the image URL, which may
            // be null.
            com.nordaria.taiyibao.adapter.BindingAdapters.setLogo(this.mboundView1, vmRowBeanImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmRowBeanShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rlStoreDetailLocation, vmRowBeanShopAddress);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmIntroBeanMcDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmIntroBeanMcProducts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmIntroBeanMcFeature);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Both rows share one listener, so the model's onClick receives the tapped view and is
            // left to tell the two rows apart by it.
            this.rlStoreDetailLocation.setOnClickListener(vmOnClickListener);
            this.rlStoreDetailTel.setOnClickListener(vmOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rlStoreDetailTel, vmTelGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.viewProgressWhite.setVisibility(vmRequestFinishedGetBooleanViewVisibleViewGoneInt0);
        }
        // Runs on every pass, whatever the bits, so pending toolbar changes are applied together
        // with this layout.
        androidx.databinding.ViewDataBinding.executeBindingsOn(storeDetailToolbar);
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to whichever model was set last.
            this.value.onClick(arg0); 
        }

        public ViewModelClickListener setValue(com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener, while
            // this object keeps the null value.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

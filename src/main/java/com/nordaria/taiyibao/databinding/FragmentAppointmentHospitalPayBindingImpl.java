/*
 * Binds a hospital payment fragment layout to an AppointmentHospitalPayViewModel: two buttons,
 * four bound text views and an included toolbar binding. setViewModel and the onChange handlers
 * only set bits in mDirtyFlags and request a rebind. There is one bit per observable slot, mapped
 * at the bottom of the class. executeBindings later snapshots those bits, rereads only the
 * affected observable fields, re-registers listeners on them and writes the values into the views.
 * The toolbar's bindings are invalidated, checked and executed together with this one, and both
 * buttons share one cached click listener that forwards to the view model.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;

public class FragmentAppointmentHospitalPayBindingImpl extends FragmentAppointmentHospitalPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included into the root view (array index 0), and its binding goes
        // into slot 7 of the 11-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        // These views are found by id rather than by binding tag; their ids map to array slots 8,
        // 9 and 10, which the constructor passes on as the checkbox, the EditText and the clause
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_verify, 8);
        sViewsWithIds.put(R.id.cb_appointment_hospital_pay, 9);
        sViewsWithIds.put(R.id.tv_clause, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private FragmentAppointmentHospitalPayBindingImpl.HospitalPayClickListener mViewModelPreHospitalPayAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated view tree once and fills an 11-entry array indexed as set up
     * in sIncludes and sViewsWithIds; the private constructor then picks views out of it by slot.
     */
    public FragmentAppointmentHospitalPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentHospitalPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 of onFieldChange and every
        // slot number passed to updateRegistration; the array casts here must agree with the slots
        // fixed in the static block.
        super(bindingComponent, root, 5
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the marker tags through which mapBindings located these views, so the tags are
        // free again.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view. This replaces the
        // all-ones initial value of mDirtyFlags, which is assigned as soon as the super
        // constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings contains 0x20, so this
                // one bit is enough to rebind every view.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the toolbar counts as well, so a caller waiting for a settled state also
        // waits for it.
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
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel) variable);
        }
        else {
            // Any other variable id is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel ViewModel) {
        // Moves slot 0's listener onto the new view model, or drops it on null, so its change
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model
            // causes all of its fields to be reread and the click listener to be repointed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Only schedules executeBindings; the views are not touched during this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's bindings follow the same lifecycle as this layout's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 its mobile
        // field, 2 the toolbar, 3 registInfo and 4 its currentDate field. Each case sets bit 1 <<
        // slot, so these numbers must stay in step with the registrations and the masks.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRegistInfo((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.AppointmentHospitalInfo.RegistInfoBean>) object, fieldId);
            case 4 :
                return onChangeViewModelPayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableField.set sends; notifications
        // about a single named property are not marked dirty here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyText(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegistInfo(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.AppointmentHospitalInfo.RegistInfoBean> ViewModelRegistInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayText(androidx.databinding.ObservableField<java.lang.String> ViewModelPayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock; anything that changes while the views
        // are being written sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel viewModel = mViewModel;
        java.lang.String viewModelVerifyTextGet = null;
        java.lang.String viewModelPayTextGet = null;
        java.lang.String viewModelRegistInfoGetRegistCode = null;
        java.lang.String viewModelRegistInfoGetRegistAmt = null;
        com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalPayBindingImpl.HospitalPayClickListener viewModelPreHospitalPayAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayText = null;
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.AppointmentHospitalInfo.RegistInfoBean> viewModelRegistInfo = null;
        com.nordaria.taiyibao.model.AppointmentHospitalInfo.RegistInfoBean viewModelRegistInfoGet = null;

        // 0x3b is every bit except the toolbar's 0x4, and no later mask contains 0x4 either, so a
        // toolbar-only change does nothing here but reach executeBindingsOn.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: if only the mobile field changed, dirtyFlags is 0x2. 0x2 & 0x23 is nonzero,
            // so this block runs, while 0x29, 0x31 and 0x21 all miss 0x2, leaving mboundView3 as
            // the only view updated.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verifyText
                    viewModelVerifyText = viewModel.mobile;
                }
                // Runs even when the field is null, so a field from a previous view model is
                // unregistered rather than left feeding change events.
                updateRegistration(1, viewModelVerifyText);
                if (viewModelVerifyText != null) {
                    // read viewModel.verifyText.get()
                    viewModelVerifyTextGet = viewModelVerifyText.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.registInfo
                    viewModelRegistInfo = viewModel.registInfo;
                }
                updateRegistration(3, viewModelRegistInfo);
                if (viewModelRegistInfo != null) {
                    // read viewModel.registInfo.get()
                    viewModelRegistInfoGet = viewModelRegistInfo.get();
                }
                // A null bean leaves both strings null, so the amount and code views are cleared
                // rather than keeping stale text.
                if (viewModelRegistInfoGet != null) {
                    // read viewModel.registInfo.get().getRegistCode()
                    viewModelRegistInfoGetRegistCode = viewModelRegistInfoGet.getRegistCode();
                    // read viewModel.registInfo.get().getRegistAmt()
                    viewModelRegistInfoGetRegistAmt = viewModelRegistInfoGet.getRegistAmt();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payText
                    viewModelPayText = viewModel.currentDate;
                }
                updateRegistration(4, viewModelPayText);
                if (viewModelPayText != null) {
                    // read viewModel.payText.get()
                    viewModelPayTextGet = viewModelPayText.get();
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // With a view model, the one cached listener is reused and repointed at it; with
                // none, the local stays null and the buttons lose their click handler below.
                if (viewModel != null) {
                    // read viewModel::onViewClick
                    viewModelPreHospitalPayAndroidViewViewOnClickListener = (((mViewModelPreHospitalPayAndroidViewViewOnClickListener == null) ? (mViewModelPreHospitalPayAndroidViewViewOnClickListener = new com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalPayBindingImpl.HospitalPayClickListener()) : mViewModelPreHospitalPayAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both buttons share a single listener, so the clicked view passed on to onViewClick
            // is the only thing that tells them apart.
            this.btnFirst.setOnClickListener(viewModelPreHospitalPayAndroidViewViewOnClickListener);
            this.btnSecond.setOnClickListener(viewModelPreHospitalPayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRegistInfoGetRegistAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRegistInfoGetRegistCode);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVerifyTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPayTextGet);
        }
        // Runs the toolbar's pending bindings after this layout's own, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class HospitalPayClickListener implements android.view.View.OnClickListener{
        /**
         * The view model clicks are sent to; setValue replaces it on each pass where bit 0x1 or
         * 0x20 is set.
         */
        private com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise it
         * returns this same instance.
         */
        public HospitalPayClickListener setValue(com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.verifyText
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.registInfo
        flag 4 (0x10L): viewModel.payText
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

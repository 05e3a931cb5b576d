/*
 * Concrete binding for the password reset screen: it shows or hides the success panel from the
 * view model's observable isSuccess flag, wires two TextViews to the view model's next-step and
 * complete click handlers, and drives two included toolbars. Setters and observer callbacks set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and recomputes only the parts whose masks match. isSuccess is observed through
 * updateRegistration, so flipping it later reruns only the visibility update. Both toolbars share
 * this binding's invalidation, pending state, lifecycle owner and binding passes.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root at 0, views 1 to 4 found by tag, the toolbar includes at 5 and 6, and
        // four id-only views at 7 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The first toolbar is included inside slot 1 (mboundView1) and the second inside slot 3,
        // which becomes llSuccess.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // These views carry no binding expressions, so they are located by id and given fixed
        // slots 7 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tab_reset_pwd, 7);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.vp_reset_pwd, 8);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.center, 9);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_success_title, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private ResetPwdViewModelImpl1 mVmCompleteClickAndroidViewViewOnClickListener;
    /**
     * Both listener stubs are created lazily on the first pass that has a non-null view model and
     * are then reused; later passes only swap the view model they forward to.
     */
    private ResetPwdViewModelImpl mVmNextStepClickAndroidViewViewOnClickListener;

    public ActivityResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three onFieldChange cases; llSuccess comes from slot 3,
        // which is both a tagged view and the parent of the second toolbar include.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[5]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.llSuccess.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.resetPwdToolbar);
        setContainedBinding(this.secondToolbar);
        setRootTag(root);
        // invalidateAll replaces the all-ones initializer value with 0x10 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x19 and 0x18, so the next pass recomputes the
                // visibility and both listeners.
                mDirtyFlags = 0x10L;
        }
        resetPwdToolbar.invalidateAll();
        secondToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resetPwdToolbar.hasPendingBindings()) {
            return true;
        }
        if (secondToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10, the view model, is accepted; any other id returns false.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.login.ResetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.login.ResetPwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both masks, so a new view model refreshes the isSuccess registration, the
            // panel visibility and both click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resetPwdToolbar.setLifecycleOwner(lifecycleOwner);
        secondToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field ids: 0 is the isSuccess field registered in
        // executeBindings, and 1 and 2 are the two toolbars.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSuccess((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeResetPwdToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeSecondToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSuccess(androidx.databinding.ObservableField<java.lang.Boolean> VmIsSuccess, int fieldId) {
        // fieldId 0 marks a change to the whole observable; it sets 0x1, which only the 0x19 mask
        // includes, so the listeners are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPwdToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding ResetPwdToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding SecondToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsSuccess = null;
        java.lang.Boolean vmIsSuccessGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSuccessGet = false;
        int vmIsSuccessViewVISIBLEViewGONE = 0;
        com.nordaria.taiyibao.login.ResetPwdViewModel vm = mVm;
        ResetPwdViewModelImpl1 vmCompleteClickAndroidViewViewOnClickListener = null;
        ResetPwdViewModelImpl vmNextStepClickAndroidViewViewOnClickListener = null;

        // 0x19 is isSuccess change (0x1), new vm (0x8) and invalidate (0x10). With flags 0x1, 0x1
        // & 0x19 is nonzero, so visibility is redone, while 0x1 & 0x18 is 0, so the listeners are
        // skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (vm != null) {
                    // read vm.isSuccess
                    vmIsSuccess = vm.isSuccess();
                }
                // Registering under local id 0 makes later isSuccess changes arrive in
                // onFieldChange case 0; with a null vm the null field is registered instead.
                updateRegistration(0, vmIsSuccess);


                // A null vm or a null field leaves the Boolean null, and safeUnbox turns null into
                // false, so the panel is set to GONE.
                if (vmIsSuccess != null) {
                    // read vm.isSuccess.get()
                    vmIsSuccessGet = vmIsSuccess.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSuccess.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsSuccessGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSuccessGet);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsSuccessGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSuccess.get()) ? View.VISIBLE : View.GONE
            vmIsSuccessViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsSuccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null vm both listeners stay null, so the click listeners on both views
                // are cleared below.
                if (vm != null) {
                    // read (vm)::completeClick
                    vmCompleteClickAndroidViewViewOnClickListener = ((mVmCompleteClickAndroidViewViewOnClickListener == null) ? (mVmCompleteClickAndroidViewViewOnClickListener = new ResetPwdViewModelImpl1()) : mVmCompleteClickAndroidViewViewOnClickListener).setValue(vm);
                    // read (vm)::nextStepClick
                    vmNextStepClickAndroidViewViewOnClickListener = ((mVmNextStepClickAndroidViewViewOnClickListener == null) ? (mVmNextStepClickAndroidViewViewOnClickListener = new ResetPwdViewModelImpl()) : mVmNextStepClickAndroidViewViewOnClickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.llSuccess.setVisibility(vmIsSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setOnClickListener(vmNextStepClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmCompleteClickAndroidViewViewOnClickListener);
        }
        // Both toolbars are bound on every pass, whatever the flags.
        executeBindingsOn(resetPwdToolbar);
        executeBindingsOn(secondToolbar);
    }
    // Listener Stub Implementations
    public static class ResetPwdViewModelImpl implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.login.ResetPwdViewModel value;
        /**
         * Returns null for a null view model, so the result can be passed straight to
         * setOnClickListener to clear it.
         */
        public ResetPwdViewModelImpl setValue(com.nordaria.taiyibao.login.ResetPwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's next-step handler; value has been set
            // before the stub is installed on a view.
            this.value.nextStepClick(arg0); 
        }
    }
    public static class ResetPwdViewModelImpl1 implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.login.ResetPwdViewModel value;
        public ResetPwdViewModelImpl1 setValue(com.nordaria.taiyibao.login.ResetPwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's complete handler, using the view model
            // stored by the last setValue.
            this.value.completeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSuccess
        flag 1 (0x2L): resetPwdToolbar
        flag 2 (0x4L): secondToolbar
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isSuccess.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.isSuccess.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

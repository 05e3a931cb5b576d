/*
 * Wires the signature layout to a SignatureFragment. The confirm and reset buttons share one click
 * listener that forwards to the fragment's onClick. setVm and the toolbar callback only set bits
 * in mDirtyFlags and request a rebind, and executeBindings applies those bits later. The fragment
 * itself is not observed, so the listeners are rebuilt only after setVm or invalidateAll.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSignatureBindingImpl extends FragmentSignatureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the two buttons at 1 and 2, and the included toolbar at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // The single id entry puts the drawing view in slot 4; it carries no expressions, so the
        // constructor leaves its tag alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296751, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FragmentSignatureBindingImpl.ViewModelClickListener mVmOnClickAndroidViewViewOnClickListener;

    public FragmentSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single case, toolbar as field 0, in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.rm.freedrawview.FreeDrawView) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[3]
            );
        this.btConfirm.setTag(null);
        this.btReSet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.signToolbar);
        setRootTag(root);
        // Starts the first full bind through flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, set by a full invalidate; the 0x6 mask in executeBindings
                // includes it, so both listeners are set.
                mDirtyFlags = 0x4L;
        }
        signToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the vm variable; any other id is reported back as not set.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.login.activate.SignatureFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.login.activate.SignatureFragment Vm) {
        // The fragment is not registered with updateRegistration, so changes inside it cause no
        // rebind until setVm or invalidateAll runs again.
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is the vm bit and lies inside the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.nordaria.taiyibao.databinding.ToolbarBinding object, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    // The toolbar bit 0x1 lies outside the 0x6 mask, so a toolbar change leaves
                    // the button listeners as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.login.activate.SignatureFragment vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is vm (0x2) | full invalidate (0x4). For example, after setVm dirtyFlags is 0x2: 0x2
        // & 0x6 = 0x2, so the listener is rebuilt, while a toolbar change alone gives 0x1 & 0x6 =
        // 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.onClick(View)
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons get the same listener, and onClick receives the clicked view, which is
            // how the two can be told apart; with a null vm both listeners are cleared.
            this.btConfirm.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.btReSet.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        // Brings the included toolbar's bindings up to date after the buttons.
        executeBindingsOn(signToolbar);
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.login.activate.SignatureFragment value;
        public ViewModelClickListener setValue(com.nordaria.taiyibao.login.activate.SignatureFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings clear the buttons' listeners
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

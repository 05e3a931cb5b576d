/*
 * Concrete binding that resolves the six view slots of the layout, registers the included toolbar
 * as a child binding, and on each rebind gives the next text view a click listener that forwards
 * to the vm fragment's onClick. mDirtyFlags holds pending work: 0x1 means the toolbar changed, 0x2
 * a new vm, and 0x4 a full invalidation. executeBindings takes and clears these bits, rewires the
 * listener when 0x2 or 0x4 is set, and then runs the toolbar's bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentChangeInitialPasswordBindingImpl extends FragmentChangeInitialPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has six slots in all, and the toolbar include sits at slot 2 inside the root
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // The edit texts map to slots 3 to 5 by id. Slot 1, the next text view, is not listed here
        // and is found through its view tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.et_initial_password, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.et_new_password, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.et_confirm_password, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private ChangeInitialPasswordClickListener mVmOnClickListener;

    public FragmentChangeInitialPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangeInitialPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which onFieldChange routes to the toolbar. The array
        // indices match the slots set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.changeInitPwdNextTv.setTag(null);
        // Registers the toolbar as a child so its field changes come back through onFieldChange.
        setContainedBinding(this.changeInitPwdToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value. 0x4 falls inside the 0x6
                // mask, so the listener is rewired on the next pass.
                mDirtyFlags = 0x4L;
        }
        changeInitPwdToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changeInitPwdToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the vm variable. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException on the cast.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.login.activate.ChangeInitialPasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.login.activate.ChangeInitialPasswordFragment Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 10 are told first, and then a rebind is scheduled to apply the new
        // listener.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changeInitPwdToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(com.nordaria.taiyibao.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 marks the toolbar dirty; other ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setVm arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.login.activate.ChangeInitialPasswordFragment vm = mVm;
        ChangeInitialPasswordClickListener vmOnClickListener = null;

        // After setVm the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener is rebuilt. After
        // only a toolbar change, 0x1 & 0x6 = 0, so the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // One listener object is kept and only its target is swapped. With a null vm the
                // local stays null, and the view's listener is cleared below.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickListener = (((mVmOnClickListener == null) ? (mVmOnClickListener = new ChangeInitialPasswordClickListener()) : mVmOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.changeInitPwdNextTv.setOnClickListener(vmOnClickListener);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(changeInitPwdToolbar);
    }
    // Listener Stub Implementations
    public static class ChangeInitialPasswordClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.login.activate.ChangeInitialPasswordFragment value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener.
         */
        public ChangeInitialPasswordClickListener setValue(com.nordaria.taiyibao.login.activate.ChangeInitialPasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the listener is only attached after setValue has
            // returned this.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeInitPwdToolbar
        flag 1 (0x2L): vm
    flag mapping end*/
}

/*
 * Concrete binding for the password layout. The constructor maps the inflated tree into a
 * nine-slot array, links the two nested bindings and ends with invalidateAll so a first pass is
 * queued. setVm and the change callbacks set bits in mDirtyFlags under the object's lock.
 * requestRebind later runs executeBindings, which takes and clears those bits. When the vm bit or
 * the full-refresh bit is set, it puts a click listener that forwards to the view model on the
 * TextView in slot 2. The nested toolbar and no-permission bindings are invalidated, observed and
 * executed together with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.personal.setting.RevisePswViewModel;

public class ActivityRevisePwdBindingImpl extends ActivityRevisePwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is flRevise, 2 is the clickable TextView, 3 and 4 hold the
        // included bindings, and 5 to 8 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 holds the include tagged toolbar, whose binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {2131493359});
        // The view in slot 1, flRevise, holds the layout_no_permission include, which is bound
        // into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_permission"},
            new int[] {4},
            new int[] {2131493242});
        // Keys are view ids and values are slots, matching the constructor casts: 5 is llPwd, 6
        // etOldPwd, 7 etNewPwd and 8 etVerifyPwd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297397, 5);
        sViewsWithIds.put(2131296814, 6);
        sViewsWithIds.put(2131296812, 7);
        sViewsWithIds.put(2131296818, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Cached, so each rebind reuses one listener object and only changes the view model it points
     * at.
     */
    private OnReviseClickListener mVmOnReviseAndroidViewViewOnClickListener;

    public ActivityRevisePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRevisePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is layoutRevise, 1 is vm and 2 is revisePswToolbar,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[3]
            );
        // Clears the binding tags that mapBindings read, now that these views are held in fields.
        this.flRevise.setTag(null);
        setContainedBinding(this.layoutRevise);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.revisePswToolbar);
        // Stores this binding on the root, so a later bind(view) returns it instead of mapping the
        // tree again.
        setRootTag(root);
        // This call has to come last. It touches the nested bindings, which only exist once
        // super(...) has assigned them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone stands for a full refresh, and
                // executeBindings tests mask 0xa, so every statement that depends on vm runs.
                mDirtyFlags = 0x8L;
        }
        // The children are refreshed as well, because their bindings only run from this binding's
        // executeBindings.
        revisePswToolbar.invalidateAll();
        layoutRevise.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 and 0x4 from the nested bindings. executeBindings
            // never tests those two, but it still clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (revisePswToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutRevise.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated binding id of the vm variable
        if (10 == variableId) {
            // Casts to the view model type, so a value of another type for id 10 throws
            // ClassCastException.
            setVm((com.nordaria.taiyibao.personal.setting.RevisePswViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.setting.RevisePswViewModel Vm) {
        // Moves observed slot 1 to the new view model and drops the registration on the previous
        // one. Passing null only unregisters.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that the vm property changed, before the
        // rebind is queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the nested bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        revisePswToolbar.setLifecycleOwner(lifecycleOwner);
        layoutRevise.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRevise((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.nordaria.taiyibao.personal.setting.RevisePswViewModel) object, fieldId);
            case 2 :
                return onChangeRevisePswToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeLayoutRevise(LayoutNoPermissionBinding LayoutRevise, int fieldId) {
        // Any other field id returns false, so a change to a single property requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(RevisePswViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRevisePswToolbar(ToolbarBinding RevisePswToolbar, int fieldId) {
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
            // Reads and clears the bits under the lock, so a change that arrives while views are
            // updating sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.setting.RevisePswViewModel vm = mVm;
        OnReviseClickListener vmOnReviseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0xa is vm (0x2) or full refresh (0x8). After invalidateAll, 0x8 & 0xa = 0x8, so
        // this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null vm the listener stays null. For example, setVm(null) sets 0x2, and
                // 0x2 & 0xa = 0x2, so the TextView's handler is removed below.
                if (vm != null) {
                    vmOnReviseAndroidViewViewOnClickListener = mVmOnReviseAndroidViewViewOnClickListener;
                    if (vmOnReviseAndroidViewViewOnClickListener == null) {
                        vmOnReviseAndroidViewViewOnClickListener = new OnReviseClickListener();
                        mVmOnReviseAndroidViewViewOnClickListener = vmOnReviseAndroidViewViewOnClickListener;
                    }
                    androidViewViewOnClickListener = vmOnReviseAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
        }
        // The nested bindings are executed on every pass, whatever bits were set.
        executeBindingsOn(revisePswToolbar);
        executeBindingsOn(layoutRevise);
    }
    public static class OnReviseClickListener implements android.view.View.OnClickListener{
        private RevisePswViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the view model. While this listener is installed, value is
            // not null, because setValue returns null otherwise.
            this.value.onRevise(arg0); 
        }

        public OnReviseClickListener setValue(RevisePswViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's listener with
            // one assignment.
            return value == null ? null : this;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRevise
        flag 1 (0x2L): vm
        flag 2 (0x4L): revisePswToolbar
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete binding for the phone-number layout. It maps a seven-slot array of views, links the
 * included toolbar binding and queues a first pass from the constructor through invalidateAll.
 * setVm and the change callbacks OR bits into mDirtyFlags. executeBindings takes a snapshot of
 * those bits and clears them. When the vm bit or the full-refresh bit is set, it puts one shared
 * listener on btCommit and tvSendMsg that forwards clicks to the view model. The toolbar binding
 * is invalidated, observed and executed together with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.personal.setting.ReviseTelViewModel;

public class ActivityReviseTelBindingImpl extends ActivityReviseTelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 tvSendMsg, 2 btCommit, 3 the toolbar include, and 4 to 6
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 holds the include tagged toolbar, whose binding fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {2131493359});
        sViewsWithIds = new SparseIntArray();
        // Id keys map to slots 4 etTelNum, 5 etAuthcode and 6 tvVoiceVerification, matching the
        // constructor casts. tvVoiceVerification gets no listener in this class.
        sViewsWithIds.put(2131296816, 4);
        sViewsWithIds.put(2131296795, 5);
        sViewsWithIds.put(2131298266, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener instance is kept across rebinds, and setValue only swaps the view model it
     * calls.
     */
    private OnTelClickListener mVmOnClickAndroidViewViewOnClickListener;

    public ActivityReviseTelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReviseTelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is reviseTelToolbar and 1 is vm.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Only views reached through binding tags have their tags cleared. Views found by id are
        // not touched here.
        this.btCommit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.reviseTelToolbar);
        this.tvSendMsg.setTag(null);
        // Stores this binding on the root view, so bind(view) can return it later without mapping
        // again.
        setRootTag(root);
        // Has to follow super(...), because it uses reviseTelToolbar, which is assigned there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh. executeBindings tests mask 0x6, and 0x4 &
                // 0x6 = 0x4, so the listener code runs again.
                mDirtyFlags = 0x4L;
        }
        reviseTelToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, which the toolbar callback sets and
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reviseTelToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated binding id of the vm variable
        if (10 == variableId) {
            // A value of another type for id 10 fails the cast with ClassCastException.
            setVm((com.nordaria.taiyibao.personal.setting.ReviseTelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.setting.ReviseTelViewModel Vm) {
        // Re-points observed slot 1 at the new view model and unregisters the old one. null leaves
        // the slot empty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the toolbar binding observes with the same owner.
        reviseTelToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration. Unknown slots return false
        // and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeReviseTelToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.nordaria.taiyibao.personal.setting.ReviseTelViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeReviseTelToolbar(ToolbarBinding ReviseTelToolbar, int fieldId) {
        // A specific field id returns false, so a single-property change queues no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(ReviseTelViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags cleared under the lock, so changes made during
            // this pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.setting.ReviseTelViewModel vm = mVm;
        OnTelClickListener vmOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x6 is vm (0x2) plus full refresh (0x4). A toolbar-only change sets 0x1, and 0x1 &
        // 0x6 = 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                // With no view model the listener stays null, and both views lose their click
                // handler below.
                if (vm != null) {
                    vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener;
                    if (vmOnClickAndroidViewViewOnClickListener == null) {
                        vmOnClickAndroidViewViewOnClickListener = new OnTelClickListener();
                        mVmOnClickAndroidViewViewOnClickListener = vmOnClickAndroidViewViewOnClickListener;
                    }
                    androidViewViewOnClickListener = vmOnClickAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views get the same instance, so onClick receives whichever view was tapped and
            // passes it on to the view model.
            this.btCommit.setOnClickListener(androidViewViewOnClickListener);
            this.tvSendMsg.setOnClickListener(androidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings on every pass.
        executeBindingsOn(reviseTelToolbar);
    }
    public static class OnTelClickListener implements android.view.View.OnClickListener{
        private ReviseTelViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null while this listener is installed, because setValue returns null
            // for a null view model.
            this.value.onClick(arg0); 
        }

        public OnTelClickListener setValue(ReviseTelViewModel value) {
            this.value = value;
            // Returns null when the view model is null, so the caller can clear both listeners
            // with one assignment.
            return value == null ? null : this;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviseTelToolbar
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Wires the upload-ID layout's views to the fragment in mVm, using a bit mask of pending work.
 * mapBindings fills a seven-slot array: slots 1 to 3 are the containers and the button, slot 4 is
 * the included toolbar binding, and slots 5 and 6 are the locator images, found by id. Bit 0x1
 * marks a toolbar change, 0x2 a new vm and 0x4 a full invalidation. setVm and invalidateAll set
 * bits under the object's lock and request a rebind. executeBindings then takes and clears the
 * mask, sets the shared click listener, and runs the toolbar's own bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentUploadIdInformationBindingImpl extends FragmentUploadIdInformationBinding {

    /**
     * Slot count 7 matches the array mapBindings fills; root slot 0 includes the "toolbar" layout
     * into slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Views that have ids but no binding expressions are mapped here so mapBindings still puts
        // them in slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.iv_id_card_locator_back, 5);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.iv_id_card_locator_front, 6);
    }
    /**
     * Created once on the first binding pass that has a non-null vm, then reused by later passes
     * with the new fragment set on it.
     */
    private VmClickListener mVmClickListener;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4, so the
     * object counts as dirty from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUploadIdInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUploadIdInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field: the toolbar binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlIdCardBackContainer.setTag(null);
        this.rlIdCardFrontContainer.setTag(null);
        // Links the included toolbar binding to this binding as its container.
        setContainedBinding(this.uploadInfoToolbar);
        setRootTag(root);
        // Schedules the first binding pass with a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside the 0x6 mask that executeBindings
                // tests, so the listeners are still reapplied even if a pending 0x2 is
                // overwritten.
                mDirtyFlags = 0x4L;
        }
        uploadInfoToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local bit pending means work remains; otherwise the answer comes from the
            // included toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (uploadInfoToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id of the "vm" variable
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.login.activate.UploadIdInformationFragment) variable);
        }
        else {
            // Unknown ids return false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.login.activate.UploadIdInformationFragment Vm) {
        // Only the flag update is locked; the field itself is written outside the lock.
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 selects the listener step in executeBindings; notifyPropertyChanged(10) alerts
            // observers of the bindable vm property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        uploadInfoToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadInfoToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadInfoToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding UploadInfoToolbar, int fieldId) {
        // fieldId 0 is the catch-all property id, so any toolbar change marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set while bindings run stay for a later
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentUploadIdInformationBindingImpl.VmClickListener vmClickListenerValue1 = null;
        com.nordaria.taiyibao.login.activate.UploadIdInformationFragment vm = mVm;

        // 0x6 is 0x2|0x4. For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so a toolbar-only
        // change leaves the click listeners untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // When vm is null the value stays null, so the next lines clear the listeners
                    // on all three views.
                    vmClickListenerValue1 = ((mVmClickListener == null) ? (mVmClickListener = new FragmentUploadIdInformationBindingImpl.VmClickListener()) : mVmClickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btNext.setOnClickListener(vmClickListenerValue1);
            this.rlIdCardBackContainer.setOnClickListener(vmClickListenerValue1);
            this.rlIdCardFrontContainer.setOnClickListener(vmClickListenerValue1);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the local flags are.
        executeBindingsOn(uploadInfoToolbar);
    }
    /**
     * Every click is passed to the fragment's single onClick with the clicked view, so that method
     * must tell the button and the two containers apart by view.
     */
    public static class VmClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.login.activate.UploadIdInformationFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
        public VmClickListener setValue(com.nordaria.taiyibao.login.activate.UploadIdInformationFragment value) {
            this.value = value;
            // Returns null for a null fragment, so no listener is installed that would call
            // onClick on null.
            return value == null ? null : this;
        }
    }
}

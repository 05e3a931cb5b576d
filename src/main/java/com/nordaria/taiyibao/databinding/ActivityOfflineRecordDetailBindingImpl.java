/*
 * Binds the offline record detail screen from a four-slot view array: the root RelativeLayout, an
 * included toolbar, an included record-detail content layout and a FrameLayout found by id. A
 * dirty mask tracks the content (bit 0), the view model (bit 1), the toolbar (bit 2) and a full
 * rebind (bit 3). The local field order here (content, view model, toolbar) differs from the other
 * bindings in this package, so match bits to their handlers. Invalidation, pending checks,
 * lifecycle owners and binding passes are all relayed to the two child bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityOfflineRecordDetailBindingImpl extends ActivityOfflineRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0: detail content, bit 1: vm, bit 2: toolbar, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Both includes sit directly under the root: toolbar into slot 1 and the content layout
        // into slot 2, each with its paired layout id. Slot 3 comes from the single id entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"toolbar", "layout_record_detail_content"},
                new int[]{1, 2},
                new int[]{2131493359, 2131493243});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297625, 3);
    }

    public ActivityOfflineRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineRecordDetailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Three local fields; the arguments go content, toolbar, FrameLayout, taking slots 2, 1
        // and 3.
        super(bindingComponent, root, 3
                , (com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding) bindings[2]
                , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is held only so its tag can be cleared.
        this.mboundView0.setTag(null);
        setContainedBinding(this.offlineDetailContent);
        setContainedBinding(this.offlineRecordDetailToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, so the mask stays 8 until a handler ORs in another bit.
                mDirtyFlags = 0x8L;
        }
        offlineRecordDetailToolbar.invalidateAll();
        offlineDetailContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked before the content, and either one with pending work makes the
        // whole binding pending.
        if (offlineRecordDetailToolbar.hasPendingBindings()) {
            return true;
        }
        if (offlineDetailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the content binding here, not the view model; any id above 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onDetailContentFieldChange((com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding) object, fieldId);
            case 1 :
                return onVmFieldChange((com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel) object, fieldId);
            case 2 :
                return onToolbarFieldChange((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDetailContentFieldChange(com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding DetailContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmFieldChange(com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel Vm, int fieldId) {
        // Field id 0 ORs in 0x2, so from 8 the mask becomes 10, and hasPendingBindings stays true
        // until executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarFieldChange(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offlineRecordDetailToolbar.setLifecycleOwner(lifecycleOwner);
        offlineDetailContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Cleared before the children run so bits set during their pass survive for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Toolbar first, then content; mVm is never read, so no view is written directly here.
        ViewDataBinding.executeBindingsOn(offlineRecordDetailToolbar);
        ViewDataBinding.executeBindingsOn(offlineDetailContent);
    }
}

/*
 * Concrete data binding for the rapid settlement claim detail screen. It combines two included
 * layouts, toolbar and layout_record_detail_content, with two FrameLayouts under a RelativeLayout
 * root. mapBindings fills five slots: root at 0, the two includes at 1 and 2, and two
 * id-registered views at 3 and 4. Invalidation, pending checks, the lifecycle owner and execution
 * all fan out to both child bindings. A four-bit dirty mask tracks vm, each child, and the initial
 * full invalidation.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class ActivityRapidSettlementClaimsDetailBindingImpl extends ActivityRapidSettlementClaimsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 matches the five view slots. Setting includes on index 0 places both
        // layouts directly under the root and maps them to slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_record_detail_content"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.layout_record_detail_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // A raw numeric id fills slot 3 beside R.id.fl_rsc in slot 4; the constructor casts both
        // slots to FrameLayout.
        sViewsWithIds.put(2131297737, 3);
        sViewsWithIds.put(R.id.fl_rsc, 4);
    }

    public ActivityRapidSettlementClaimsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRapidSettlementClaimsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (vm, detail content, toolbar), matching the
        // three onFieldChange cases. The view order passed to super is bindings 4, 1, 2, 3, then 0
        // for the root.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers each included binding as contained in this one so the runtime treats it as a
        // child of this binding.
        setContainedBinding(this.rapidClaimDetailToolbar);
        setContainedBinding(this.rapidDetailContent);
        this.rlContainerRsc.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only 0x8, the bit for a full invalidation; each child is then
                // invalidated so it rebinds too.
                mDirtyFlags = 0x8L;
        }
        rapidClaimDetailToolbar.invalidateAll();
        rapidDetailContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if either child still has work, even when its own mask is
        // zero.
        if (rapidClaimDetailToolbar.hasPendingBindings()) {
            return true;
        }
        if (rapidDetailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailViewModel Vm) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        rapidClaimDetailToolbar.setLifecycleOwner(lifecycleOwner);
        rapidDetailContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable slot numbers differ from view slots: slot 1 here is the detail content (bit
        // 0x2) and slot 2 is the toolbar (bit 0x4), while view slot 1 holds the toolbar.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailViewModel) object, fieldId);
            case 1 :
                return onDetailContentChanged((com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding) object, fieldId);
            case 2 :
                return onToolbarChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailViewModel Vm, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0x1; any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailContentChanged(com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding DetailContent, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the detail content child sets bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the toolbar child sets bit 0x4.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // For example, right after invalidateAll the mask holds 0x8. It is cleared here, and
            // then both children run their own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rapidClaimDetailToolbar);
        executeBindingsOn(rapidDetailContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): rapidDetailContent
        flag 2 (0x4L): rapidClaimDetailToolbar
        flag 3 (0x8L): null
    flag mapping end*/
}

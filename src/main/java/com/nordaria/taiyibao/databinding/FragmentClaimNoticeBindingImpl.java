/*
 * Implements the claim notice binding, which has no bindable variables. It maps the views once,
 * keeps a dirty mask, and forwards invalidation, pending-work checks, the lifecycle owner and
 * binding passes to the included toolbar. The toolbar is the only part refreshed on each pass.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.R;

/**
 * Binds the claim notice with its signature pad.
 */
public class FragmentClaimNoticeBindingImpl extends FragmentClaimNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The toolbar include takes slot 5, between the id-mapped views 4 and 6, so
        // slots follow the base class's field order rather than putting includes first.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claim_notice_resign_tv, 1);
        sViewsWithIds.put(R.id.claim_notice_show_sign_iv, 2);
        sViewsWithIds.put(R.id.claim_notice_sign_free_draw_view, 3);
        sViewsWithIds.put(R.id.claim_notice_sign_tip_tv, 4);
        sViewsWithIds.put(R.id.claim_notice_webview_container, 6);
        sViewsWithIds.put(R.id.fragment_claim_notice_ok_tv, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit until invalidateAll in the constructor narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentClaimNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentClaimNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; onFieldChange handles only slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.rm.freedrawview.FreeDrawView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Must follow super, since that is where the field is assigned; it routes toolbar rebind
        // requests through this binding.
        setContainedBinding(this.claimNoticeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, while a field change uses 0x1.
            mDirtyFlags = 0x2L;
        }
        claimNoticeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (claimNoticeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is refused, so this method always returns false for this layout.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        claimNoticeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets a bit and asks for a rebind; any other slot or field id
        // is ignored.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are cleared under the lock even though only the toolbar pass follows, so
            // hasPendingBindings reports false afterwards unless the toolbar has work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(claimNoticeToolbar);
    }
}

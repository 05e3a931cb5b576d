/*
 * Concrete binding for the photo-claims form. The constructor maps the inflated tree into eight
 * slots, hands the views and the toolbar binding to the base class, registers the toolbar as a
 * contained binding, and marks everything dirty. setVm stores the view model and requests a
 * rebind. executeBindings clears the dirty flags and then brings the toolbar binding up to date,
 * writing nothing to this layout's own views. The toolbar is also invalidated, polled and given
 * the lifecycle owner along with this binding.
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
 * Binds the photo-claim form.
 */
public class FragmentPhotoClaimsBindingImpl extends FragmentPhotoClaimsBinding {

    /**
     * The toolbar include under the root goes to slot 5, between the views with ids at 1–4 and
     * 6–7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_ir_next_step, 1);
        sViewsWithIds.put(R.id.photo_claim_basic_container, 2);
        sViewsWithIds.put(R.id.photo_claim_fl, 3);
        sViewsWithIds.put(R.id.photo_claim_sign_ll, 4);
        sViewsWithIds.put(R.id.rv_pc, 6);
        sViewsWithIds.put(R.id.srl_pc, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhotoClaimsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus indices 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoClaimsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that onFieldChange handles
        // as case 0; the casts follow slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // Registers the toolbar as a child binding of this one; this must come after super, once
        // photoClaimToolbar is assigned.
        setContainedBinding(this.photoClaimToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full refresh; 0x1 comes from setVm and 0x2 from field changes.
            mDirtyFlags = 0x4L;
        }
        photoClaimToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the toolbar still has updates to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (photoClaimToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable handled; any other id returns false.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsViewModel vm) {
        // Stored before the dirty bit and the notify, so the rebind reads the new model.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding observes with the same lifecycle owner.
        photoClaimToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 0x2 and asks for a rebind; anything else
        // returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // Flags are taken and reset in one locked step, so changes during the pass set fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsViewModel vm = mVm;
        // Only the toolbar binding does any work in this pass.
        executeBindingsOn(photoClaimToolbar);
    }
}

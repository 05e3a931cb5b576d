/*
 * Builds the order-confirmation binding from an inflated view tree and runs its rebind cycle. The
 * public constructor walks the tree once with mapBindings, which uses the two static tables to
 * place each view in a 23-slot array. The private constructor then casts those slots into the base
 * fields. A dirty-flag mask guarded by the instance lock records pending work: invalidateAll and
 * setViewModel set bits and request a rebind, and executeBindings clears the mask and rebinds the
 * nested toolbar. No view of this layout is written from the view model here.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_confirm_an_order}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class ActivityConfirmAnOrderBindingImpl extends ActivityConfirmAnOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root at 0, the toolbar include at 1, and the 21 views with ids at 2
        // through 22, so the count equals the highest index plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root (index 0) holds one include, tagged "toolbar", whose binding is stored in slot
        // 1 and inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Maps each view id to its slot; these numbers must match the bindings[] indices cast in
        // the private constructor, or a field gets the wrong view and its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.layout_choose_address, 4);
        sViewsWithIds.put(R.id.layout_address, 5);
        sViewsWithIds.put(R.id.tv_consignee_name, 6);
        sViewsWithIds.put(R.id.tv_consignee_phone, 7);
        sViewsWithIds.put(R.id.tv_address_region, 8);
        sViewsWithIds.put(R.id.tv_address_detail, 9);
        sViewsWithIds.put(R.id.tv_choose_address, 10);
        sViewsWithIds.put(R.id.layout_choose_family, 11);
        sViewsWithIds.put(R.id.tv_choose_family, 12);
        sViewsWithIds.put(R.id.layout_family, 13);
        sViewsWithIds.put(R.id.tv_family_name, 14);
        sViewsWithIds.put(R.id.tv_family_phone, 15);
        sViewsWithIds.put(R.id.tv_family_sex, 16);
        sViewsWithIds.put(R.id.tv_family_nation, 17);
        sViewsWithIds.put(R.id.tv_family_height, 18);
        sViewsWithIds.put(R.id.tv_family_weight, 19);
        sViewsWithIds.put(R.id.tv_service_hint, 20);
        sViewsWithIds.put(R.id.tv_total_price, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass; setViewModel ORs in 0x1, so after both calls the mask is 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConfirmAnOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array before the private constructor can cast from it, which
        // is why the work is split across two constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmAnOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable registrations this binding can hold.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[22]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used during mapping; setRootTag then records
        // this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the toolbar is bound even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class takes this lock, so a bit set while a pass is
        // running is not lost.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps hasPendingBindings true until the toolbar has also
        // rebound.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts as pending work for this binding.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false so the caller knows the variable was
        // not set here. A non-null value of another type throws ClassCastException at the cast.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.ConfirmAnOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ConfirmAnOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property 11 before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the toolbar binding follows the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations are made in this class, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so flags set while the views are
            // being updated stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings as part of this pass.
        executeBindingsOn(includeToolbar);
    }
}

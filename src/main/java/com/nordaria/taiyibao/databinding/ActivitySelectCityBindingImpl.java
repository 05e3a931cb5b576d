/*
 * Binds the city-selection layout. The constructor maps the inflated tree into a five-slot array,
 * passes the RecyclerView, FrameLayout, included toolbar binding and SwipeRefreshLayout to the
 * superclass, then marks everything dirty. Dirty state is a bit mask in mDirtyFlags, guarded by
 * synchronizing on this. invalidateAll and the field-change handlers set bits. hasPendingBindings
 * reads the mask together with the toolbar's own pending state. executeBindings clears the mask
 * and rebinds only the included toolbar.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout tagged "toolbar", placed in slot 1 and inflated
        // from the given layout resource id; the size 5 matches the slot count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {2131493359});
        // Maps child view ids to binding slots. For example, the first id lands in slot 2, which
        // the private constructor casts to SwipeRefreshLayout, and slots 3 and 4 become the
        // FrameLayout and RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298013, 2);
        sViewsWithIds.put(2131297916, 3);
        sViewsWithIds.put(2131297865, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[5] using sIncludes and sViewsWithIds, so the
        // slot indexes here must agree with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, giving ids 0 and 1 to the observable fields dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[3]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag from the root view once mapBindings has read its slot.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.selectCityToolbar);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it: bit 0x4 alone means invalidate all.
                // The toolbar is invalidated separately because its dirty state lives in its own
                // binding.
                mDirtyFlags = 0x4L;
        }
        selectCityToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers see true even when this
        // binding's own mask is zero.
        if (selectCityToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id this layout accepts; any other id returns false so the caller
        // knows the variable was not applied.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.city.SelectCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.city.SelectCityViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner.
        selectCityToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 the view model, matching the flag mapping below;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarFieldChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onCityViewModelFieldChanged((com.nordaria.taiyibao.home.city.SelectCityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarFieldChanged(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the toolbar sets bit 0x1; returning true asks the
                        // framework to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCityViewModelFieldChanged(com.nordaria.taiyibao.home.city.SelectCityViewModel CityViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before rebinding; the only work done is running the toolbar's
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(selectCityToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): view model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

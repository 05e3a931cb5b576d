/*
 * Binds the package classification screen's layout to its views: a root linear layout that hosts
 * an included toolbar, a frame layout that hosts an included no-permission layout, and a
 * swipe-refresh layout and recycler view found by id. Construction maps the inflated view tree
 * into a six-slot array once, passes the typed slots to the parent class, then marks everything
 * dirty. Change reports from the view model and from both included bindings set bits in dirtyFlags
 * under this object's lock. executeBindings takes and clears those bits and then runs the pending
 * work of the two included bindings.
 */
package com.nordaria.taiyibao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPackageClassificationBindingImpl extends ActivityPackageClassificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all: 0 and 1 are the root and frame layouts, 2 and 3 the toolbar
        // and no-permission includes, and 4 and 5 the views looked up by id. The first argument of
        // each setIncludes call is the slot of the parent view that holds that include, so the
        // toolbar sits in the root and the no-permission layout sits in the frame layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_no_permission"}, new int[]{3}, new int[]{com.nordaria.taiyibao.R.layout.layout_no_permission});
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.gene_pack_classification_srl, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.rv_pc, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    // Bit 0: view model, bit 1: toolbar, bit 2: no-permission layout, bit 3: full rebind
    private long dirtyFlags = -1L;

    public ActivityPackageClassificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and returns views and include bindings indexed
        // by slot. The size 6 must match the slot count above, because the private constructor
        // reads up to bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPackageClassificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the local field count: the view model, toolbar and no-permission layout use ids 0,
        // 1 and 2, matching onFieldChange and the dirty bits. The array slots are cast in the
        // parent constructor's parameter order, which is not slot order.
        super(bindingComponent, root, 3
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; the root and frame layouts have no
        // public field and are kept here for this step.
        this.linearLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Replaces the initial -1 flags with just the full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-rebind bit stands for everything, so earlier
                // bits need not be kept.
                dirtyFlags = 0x8L;
        }
        // Included bindings keep their own flags, so each is invalidated separately before the
        // rebind is requested.
        toolbar.invalidateAll();
        noPermissionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first, then each include; any one with work pending makes the whole
            // binding pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noPermissionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable id this binding accepts; for any other id nothing is stored
        // and false is returned.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.PackageClassificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.PackageClassificationViewModel ViewModel) {
        // Only the reference is stored; executeBindings here reads nothing from the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, and each case casts the object
        // to the type observed at that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.PackageClassificationViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutNoPermission((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.PackageClassificationViewModel ViewModel, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties; only that marks the
        // view model dirty, and returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoPermission(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutNoPermission, int fieldId) {
        // Same rule for the no-permission layout, recorded in bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings need the same owner to observe LiveData, so it is passed down after
        // the parent's own call.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        noPermissionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change reported while binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the includes' pending bindings now, toolbar first and then the no-permission
        // layout, so the whole screen is current when this returns.
        executeBindingsOn(toolbar);
        executeBindingsOn(noPermissionLayout);
    }
}

/*
 * Wires the package details layout to its binding: six slots hold the root layout, the included
 * toolbar and four views found by id, and of these only the toolbar takes part in binding. Change
 * reports from the view model or the toolbar set bits in dirtyFlags under this object's lock.
 * executeBindings clears those bits and then runs the toolbar's pending bindings. invalidateAll,
 * first run by the constructor, must reach the toolbar as well because it tracks its own flags.
 */
package com.nordaria.taiyibao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPackageDetailsBindingImpl extends ActivityPackageDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, which holds the toolbar include at slot 1; slots 2 to 5 are
        // the web view, gene-pack layout, price text and order-now text.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.wv_gene_package_details, 2);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.ll_gene_pck, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_package_details_price, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_package_details_order_now, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Bit 0: view model, bit 1: toolbar, bit 2: full rebind
    private long dirtyFlags = -1L;

    public ActivityPackageDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 6 passed to mapBindings must equal the slot count, since the private constructor
        // reads up to bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPackageDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 2: ids 0 and 1 are the view model and the toolbar, the same ids
        // onFieldChange switches on. The slots are reordered to fit the parent constructor's
        // parameters.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the initial -1 and any earlier bits.
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own bits are set or the toolbar still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled; anything else is left unset and reported with false.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.PackageDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.PackageDetailsViewModel ViewModel) {
        // Stores the reference without requesting a rebind; executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.PackageDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.PackageDetailsViewModel ViewModel, int fieldId) {
        // Only the all-properties id 0 counts; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar so its own observations follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock, so a change arriving mid-bind sets new bits for
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only binding work here, and they run
        // synchronously.
        executeBindingsOn(toolbar);
    }
}

/*
 * Binds the shop-online screen to its view model and two included layouts, a toolbar and a
 * no-permission panel. The static tables tell mapBindings which slot of a seven-entry array each
 * view or include lands in. The private constructor then hands those slots to the superclass
 * fields and keeps the two untagged containers itself. Across methods the shared state is the
 * mDirtyFlags bit mask, guarded by synchronizing on this: change callbacks and invalidateAll set
 * bits, hasPendingBindings reads them, and executeBindings clears them before running the
 * toolbar's pass and then the panel's.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ActivityShopOnlineBindingImpl extends ActivityShopOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the content FrameLayout, 2 the toolbar
        // include, 3 the no-permission include, and 4 to 6 the id-tagged views. The first argument
        // of setIncludes is the parent's slot, so the toolbar sits directly under the root while
        // the no-permission include is nested in the FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_permission"},
            new int[] {3},
            new int[] {R.layout.layout_no_permission});
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerView, 4);
        sViewsWithIds.put(R.id.shop_title, 5);
        sViewsWithIds.put(R.id.shop_txt, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentFrame;

    public ActivityShopOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShopOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange; each
        // cast throws ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 2
            , (com.evvovo.banner.BannerView) bindings[4]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are discarded and the mask
                // becomes exactly 0x8; being nonzero, it makes hasPendingBindings answer true
                // until the next executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutNoPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNoPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.ShopOnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ShopOnlineViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so no view
        // changes because of this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoPermission((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoPermission(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutNoPermission, int fieldId) {
        // Only fieldId 0 sets the bit; returning true makes the framework request a rebind, while
        // any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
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
        // Snapshot and clear under the same lock the callbacks use, so a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNoPermission);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNoPermission
        flag 1 (0x2L): toolbar
    flag mapping end*/
}

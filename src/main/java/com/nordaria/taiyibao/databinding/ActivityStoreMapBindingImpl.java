/*
 * Binds a store-map layout to a StoreMapViewModel. The constructor maps the inflated views into a
 * 12-slot array and hands them to the parent class. It then links the included toolbar and bottom
 * bindings and schedules a first pass. setVm and the handlers for observed objects OR a bit into
 * mDirtyFlags under a lock; executeBindings later takes and clears those bits and refreshes only
 * the views whose inputs changed. The view model's showSearchIcon field drives btSearchHere's
 * visibility, and one shared click listener forwards clicks from btSearchHere, rlFilter and rlType
 * to the view model.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class ActivityStoreMapBindingImpl extends ActivityStoreMapBinding {

    /**
     * Records the two includes: the view in slot 1 holds the toolbar layout, whose binding lands
     * in slot 6, and the view in slot 5 holds the bottom layout, whose binding lands in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings four more lookup keys, placing the matches in slots 8 to 11, which the
     * constructor reads as the LinearLayout, two TextViews and the MapView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(5, 
            new String[] {"layout_map_store_bottom"},
            new int[] {7},
            new int[] {R.layout.layout_map_store_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297386, 8);
        sViewsWithIds.put(2131298258, 9);
        sViewsWithIds.put(2131298167, 10);
        sViewsWithIds.put(2131297544, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    private @Nullable StoreMapClickListener mVmClickListener;

    /**
     * mapBindings walks the view tree under root and returns a 12-slot array; the private
     * constructor casts each index into a typed field.
     */
    public ActivityStoreMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStoreMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching the ids 0 to 3 used by
        // updateRegistration and onFieldChange; the other arguments fill the parent's public view
        // fields in its constructor order.
        super(bindingComponent, root, 4
            , (com.nordaria.taiyibao.databinding.LayoutMapStoreBottomBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.baidu.mapapi.map.MapView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Marks the included bottom binding as contained in this one, so it is driven by this
        // binding's passes rather than scheduling its own.
        setContainedBinding(this.bottom);
        // Clears the layout tags that mapBindings used to place these views in the array.
        this.btSearchHere.setTag(null);
        this.mapBottom.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlFilter.setTag(null);
        this.rlType.setTag(null);
        setContainedBinding(this.storeMapToolbar);
        // Tags root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // Queues the first full pass; until then mDirtyFlags still holds every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone passes both masks in executeBindings (0x1a
                // and 0x18), so every view is refreshed, and it also replaces the all-bits start
                // value.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own flags, so each needs its own full invalidation.
        storeMapToolbar.invalidateAll();
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include still has unapplied changes; the
        // lock keeps the read consistent with concurrent writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeMapToolbar.hasPendingBindings()) {
            return true;
        }
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes observe on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        storeMapToolbar.setLifecycleOwner(lifecycleOwner);
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each handler below reacts only to BR._all: it sets its own bit and returns true so a rebind
     * follows, and any other field id returns false.
     */
    private boolean onBottomChanged(com.nordaria.taiyibao.databinding.LayoutMapStoreBottomBinding Bottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 passes neither mask in executeBindings; the bottom include is
                    // refreshed by executeBindingsOn instead.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmChanged(com.nordaria.taiyibao.home.inquiry.StoreMapViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSearchIconChanged(androidx.databinding.ObservableField<java.lang.Boolean> ShowSearchIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable here; any other id returns false and leaves the binding
        // untouched.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.home.inquiry.StoreMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.inquiry.StoreMapViewModel Vm) {
        // Moves observer slot 3 to the new view model before storing it, so only the current one's
        // change notifications reach onVmChanged.
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new view model refreshes both the icon visibility and
            // the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot each object was registered under: 0 bottom, 1 showSearchIcon, 2
        // toolbar, 3 vm; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onBottomChanged((com.nordaria.taiyibao.databinding.LayoutMapStoreBottomBinding) object, fieldId);
            case 1 :
                return onShowSearchIconChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onVmChanged((com.nordaria.taiyibao.home.inquiry.StoreMapViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change arriving while views update sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSearchIconGet = false;
        com.nordaria.taiyibao.home.inquiry.StoreMapViewModel vm = mVm;
        int vmShowSearchIconBtSearchHereAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> showSearchIcon = null;
        StoreMapClickListener vmClickListener = null;
        boolean vmShowSearchIconGet = false;

        // 0x1a is showSearchIcon, vm or invalidateAll; any of them means the visibility must be
        // recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.showSearchIcon
                    showSearchIcon = vm.showSearchIcon;
                }
                // Points observer slot 1 at the current field, or at nothing when vm is null, so a
                // later set() on it marks bit 0x2.
                updateRegistration(1, showSearchIcon);


                // A null vm, a null field or a null stored value all end as false through
                // safeUnbox, giving View.GONE; only a stored true gives View.VISIBLE.
                if (showSearchIcon != null) {
                    // read vm.showSearchIcon.get()
                    showSearchIconGet = showSearchIcon.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchIcon.get())
                vmShowSearchIconGet = androidx.databinding.ViewDataBinding.safeUnbox(showSearchIconGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmShowSearchIconGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchIcon.get()) ? View.VISIBLE : View.GONE
                vmShowSearchIconBtSearchHereAndroidViewViewVISIBLEAndroidViewViewGONE = ((vmShowSearchIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is vm or invalidateAll, so a showSearchIcon change alone (0x2) leaves the listeners
        // as they are.
        if ((dirtyFlags & 0x18L) != 0) {
                // One listener object is kept and re-aimed at each new vm; when vm is null,
                // vmClickListener stays null and the calls below remove click handling.
                if (vm != null) {
                    // reuse a single click listener stub, pointed at the current vm
                    vmClickListener = (((mVmClickListener == null) ? (mVmClickListener = new StoreMapClickListener()) : mVmClickListener).setValue(vm));
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: flags 0x2 with the field holding false set GONE here and skip the listener
            // block.
            this.btSearchHere.setVisibility(vmShowSearchIconBtSearchHereAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // All three views share one listener, so the view model's onClick receives the clicked
            // view as its argument.
            this.btSearchHere.setOnClickListener(vmClickListener);
            this.rlFilter.setOnClickListener(vmClickListener);
            this.rlType.setOnClickListener(vmClickListener);
        }
        // The includes run after this binding's own views, each applying only its pending changes.
        executeBindingsOn(storeMapToolbar);
        executeBindingsOn(bottom);
    }
    // Listener Stub Implementations
    public static class StoreMapClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.home.inquiry.StoreMapViewModel value;
        /**
         * Returns null for a null view model so callers install no listener; otherwise returns
         * this so the call can be chained.
         */
        public StoreMapClickListener setValue(com.nordaria.taiyibao.home.inquiry.StoreMapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click unchanged to whichever view model setValue last stored.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: bottom
        0x2L: vm.showSearchIcon
        0x4L: toolbar
        0x8L: vm
        0x10L: invalidateAll
        0x20L / 0x40L: vm.showSearchIcon.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

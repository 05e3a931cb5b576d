/*
 * Binds a layout to a HomeViewModel so that three container views forward their clicks to the view
 * model's onClick. The constructor maps the inflated views into a 12-slot array, hands typed slots
 * to the parent class, clears the tags used during mapping, and schedules a first bind. setVm and
 * change callbacks from the view model set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, then attaches one shared listener, or null, to all
 * three views.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.BR;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No included layouts, so mapping only has to resolve plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry puts the view found under the key into the bindings slot given by the value,
        // filling slots 4 through 11; slots 0 to 3 are found by their tags instead.
        sViewsWithIds.put(2131296853, 4);
        sViewsWithIds.put(2131297396, 5);
        sViewsWithIds.put(2131297325, 6);
        sViewsWithIds.put(2131298186, 7);
        sViewsWithIds.put(2131297347, 8);
        sViewsWithIds.put(2131298238, 9);
        sViewsWithIds.put(2131297341, 10);
        sViewsWithIds.put(2131298217, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cached so that repeated rebinds reuse one listener object and only swap the view model it
     * forwards to.
     */
    private VmClickListener mVmOnClickAndroidViewViewOnClickListener;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the view model, registered at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // These are the views located through their tags; clearing the tags after mapping leaves
        // them unused.
        this.llHome.setTag(null);
        this.llMine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabOnlineMedicalLl.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners even before any
        // view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits with 0x2, which still passes the 0x3
                // mask in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, the same id setVm passes to notifyPropertyChanged; any other
        // id returns false so the caller knows it was not taken.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.HomeViewModel Vm) {
        // Observing the new view model at slot 0 routes its change callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of running it straight away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.nordaria.taiyibao.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.nordaria.taiyibao.home.HomeViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the view model dirty; any other field id returns
            // false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means changes that arrive while binding runs set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.home.HomeViewModel vm = mVm;
        com.nordaria.taiyibao.databinding.ActivityHomeBindingImpl.VmClickListener vmOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the view model bit and the invalidateAll bit. For example, after the
        // constructor the flags are 0x2, so this block runs; with no view model the listener stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new VmClickListener()) : mVmOnClickAndroidViewViewOnClickListener;
                    vmOnClickAndroidViewViewOnClickListener = vmOnClickAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here clears the click handling from all three views.
            this.llHome.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.llMine.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.tabOnlineMedicalLl.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class VmClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.home.HomeViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along, so one handler can tell the three views apart.
            value.onClick(arg0);
        }
        public VmClickListener setValue(com.nordaria.taiyibao.home.HomeViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one that would fail on click.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the splash binding. The constructor maps three slots (root FrameLayout, tvPassClient,
 * ivSplash), sets all flags dirty and requests a rebind. setVm registers the view model as
 * observable field 0, sets bit 0x1 and schedules a rebind; a change reported on that field sets
 * the same bit. executeBindings snapshots and clears the mask under lock. If bit 0x1 or 0x2 was
 * set, it attaches a reusable click listener that forwards taps on tvPassClient to the view model,
 * or removes the listener when the view model is null.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. One view id is mapped to slot 2, which the private constructor
        // casts to ImageView; slot 1 is found without this map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297352, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private ViewModelClickListener mVmOnClickAndroidViewViewOnClickListener;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: 0 is the root, 1 is tvPassClient and 2 is ivSplash.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model that setVm registers as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings read from these views.
        this.tvPassClient.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all; executeBindings treats it like a vm change through
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is vm; setVm passes the same 10 to notifyPropertyChanged.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.splash.SplashViewModel Vm) {
        // Swaps the observed object in local field 0, so changes from the new view model reach
        // onFieldChange and the previous one is no longer watched.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 10 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onSplashViewModelFieldChanged((com.nordaria.taiyibao.home.splash.SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSplashViewModelFieldChanged(com.nordaria.taiyibao.home.splash.SplashViewModel SplashViewModel, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 marks the vm bit; other field ids return false and
            // cause no rebind.
            case 0: {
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
            // Copies and clears the mask under the lock, so changes arriving during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.home.splash.SplashViewModel vm = mVm;
        ViewModelClickListener vmOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers vm (0x1) and invalidate all (0x2). For example, after setVm the mask is 0x1,
        // and 0x1 & 0x3 is nonzero, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused across passes; with a null vm the
                // local stays null, so the click listener is removed below.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mVmOnClickAndroidViewViewOnClickListener;
                    // setValue returns this for a non-null vm; the return value is ignored because
                    // the reference is already held.
                    vmOnClickAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applies the listener or null, which covers both attaching for a new vm and detaching
            // when vm becomes null.
            this.tvPassClient.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; reassigned on each binding pass that
         * refreshes the listener.
         */
        private com.nordaria.taiyibao.home.splash.SplashViewModel value;
        public ViewModelClickListener setValue(com.nordaria.taiyibao.home.splash.SplashViewModel value) {
            this.value = value;
            // Returns null for a null value, so a caller can use the result directly as the
            // listener to set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

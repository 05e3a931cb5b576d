/*
 * Data-binding implementation for the bottom address-editing layout that shows or hides the
 * progress overlay from the view model's showProgress flag. setVm registers a listener on the view
 * model and marks it dirty, and then asks for a rebind. executeBindings reads the flag and
 * registers a listener on that field. Observable changes come back through onFieldChange, set
 * dirty bits and cause another pass. mDirtyFlags is the only shared state and is read and written
 * under the instance lock.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.address.BottomEditAddressViewModel;

public class BottomEditAddressBindingImpl extends BottomEditAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two recycler views get binding slots from their ids here (2 and 3); slot 0
        // (root) and slot 1 (rlProgress) are found through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_recycle, 2);
        sViewsWithIds.put(R.id.left_recycle, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0x1: vm.showProgress, bit 0x2: vm, bit 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public BottomEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, the progress layout and the two recycler views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomEditAddressBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] mapBindings) {
        // Two local fields are observed: id 0 is vm.showProgress and id 1 is vm. The argument
        // order sends slot 1 to rlProgress, slot 3 to the left recycler and slot 2 to the right
        // recycler.
        super(bindingComponent, root, 2
                , (RelativeLayout) mapBindings[1], (RecyclerView) mapBindings[3], (RecyclerView) mapBindings[2]);

        this.mboundView0 = (LinearLayout) mapBindings[0];
        // Clearing the tags that mapBindings used for lookup leaves these views free for other
        // code to tag.
        this.mboundView0.setTag(null);

        this.rlProgress.setTag(null);

        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first pass applies visibility even before
        // a view model is set.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x4 bit alone already makes executeBindings
            // recompute everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration: 0 for the showProgress field
        // and 1 for the view model.
        switch (localFieldId) {
            case 0 :
                return onShowProgressChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onVmChange((BottomEditAddressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onShowProgressChange(ObservableField<Boolean> vmShowProgress, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; any other id returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0 :
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVmChange(BottomEditAddressViewModel vmVm, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVm(@Nullable BottomEditAddressViewModel Vm) {
        // Moves the local-field-1 listener to the new view model, so its later changes reach
        // onVmChange.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one this binding accepts, and it is the same id notified in
        // setVm.
        if (10 == variableId) {
            setVm((BottomEditAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and clears them under the lock, so a change that arrives
            // during this pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomEditAddressViewModel vm = mVm;
        boolean realShowProgress = false;

        int rlProgressVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            ObservableField<Boolean> vmShowProgress = null;
            if (vm != null) {
                vmShowProgress = vm.getShowProgress();
            }
            // Registered again on every pass, so the listener follows the field of whichever view
            // model is current, or is dropped when that field is null.
            updateRegistration(0, vmShowProgress);

            Boolean vmShowProgressValue = null;
            if (vmShowProgress != null) {
                vmShowProgressValue = vmShowProgress.get();
            }
            // a missing value counts as false
            realShowProgress = ViewDataBinding.safeUnbox(vmShowProgressValue);

            if ((dirtyFlags & 0x7L) != 0) {
                if(realShowProgress) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // For example, true gives VISIBLE, while false or a null view model gives GONE.
            rlProgressVISIBLE = realShowProgress ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.rlProgress.setVisibility(rlProgressVISIBLE);
        }
    }
}

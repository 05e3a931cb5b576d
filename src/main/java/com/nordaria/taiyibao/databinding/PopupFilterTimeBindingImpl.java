/*
 * Binds a popup layout to a PopupFilterTimeViewModel so that taps on the content layout and on the
 * mask view both reach the model's onDismissClick. setModel registers the model in observable slot
 * 0, sets dirty bit 0x1 and requests a rebind, and onFieldChange sets the same bit when the model
 * reports field 0. executeBindings then takes and clears the flags under the object lock and gives
 * both views one shared listener.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterTimeViewModel;

public class PopupFilterTimeBindingImpl extends PopupFilterTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view found by id; it lands in slot 3 of the array built by
        // mapBindings, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rv_popup_time, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private PopupFilterTimeBindingImpl.FilterTimeClickListener clickListener;

    public PopupFilterTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupFilterTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0, the model, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.maskView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no model set yet, both click listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but both bits pass the 0x3 mask in executeBindings, so
                // overwriting a pending 0x1 bit changes nothing.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((PopupFilterTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(PopupFilterTimeViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; any other id returns false.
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
    public void setModel(@Nullable PopupFilterTimeViewModel Model) {
        // Registering routes this model's change notifications to onFieldChange; passing null
        // drops the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one lock means a flag set while the views below are updated
            // triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        PopupFilterTimeViewModel model = mModel;
        PopupFilterTimeBindingImpl.FilterTimeClickListener modelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // One listener is created lazily and rebound to the current model on each pass.
                if (clickListener == null) {
                    clickListener = new PopupFilterTimeBindingImpl.FilterTimeClickListener();
                }
                modelClickListener = clickListener.bind(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the listener stays null: setModel(null) sets bit 0x1, passes the
            // mask and clears both views' listeners.
            this.contentLayout.setOnClickListener(modelClickListener);
            this.maskView.setOnClickListener(modelClickListener);
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class FilterTimeClickListener implements android.view.View.OnClickListener{
        private PopupFilterTimeViewModel value;
        public FilterTimeClickListener bind(PopupFilterTimeViewModel value) {
            this.value = value;
            // Returning null for a null model means a listener is attached only while value is
            // set, so onClick always has a model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDismissClick(arg0);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((PopupFilterTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

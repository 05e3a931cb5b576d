/*
 * Binds a popup layout to a PopupStoreTagViewModel, sending taps on the start text, the end text
 * and the mask view to the model's onButtonClick. Model changes arrive through setModel, or
 * through onFieldChange for observable slot 0, and set dirty bit 0x1, while invalidateAll sets
 * 0x2. executeBindings consumes the flags under the lock and, when either bit is set, gives all
 * three views the same listener, or null when no model is set.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupStoreTagViewModel;

public class PopupInquireStoreTagBindingImpl extends PopupInquireStoreTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The TagFlowLayout is the only view looked up by id, landing in slot 4; slots 1 to 3 hold
        // the two text views and the mask view, and slot 0 holds the root.
        sViewsWithIds.put(R.id.tag_filter, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private PopupInquireStoreTagBindingImpl.StoreTagClickListener clickListener;

    public PopupInquireStoreTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupInquireStoreTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.nordaria.flowlayout.TagFlowLayout) bindings[4]
            , (View) bindings[3]
            );
        this.endTextView.setTag(null);
        this.startTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskView.setTag(null);
        setRootTag(root);
        // The initial pass runs with mModel null, so the three views start without click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; executeBindings reacts to either bit the same way
                // through the 0x3 mask.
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
                return onModelChanged((PopupStoreTagViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(PopupStoreTagViewModel Model, int fieldId) {
        switch (fieldId) {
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
    public void setModel(@Nullable PopupStoreTagViewModel Model) {
        // Registering the model lets its change notifications reach onFieldChange; a null model
        // unregisters the old one.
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
            // Flags are swapped to zero under the lock, so a change flagged after this point
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        PopupStoreTagViewModel model = mModel;
        PopupInquireStoreTagBindingImpl.StoreTagClickListener modelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                if (clickListener == null) {
                    clickListener = new PopupInquireStoreTagBindingImpl.StoreTagClickListener();
                }
                // bind stores the model in the reused listener and returns it, since the model is
                // non-null here.
                modelClickListener = clickListener.bind(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.endTextView.setOnClickListener(modelClickListener);
            this.startTextView.setOnClickListener(modelClickListener);
            // For example, a model set and then cleared: each setModel sets 0x1, and the second
            // pass leaves modelClickListener null, detaching all three handlers.
            this.maskView.setOnClickListener(modelClickListener);
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class StoreTagClickListener implements android.view.View.OnClickListener{
        private PopupStoreTagViewModel value;
        public StoreTagClickListener bind(PopupStoreTagViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings binds
            // only a non-null model.
            this.value.onButtonClick(arg0);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the model's variable id, also passed to notifyPropertyChanged; other ids return
        // false.
        if (11 == variableId) {
            setModel((PopupStoreTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

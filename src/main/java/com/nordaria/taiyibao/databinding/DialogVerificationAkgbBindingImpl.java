/*
 * Binds a three-option dialog layout to a DialogAKGBViewModel by giving the three option text
 * views one shared click listener that passes the clicked view on to the view model. Setting the
 * view model, directly or through setVariable, registers it in observer slot 0, sets dirty bit 0x1
 * and requests a rebind. A property change on the view model sets the same bit through
 * onFieldChange. executeBindings later takes and clears the dirty bits under the object lock. When
 * bit 0x1 or the initial 0x2 is set, it reattaches the listener, or detaches it when there is no
 * view model.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBViewModel;

public class DialogVerificationAkgbBindingImpl extends DialogVerificationAkgbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Maps the plain-id view to bindings slot 4; slots 0 to 3 hold the root and the three
        // option views.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.textView, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private DialogAkgbClickListener clickListener;

    public DialogVerificationAkgbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indexes 0 to 4, which the private constructor casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private DialogVerificationAkgbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot that the view model uses in
        // setViewModel and onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag each bound view carried in the layout, now that mapBindings has located
        // it.
        this.rootLayout.setTag(null);
        this.tvSecondOption.setTag(null);
        this.tvThirdOption.setTag(null);
        this.tvFirstOption.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the listeners are applied even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x2 alone is enough because
                // executeBindings tests the mask 0x3 and so treats it like a view model change.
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
        // Variable id 11 is the only one accepted; for any other id the value is ignored and false
        // is returned.
        if (11 == variableId) {
            setViewModel((DialogAKGBViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogAKGBViewModel ViewModel) {
        // Moves observer slot 0 to the new view model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DialogAKGBViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DialogAKGBViewModel ViewModel, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change that arrives mid-pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        DialogAKGBViewModel viewModel = mViewModel;
        DialogAkgbClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                    // One listener instance is created on first need and reused; withViewModel
                    // only points it at the current view model.
                    if (clickListener == null) {
                        clickListener = new DialogAkgbClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = clickListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the listener stays null, which removes click handling from all
            // three options.
            this.tvSecondOption.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvThirdOption.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFirstOption.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DialogAkgbClickListener implements View.OnClickListener{
        private DialogAKGBViewModel viewModel;
        public DialogAkgbClickListener withViewModel(DialogAKGBViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the caller clears the views' listeners
            // instead of installing one with nothing to forward to.
            return (viewModel == null ? null : this);
        }
        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

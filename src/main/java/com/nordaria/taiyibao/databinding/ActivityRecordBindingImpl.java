/*
 * Binds the record screen: the view model's two string labels fill the right-hand and left-hand
 * text views, and both frame-layout buttons send clicks to the view model's onViewClick. Five
 * local fields are observed: the view model, the toolbar, the no-permission layout and the two
 * label fields, and each change report sets its own bit in dirtyFlags under this object's lock.
 * executeBindings takes and clears those bits, re-reads and re-registers only the labels whose
 * masks match, updates the matching views, then runs both includes. setViewModel registers the new
 * model at slot 0 before storing it, so that its notifications arrive here.
 */
package com.nordaria.taiyibao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0 holds the toolbar include at 6, and content frame 1 holds the
        // no-permission include at 7. Slots 2 to 5 are the bound buttons and texts, and 8 to 10
        // are the filter row, the refresh layout and the list, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{com.nordaria.taiyibao.R.layout.toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_no_permission"}, new int[]{7}, new int[]{com.nordaria.taiyibao.R.layout.layout_no_permission});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.ll_filter, 8);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.srl_record, 9);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.rv_record, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentLayout;
    /**
     * Created on the first bind that has a view model and reused for every later bind, so both
     * buttons share one listener object.
     */
    private com.nordaria.taiyibao.databinding.ActivityRecordBindingImpl.ClickHandler mClickHandler;

    // Bit 0: view model, bit 1: toolbar, bit 2: no-permission layout,
    // bit 3: date range label, bit 4: claim type label, bit 5: full rebind
    private long dirtyFlags = -1L;

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 must match the slot count, since the private constructor reads bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 5 covers ids 0 to 4, matching onFieldChange's cases and dirty bits 0x1
        // to 0x10.
        super(bindingComponent, root, 5
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        // These four views are set by binding expressions and were tagged for mapBindings;
        // clearing the tags leaves them as plain views.
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings includes, so the next pass
                // rebinds both texts and both listeners and re-registers both labels.
                dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        // Both includes track their own flags and must be invalidated one by one.
        layoutNoPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Id 11 is the only one accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel ViewModel) {
        // Moves observation to the new view model at local id 0; passing null drops the old
        // observer.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit so that the labels and listeners are recomputed.
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 11, the same id that setVariable routes here, to anyone
        // observing this binding.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 3 and 4 are registered only inside executeBindings, so cases 3 and 4 fire only after
        // a bind has read the label fields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutNoPermission((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDateRangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelClaimTypeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed; any other fieldId from the view model is ignored
        // here.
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
    private boolean onChangeLayoutNoPermission(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutNoPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateRangeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDateRangeLabel, int fieldId) {
        // A set on the label field reports fieldId 0; bit 0x8 then selects only the left-text
        // branch in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimTypeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelClaimTypeLabel, int fieldId) {
        // Bit 0x10 selects only the right-text branch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the owner so their observations follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so a change arriving while views update sets new bits and
            // requests another pass.
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all the branches below use one consistent reference.
        com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel viewModel = this.viewModel;
        java.lang.String viewModelClaimTypeLabelGet = null;
        java.lang.String viewModelDateRangeLabelGet = null;
        com.nordaria.taiyibao.databinding.ActivityRecordBindingImpl.ClickHandler clickHandlerBindViewModel = null;

        // 0x39 is the union of the three masks below, leaving out the include bits. A pass
        // triggered only by the toolbar (0x2) or the no-permission layout (0x4) therefore skips
        // all view-model reads.
        if ((dirtyFlags & 0x39L) != 0) {

            // 0x29 is view model, date range label and full rebind. For example, dirtyFlags 0x8
            // gives 0x8 & 0x29 = 0x8, so the left text is refreshed, while 0x8 & 0x31 = 0 leaves
            // the right text alone.
            if ((dirtyFlags & 0x29L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDateRangeLabel = null;
                if (viewModel != null) {
                    // read viewModel.dateRangeLabel
                    viewModelDateRangeLabel = viewModel.dateRangeLabel;
                }
                // Re-registers slot 3 on whichever field is current, or unregisters it when the
                // view model or its field is null, so that a replaced model's old label stops
                // reporting here.
                updateRegistration(3, viewModelDateRangeLabel);
                // A null field leaves the value null, and the left text is set from that null
                // below.
                if (viewModelDateRangeLabel != null) {
                    // read viewModel.dateRangeLabel.get()
                    viewModelDateRangeLabelGet = viewModelDateRangeLabel.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelClaimTypeLabel = null;
                if (viewModel != null) {
                    // read viewModel.claimTypeLabel
                    viewModelClaimTypeLabel = viewModel.claimTypeLabel;
                }
                // Same re-registration at slot 4 for the claim type field.
                updateRegistration(4, viewModelClaimTypeLabel);
                if (viewModelClaimTypeLabel != null) {
                    // read viewModel.claimTypeLabel.get()
                    viewModelClaimTypeLabelGet = viewModelClaimTypeLabel.get();
                }
            }
            // Listeners depend only on the view model, so label changes (0x8, 0x10) never rebuild
            // them; with a null view model the local stays null.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                // read viewModel::onViewClick
                clickHandlerBindViewModel = (((mClickHandler == null) ? (mClickHandler = new com.nordaria.taiyibao.databinding.ActivityRecordBindingImpl.ClickHandler()) : mClickHandler)).bindViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Runs under the same mask as the read above, so the text is only set from a value
            // that was just re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewModelDateRangeLabelGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewModelClaimTypeLabelGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null view model both buttons get a null listener, which removes the previous
            // one; otherwise both share the one handler.
            this.leftButton.setOnClickListener(clickHandlerBindViewModel);
            this.rightButton.setOnClickListener(clickHandlerBindViewModel);
        }
        // Includes are bound last, after this layout's own views, and synchronously.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNoPermission);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * onClick relies on this being non-null, which holds while the handler is installed
         * because bindViewModel returns null instead of the handler when given null.
         */
        private com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel viewModel;

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onViewClick(arg0);
        }
        public ClickHandler bindViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller clear the listeners instead of
            // installing a handler with nothing to call.
            return value == null ? null : this;
        }
    }
}

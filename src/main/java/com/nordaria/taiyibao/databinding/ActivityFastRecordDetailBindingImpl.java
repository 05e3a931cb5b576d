/*
 * Binds a claim-detail screen: eleven TextViews show strings read from the view model's observable
 * claim bean, and two views share one click listener that forwards clicks to the view model. Three
 * observed slots feed change bits: slot 0 is the view model (0x1), slot 1 the included toolbar
 * binding (0x2) and slot 2 the observable claim field (0x4), while invalidateAll sets 0x8.
 * executeBindings copies the bits, rereads the texts when mask 0xd matches, rebinds the listeners
 * when 0x9 matches, and then runs the toolbar's pending bindings. setViewModel and the change
 * callbacks only set bits; the views change in executeBindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ActivityFastRecordDetailBindingImpl extends ActivityFastRecordDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots; slot 1, the inner LinearLayout, includes the toolbar layout, and that
        // layout's binding is placed in slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {15},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // The picture pager, its container and the two page counters are reached by id only and go
        // to slots 16 to 19; no expression in executeBindings touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_show_picture, 16);
        sViewsWithIds.put(R.id.vp_show_picture, 17);
        sViewsWithIds.put(R.id.tv_now_page, 18);
        sViewsWithIds.put(R.id.tv_max_page, 19);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    private FastRecordDetailClickListener clickListener;

    public ActivityFastRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFastRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the table of observed local fields for slots 0 to 2 used below. Each cast
        // picks a slot that mapBindings filled, so any change to the argument order must keep
        // every slot matched to its base-class parameter.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[13]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.nordaria.view.PhotoViewPager) bindings[17]
            );
        // Clears the tags on each bound view after mapBindings has used them to find the views.
        this.showPictureButton.setTag(null);
        this.actionImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.applyMoneyText.setTag(null);
        this.claimCodeText.setTag(null);
        this.claimApplierNameText.setTag(null);
        this.neededStatusText.setTag(null);
        this.billCountText.setTag(null);
        this.noCompensatePayText.setTag(null);
        this.noCompensateReasonText.setTag(null);
        this.compensatePayText.setTag(null);
        this.claimPersonNameText.setTag(null);
        this.compensatePayRatioText.setTag(null);
        this.selfPayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, which lies inside both masks 0xd and 0x9, so
                // the next pass rewrites every text and both listeners.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel ViewModel) {
        // Registering slot 0 drops the observer on any earlier view model and observes the new
        // one; with null, the slot is simply cleared.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the same variable id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot. The case numbers must match the indexes given to
        // updateRegistration: 0 for the view model, 2 for the claim field, and 1 for the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeClaimField((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel ViewModel, int fieldId) {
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
    private boolean onChangeClaimField(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean> ClaimField, int fieldId) {
        // Setting a new value on the claim ObservableField arrives as field id 0 and sets 0x4.
        // Since 0x4 & 0x9 is 0 and 0x4 & 0xd is 0x4, only the texts are reread; the listeners are
        // left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its branch runs, so a null view model, an unset claim field
        // or a null bean leaves every text value null.
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean> claimField = null;
        java.lang.String claimFieldCompensatePay = null;
        java.lang.String claimFieldPclaimCode = null;
        java.lang.String claimFieldNeededStatus = null;
        java.lang.String claimFieldNoCompensatePay = null;
        java.lang.String claimFieldNoCompensateReason = null;
        java.lang.String claimFieldCompensatePayRatio = null;
        java.lang.String claimFieldClaimPersonName = null;
        com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel viewModel = mViewModel;
        com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean claimFieldGet = null;
        java.lang.String claimFieldSelfPay = null;
        java.lang.String claimFieldBillCount = null;
        java.lang.String claimFieldClaimApplierName = null;
        java.lang.String claimFieldApplyMoney = null;
        FastRecordDetailClickListener viewModelOnViewClick = null;

        // Example: after setViewModel the bits are 0x1, and 0x1 & 0xd is nonzero, so the claim
        // field is reread. A toolbar-only change (0x2) matches neither mask.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.claimField
                if (viewModel != null) {
                    claimField = viewModel.claimInfo;
                }
                // Runs even when claimField is null, so switching to a view model without a claim
                // field unregisters the old field from slot 2.
                updateRegistration(2, claimField);

                // read viewModel.claimField.get()
                if (claimField != null) {
                    claimFieldGet = claimField.get();
                }

                if (claimFieldGet != null) {
                    claimFieldCompensatePay = claimFieldGet.getCompensatePay();
                    claimFieldPclaimCode = claimFieldGet.getPclaimCode();
                    claimFieldNeededStatus = claimFieldGet.getNeededStatus();
                    claimFieldNoCompensatePay = claimFieldGet.getNoCompensatePay();
                    claimFieldNoCompensateReason = claimFieldGet.getNoCompensateReason();
                    claimFieldCompensatePayRatio = claimFieldGet.getCompensatePayRatio();
                    claimFieldClaimPersonName = claimFieldGet.getClaimPersonName();
                    claimFieldSelfPay = claimFieldGet.getSelfPay();
                    claimFieldBillCount = claimFieldGet.getBillCount();
                    claimFieldClaimApplierName = claimFieldGet.getClaimApplierName();
                    claimFieldApplyMoney = claimFieldGet.getApplyMoney();
                }
        }
        // Only a new view model or a full invalidation (mask 0x9) rebinds the listeners. The
        // listener object is created once and then only pointed at the current view model.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read (com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel::onViewClick)::(android.view.View)
                    viewModelOnViewClick = (((clickListener == null) ? (clickListener = new FastRecordDetailClickListener()) : clickListener).bindViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When the view model is null the local stays null, so both views lose their click
            // handler. One listener object serves both views, and the clicked View is passed on to
            // onViewClick.
            this.showPictureButton.setOnClickListener(viewModelOnViewClick);
            this.actionImage.setOnClickListener(viewModelOnViewClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyMoneyText, claimFieldApplyMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.claimCodeText, claimFieldPclaimCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.claimApplierNameText, claimFieldClaimApplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neededStatusText, claimFieldNeededStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billCountText, claimFieldBillCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noCompensatePayText, claimFieldNoCompensatePay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noCompensateReasonText, claimFieldNoCompensateReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compensatePayText, claimFieldCompensatePay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.claimPersonNameText, claimFieldClaimPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compensatePayRatioText, claimFieldCompensatePayRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfPayText, claimFieldSelfPay);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever the masks matched.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Keeps one view model reference, and onClick forwards the clicked view to that view model's
     * onViewClick.
     */
    public static class FastRecordDetailClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made here; in the code shown, the listener is attached only after
            // bindViewModel has returned it for a non-null view model.
            this.value.onViewClick(arg0); 
        }
        public FastRecordDetailClickListener bindViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

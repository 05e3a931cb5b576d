/*
 * Declares the views of the fast-record detail screen: an included toolbar, an image view, a
 * relative layout, a PhotoViewPager and fourteen text views. The subclass supplies the view-model
 * setter. The constructor stores each view in its final field in parameter order and registers the
 * toolbar binding as contained. The static methods inflate or bind activity_fast_record_detail
 * through the default binding component.
 */
package com.nordaria.taiyibao.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordaria.taiyibao.R;
/**
 * Data-binding base for {@code layout/activity_fast_record_detail}.
 */
public abstract class ActivityFastRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView showPictureButton;
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final android.widget.ImageView actionImage;
    @NonNull
    public final android.widget.RelativeLayout pictureLayout;
    @NonNull
    public final android.widget.TextView totalPageText;
    @NonNull
    public final android.widget.TextView currentPageText;
    @NonNull
    public final android.widget.TextView billCountText;
    @NonNull
    public final android.widget.TextView claimApplierNameText;
    @NonNull
    public final android.widget.TextView claimCodeText;
    @NonNull
    public final android.widget.TextView neededStatusText;
    @NonNull
    public final android.widget.TextView claimPersonNameText;
    @NonNull
    public final android.widget.TextView compensatePayRatioText;
    @NonNull
    public final android.widget.TextView selfPayText;
    @NonNull
    public final android.widget.TextView compensatePayText;
    @NonNull
    public final android.widget.TextView applyMoneyText;
    @NonNull
    public final android.widget.TextView noCompensateReasonText;
    @NonNull
    public final android.widget.TextView noCompensatePayText;
    /**
     * Typed as the custom pager class, so the layout must declare that class for the cast that
     * fills this field to succeed.
     */
    @NonNull
    public final com.nordaria.view.PhotoViewPager viewPager;
    /**
     * Set by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel mViewModel;
    /**
     * Callers must pass the views in this parameter order, and each one is stored unchanged.
     */
    protected ActivityFastRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView showPictureButton
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout
        , android.widget.ImageView actionImage
        , android.widget.RelativeLayout pictureLayout
        , android.widget.TextView totalPageText
        , android.widget.TextView currentPageText
        , android.widget.TextView billCountText
        , android.widget.TextView claimApplierNameText
        , android.widget.TextView claimCodeText
        , android.widget.TextView neededStatusText
        , android.widget.TextView claimPersonNameText
        , android.widget.TextView compensatePayRatioText
        , android.widget.TextView selfPayText
        , android.widget.TextView compensatePayText
        , android.widget.TextView applyMoneyText
        , android.widget.TextView noCompensateReasonText
        , android.widget.TextView noCompensatePayText
        , com.nordaria.view.PhotoViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showPictureButton = showPictureButton;
        this.toolbarLayout = toolbarLayout;
        // Registers the included toolbar as a contained binding right after storing it.
        setContainedBinding(this.toolbarLayout);
        this.actionImage = actionImage;
        this.pictureLayout = pictureLayout;
        this.totalPageText = totalPageText;
        this.currentPageText = currentPageText;
        this.billCountText = billCountText;
        this.claimApplierNameText = claimApplierNameText;
        this.claimCodeText = claimCodeText;
        this.neededStatusText = neededStatusText;
        this.claimPersonNameText = claimPersonNameText;
        this.compensatePayRatioText = compensatePayRatioText;
        this.selfPayText = selfPayText;
        this.compensatePayText = compensatePayText;
        this.applyMoneyText = applyMoneyText;
        this.noCompensateReasonText = noCompensateReasonText;
        this.noCompensatePayText = noCompensatePayText;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityFastRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the optional parent and attaches only when attachToRoot is true.
        return ViewDataBinding.<ActivityFastRecordDetailBinding>inflateInternal(inflater, R.layout.activity_fast_record_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFastRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return ViewDataBinding.<ActivityFastRecordDetailBinding>inflateInternal(inflater, R.layout.activity_fast_record_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFastRecordDetailBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_fast_record_detail.
        return (ActivityFastRecordDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fast_record_detail);
    }
}

/*
 * Declares the typed view handles and the model slot for the report details screen, and offers
 * static ways to build them. inflate builds a fresh view tree from activity_report_details, and
 * bind wraps a tree that already exists. Both return an instance whose concrete class fills these
 * fields and supplies setViewModel.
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
 * Data-binding base for {@code layout/activity_report_details}.
 */
public abstract class ActivityReportDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.webkit.WebView reportWebView;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ReportDetailsViewModel mViewModel;
    protected ActivityReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.webkit.WebView reportWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the toolbar's own binding to this one, so rebinds the toolbar requests are run
        // through this parent rather than scheduled on their own.
        setContainedBinding(this.toolbar);
        this.reportWebView = reportWebView;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ReportDetailsViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ReportDetailsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the caller
        // must add the returned root view to a hierarchy itself.
        return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from activity_report_details so the binding mapper picks the matching
     * concrete class.
     */
    public static ActivityReportDetailsBinding bind(@NonNull View view) {
        return (ActivityReportDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_report_details);
    }
}

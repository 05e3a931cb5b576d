/*
 * Abstract binding for the gene success page, holding its included toolbar, the success text and
 * the finish button along with a bindable view model. Instances come from the inflate overloads or
 * from bind, which go through ViewDataBinding with the default component. The concrete subclass
 * implements setViewModel.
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
 * Data-binding base for {@code layout/activity_gene_success_page}.
 */
public abstract class ActivityGeneSuccessPageBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, registered as a contained binding so it is rebound along with
     * this one.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.TextView tvSuccess;
    @NonNull
    public final android.widget.Button btnFinish;
    /**
     * Null until a view model is set; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.GeneSuccessPageViewModel mViewModel;
    protected ActivityGeneSuccessPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar
        , android.widget.TextView tvSuccess
        , android.widget.Button btnFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        setContainedBinding(this.includeToolbar);
        this.tvSuccess = tvSuccess;
        this.btnFinish = btnFinish;
    }
    /**
     * The subclass implements this by recording the model, setting a dirty bit and requesting a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GeneSuccessPageViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.GeneSuccessPageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGeneSuccessPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityGeneSuccessPageBinding>inflateInternal(inflater, R.layout.activity_gene_success_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGeneSuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the returned
        // root is not yet in any hierarchy.
        return ViewDataBinding.<ActivityGeneSuccessPageBinding>inflateInternal(inflater, R.layout.activity_gene_success_page, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGeneSuccessPageBinding bind(@NonNull View view) {
        // Wraps an already inflated view and casts the result to this type.
        return (ActivityGeneSuccessPageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gene_success_page);
    }
}

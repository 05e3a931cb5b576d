/*
 * Declares the typed handles for the revice date screen: the included toolbar, three text views, a
 * commit button and the model slot. Static inflate and bind build or wrap a view tree from
 * activity_revice_date. Both return an instance whose concrete class fills these fields and
 * implements setViewModel. Only the toolbar is registered as a contained binding; the other fields
 * are plain views.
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
 * Data-binding base for {@code layout/activity_revice_date}.
 */
public abstract class ActivityReviceDateBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView productText;
    /**
     * Filled from the view with id tv_appointment_date, not from an id named after this field.
     */
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView slotText;
    @NonNull
    public final android.widget.Button btReviceDateCommit;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel mViewModel;
    protected ActivityReviceDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.TextView productText
        , android.widget.TextView dateText
        , android.widget.TextView slotText
        , android.widget.Button btReviceDateCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Ties the toolbar's binding to this one, so its rebinds run through this parent.
        setContainedBinding(this.toolbar);
        this.productText = productText;
        this.dateText = dateText;
        this.slotText = slotText;
        this.btReviceDateCommit = btReviceDateCommit;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityReviceDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityReviceDateBinding>inflateInternal(inflater, R.layout.activity_revice_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReviceDateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityReviceDateBinding>inflateInternal(inflater, R.layout.activity_revice_date, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must have been inflated from activity_revice_date so the matching concrete class is
     * chosen.
     */
    public static ActivityReviceDateBinding bind(@NonNull View view) {
        return (ActivityReviceDateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_revice_date);
    }
}

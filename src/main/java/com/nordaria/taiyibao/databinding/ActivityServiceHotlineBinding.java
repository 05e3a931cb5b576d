/*
 * Declares the handles for the service hotline screen: an included toolbar, a content FrameLayout
 * holding an included no-permission layout, a hotline panel with its text and button, and the
 * model slot. Two fields, toolbar and permissionHint, are themselves bindings and are linked to
 * this one as contained children; the rest are plain views. Static inflate and bind build or wrap
 * a tree from activity_service_hotline. Both return the concrete class, which implements
 * setViewModel.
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
 * Data-binding base for {@code layout/activity_service_hotline}.
 */
public abstract class ActivityServiceHotlineBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    /**
     * Binding of the included no-permission layout, placed inside contentLayout rather than
     * directly under the root.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding permissionHint;
    @NonNull
    public final android.widget.LinearLayout hotlineLayout;
    @NonNull
    public final android.widget.TextView hotlineText;
    @NonNull
    public final android.widget.Button btnHotline;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ServiceHotlineViewModel mViewModel;
    protected ActivityServiceHotlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.FrameLayout contentLayout
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding permissionHint
        , android.widget.LinearLayout hotlineLayout
        , android.widget.TextView hotlineText
        , android.widget.Button btnHotline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.contentLayout = contentLayout;
        this.permissionHint = permissionHint;
        // Linked like the toolbar, so rebinds the hint requests are run through this parent.
        setContainedBinding(this.permissionHint);
        this.hotlineLayout = hotlineLayout;
        this.hotlineText = hotlineText;
        this.btnHotline = btnHotline;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ServiceHotlineViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ServiceHotlineViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityServiceHotlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityServiceHotlineBinding>inflateInternal(inflater, R.layout.activity_service_hotline, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceHotlineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the caller places the returned root view.
        return ViewDataBinding.<ActivityServiceHotlineBinding>inflateInternal(inflater, R.layout.activity_service_hotline, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from activity_service_hotline so the matching concrete class is picked.
     */
    public static ActivityServiceHotlineBinding bind(@NonNull View view) {
        return (ActivityServiceHotlineBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_hotline);
    }
}

/*
 * Declares the typed handles for the consumption-record layout and a view-model slot. The handles
 * are two nested bindings for the included toolbar and no-permission layouts, a refreshable list
 * and a plain view. Instances come from the static inflate or bind methods, and a concrete
 * subclass supplies every field from the mapped view tree. Both nested bindings are registered as
 * children, so invalidation and the lifecycle owner reach them.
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
 * Data-binding base for {@code layout/activity_consumption_record}.
 */
public abstract class ActivityConsumptionRecordBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.view.View testView;
    /**
     * A nested binding, not a view; its views are reached through its own binding object.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding layoutNoPermission;
    /**
     * The refresh container and the list inside it are separate handles; no refresh callback or
     * adapter is set in this class.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ConsumptionRecordViewModel mViewModel;
    /**
     * Parameter order must match the subclass casts: toolbar 1, testView 2, layoutNoPermission 3,
     * swipeRefreshLayout 4, recyclerView 5.
     */
    protected ActivityConsumptionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.view.View testView
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding layoutNoPermission
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.testView = testView;
        this.layoutNoPermission = layoutNoPermission;
        // The second child registration, made after its field is assigned, like the first; both
        // nested bindings rebind together with this one.
        setContainedBinding(this.layoutNoPermission);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * The subclass implements this to assign the field, set a dirty bit and queue a rebind; null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ConsumptionRecordViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ConsumptionRecordViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned root.
        return ViewDataBinding.<ActivityConsumptionRecordBinding>inflateInternal(inflater, R.layout.activity_consumption_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityConsumptionRecordBinding>inflateInternal(inflater, R.layout.activity_consumption_record, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConsumptionRecordBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_consumption_record.
        return (ActivityConsumptionRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_consumption_record);
    }
}

/*
 * Abstract binding for the activity_change_card layout. It exposes a nested toolbar binding, a
 * RecyclerView, two buttons and a ChangeTakeCardViewModel slot. The constructor registers the
 * toolbar binding as contained in this one, so the subclass can cascade invalidation and execution
 * into it. The static factories inflate or bind the layout through the default
 * DataBindingComponent. setViewModel is implemented by the generated subclass, and getViewModel
 * returns its stored value.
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
 * Data-binding base for {@code layout/activity_change_card}.
 */
public abstract class ActivityChangeCardBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; its root is reached through getRoot().
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Fed from the layout's bt_can id by the subclass, which does not bind it to the view model.
     */
    @NonNull
    public final android.widget.Button leftButton;
    @NonNull
    public final android.widget.Button rightButton;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ChangeTakeCardViewModel mViewModel;
    /**
     * The parameter order must match the bindings slots 1 to 4 that the subclass casts.
     */
    protected ActivityChangeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button leftButton
        , android.widget.Button rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Called right after the toolbar field is assigned, because the field value is what gets
        // registered.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ChangeTakeCardViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ChangeTakeCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityChangeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityChangeCardBinding>inflateInternal(inflater, R.layout.activity_change_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the root.
        return ViewDataBinding.<ActivityChangeCardBinding>inflateInternal(inflater, R.layout.activity_change_card, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeCardBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_change_card layout for the cast to
        // succeed.
        return (ActivityChangeCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_change_card);
    }
}

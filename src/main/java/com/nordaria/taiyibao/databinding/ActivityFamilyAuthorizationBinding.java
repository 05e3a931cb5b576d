/*
 * Declares the views and the view-model variable of the family-authorization screen, together with
 * the static entry points that inflate or bind it. The concrete subclass supplies setViewModel and
 * the rebind logic. Each factory passes this layout's resource id and the default binding
 * component to the library, which returns the subclass instance typed as this base.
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
 * Data-binding base for {@code layout/activity_family_authorization}.
 */
public abstract class ActivityFamilyAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFamily;
    @NonNull
    public final android.widget.TextView tvActivate;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.FamilyAuthorizationViewModel mViewModel;
    protected ActivityFamilyAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding includeToolbar
        , androidx.recyclerview.widget.RecyclerView rvFamily
        , android.widget.TextView tvActivate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers the included toolbar binding as contained in this one right after storing it.
        setContainedBinding(this.includeToolbar);
        this.rvFamily = rvFamily;
        this.tvActivate = tvActivate;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.FamilyAuthorizationViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.FamilyAuthorizationViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityFamilyAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFamilyAuthorizationBinding>inflateInternal(inflater, R.layout.activity_family_authorization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityFamilyAuthorizationBinding>inflateInternal(inflater, R.layout.activity_family_authorization, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view. The cast assumes the view was inflated from
     * activity_family_authorization.
     */
    public static ActivityFamilyAuthorizationBinding bind(@NonNull View view) {
        return (ActivityFamilyAuthorizationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_family_authorization);
    }
}

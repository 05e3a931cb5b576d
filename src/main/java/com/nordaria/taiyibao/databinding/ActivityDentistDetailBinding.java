/*
 * Declares the typed handles for the dentist-detail layout and its view-model slot. The handles
 * are a nested toolbar binding, a store image, text views for name, address, introduction,
 * products and a load-failure message, and a call button. Instances come from the static inflate
 * or bind methods, and a concrete subclass fills every field from the mapped view tree and
 * registers nothing but the toolbar as a child.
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
 * Data-binding base for {@code layout/activity_dentist_detail}.
 */
public abstract class ActivityDentistDetailBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view, registered as a child so invalidation and the lifecycle owner
     * reach it.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.ImageView ivStore;
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvShopAddress;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvProducts;
    /**
     * A separate handle for the failure message; nothing in this class sets its visibility or
     * text.
     */
    @NonNull
    public final android.widget.TextView tvLoadFailed;
    /**
     * The call button's listener is not set by any code in this class.
     */
    @NonNull
    public final android.widget.Button btCall;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel mViewModel;
    /**
     * Parameter order must match the subclass's bindings[] casts, or a field receives the wrong
     * view and its cast fails.
     */
    protected ActivityDentistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding includeToolbar
        , android.widget.ImageView ivStore
        , android.widget.TextView tvShopName
        , android.widget.TextView tvShopAddress
        , android.widget.TextView tvIntro
        , android.widget.TextView tvProducts
        , android.widget.TextView tvLoadFailed
        , android.widget.Button btCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Must come after the assignment, because the field is what gets registered.
        setContainedBinding(this.includeToolbar);
        this.ivStore = ivStore;
        this.tvShopName = tvShopName;
        this.tvShopAddress = tvShopAddress;
        this.tvIntro = tvIntro;
        this.tvProducts = tvProducts;
        this.tvLoadFailed = tvLoadFailed;
        this.btCall = btCall;
    }
    /**
     * The subclass implements this to assign the field and queue a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityDentistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned root.
        return ViewDataBinding.<ActivityDentistDetailBinding>inflateInternal(inflater, R.layout.activity_dentist_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDentistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityDentistDetailBinding>inflateInternal(inflater, R.layout.activity_dentist_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDentistDetailBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_dentist_detail.
        return (ActivityDentistDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dentist_detail);
    }
}

/*
 * Abstract binding for the activity_business_online layout. It holds two nested bindings, for the
 * toolbar and no-permission layouts, plus the content frame, banner, empty text, image, title and
 * intro views, and a BusinessOnlineViewModel slot. The constructor registers both nested bindings
 * as contained in this one, and the generated subclass then cascades invalidation, pending checks
 * and the lifecycle owner into them. The factories inflate or bind the layout through the default
 * component. setViewModel is left to the subclass, and getViewModel reads back what it stored.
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
 * Data-binding base for {@code layout/activity_business_online}.
 */
public abstract class ActivityBusinessOnlineBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * Also a nested binding, included inside frameContainer rather than directly under the root.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding noPermissionLayout;
    @NonNull
    public final android.widget.LinearLayout businessOnlineLayout;
    /**
     * BannerView comes from an external banner library, and the subclass controls its visibility
     * from the view model.
     */
    @NonNull
    public final com.evvovo.banner.BannerView bannerView;
    /**
     * Its visibility follows the view model's emptyVisible field.
     */
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.ImageView businessImage;
    @NonNull
    public final android.widget.TextView businessTitle;
    @NonNull
    public final android.widget.TextView intro;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineViewModel mViewModel;
    /**
     * The parameter order must match the order in which the subclass casts its bindings slots.
     */
    protected ActivityBusinessOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.FrameLayout frameContainer
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding noPermissionLayout
        , android.widget.LinearLayout businessOnlineLayout
        , com.evvovo.banner.BannerView bannerView
        , android.widget.TextView emptyView
        , android.widget.ImageView businessImage
        , android.widget.TextView businessTitle
        , android.widget.TextView intro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Called right after the nested field is assigned, because the field itself is passed in;
        // the same pattern repeats for noPermissionLayout.
        setContainedBinding(this.toolbar);
        this.frameContainer = frameContainer;
        this.noPermissionLayout = noPermissionLayout;
        setContainedBinding(this.noPermissionLayout);
        this.businessOnlineLayout = businessOnlineLayout;
        this.bannerView = bannerView;
        this.emptyView = emptyView;
        this.businessImage = businessImage;
        this.businessTitle = businessTitle;
        this.intro = intro;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityBusinessOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBusinessOnlineBinding>inflateInternal(inflater, R.layout.activity_business_online, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusinessOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller places the returned root
        // view.
        return ViewDataBinding.<ActivityBusinessOnlineBinding>inflateInternal(inflater, R.layout.activity_business_online, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessOnlineBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_business_online layout for the cast to
        // succeed.
        return (ActivityBusinessOnlineBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_business_online);
    }
}

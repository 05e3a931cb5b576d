/*
 * Holds typed references to the views of activity_guide (a ViewPager, a RelativeLayout, a
 * LinearLayout, an ImageView, a TextView and a Button) plus a GuideViewModel variable that a
 * concrete subclass binds to them. Callers get an instance through inflate or bind, which pass
 * this layout's resource id and DataBindingUtil's default component to ViewDataBinding. The
 * subclass then fills these final fields once and wires the view model.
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
 * Data-binding base for {@code layout/activity_guide}.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.RelativeLayout dotArea;
    @NonNull
    public final android.widget.LinearLayout dotContainer;
    @NonNull
    public final android.widget.ImageView movingDot;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.Button startButton;
    /**
     * Protected and marked bindable so the subclass's setViewModel can store it and signal the
     * change; getViewModel only reads it back, returning null until a view model is set.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel mViewModel;
    /**
     * The views arrive already resolved and cast by the subclass; this constructor only stores
     * them, so each field is set exactly once.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.RelativeLayout dotArea
        , android.widget.LinearLayout dotContainer
        , android.widget.ImageView movingDot
        , android.widget.TextView tipText
        , android.widget.Button startButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.dotArea = dotArea;
        this.dotContainer = dotContainer;
        this.movingDot = movingDot;
        this.tipText = tipText;
        this.startButton = startButton;
    }
    /**
     * Abstract so the subclass can both store the value and schedule a rebind; passing null clears
     * the start button's click listener on the next binding pass.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
     * must add it to a hierarchy itself.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast, so the view must be the root of an inflated activity_guide layout.
     */
    public static ActivityGuideBinding bind(@NonNull View view) {
        return (ActivityGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide);
    }
}

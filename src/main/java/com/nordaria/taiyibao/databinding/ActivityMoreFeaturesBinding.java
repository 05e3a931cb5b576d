/*
 * Declares the more-features layout's included toolbar binding and three recycler views, with no
 * bindable variable and no inflate or bind helpers. ActivityMoreFeaturesBindingImpl supplies the
 * rebind behaviour.
 */
package com.nordaria.taiyibao.databinding;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
/**
 * Data-binding base for {@code layout/activity_more_features}: the toolbar and the three feature grids.
 */
public abstract class ActivityMoreFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding moreFeatureToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMorePart1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMorePart2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMorePart3;
    protected ActivityMoreFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding moreFeatureToolbar
        , androidx.recyclerview.widget.RecyclerView rvMorePart1
        , androidx.recyclerview.widget.RecyclerView rvMorePart2
        , androidx.recyclerview.widget.RecyclerView rvMorePart3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreFeatureToolbar = moreFeatureToolbar;
        // Makes the toolbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.moreFeatureToolbar);
        this.rvMorePart1 = rvMorePart1;
        this.rvMorePart2 = rvMorePart2;
        this.rvMorePart3 = rvMorePart3;
    }
}

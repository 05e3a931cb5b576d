/*
 * Declares the two RecyclerViews of the popup_double_level_filter layout and its viewModel
 * variable. It also provides the static calls that inflate the layout or bind an existing view,
 * always with the default binding component. The subclass implements setViewModel, and
 * getViewModel returns whatever it stored in mViewModel.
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
 * Data-binding base for {@code layout/popup_double_level_filter}.
 */
public abstract class PopupDoubleLevelFilterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFirstLevel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSecondLevel;
    /**
     * The last model passed to setViewModel; null is allowed.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.PopupDoubleLevelFilterViewModel mViewModel;
    protected PopupDoubleLevelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvFirstLevel
        , androidx.recyclerview.widget.RecyclerView rvSecondLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFirstLevel = rvFirstLevel;
        this.rvSecondLevel = rvSecondLevel;
    }
    /**
     * Abstract so that the subclass can set its dirty bit and request a rebind when the model
     * changes.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.PopupDoubleLevelFilterViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.PopupDoubleLevelFilterViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PopupDoubleLevelFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, adding the view to it only when attachToRoot is true.
        return ViewDataBinding.<PopupDoubleLevelFilterBinding>inflateInternal(inflater, R.layout.popup_double_level_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupDoubleLevelFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the view somewhere.
        return ViewDataBinding.<PopupDoubleLevelFilterBinding>inflateInternal(inflater, R.layout.popup_double_level_filter, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static PopupDoubleLevelFilterBinding bind(@NonNull View view) {
        // The view must have been inflated from popup_double_level_filter; its layout id selects
        // the binding class that is created.
        return (PopupDoubleLevelFilterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_double_level_filter);
    }
}

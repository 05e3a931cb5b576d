/*
 * Provides typed handles to the right filter popup's list and dismiss view, plus a slot for its
 * PopupFilterRightViewModel. inflate creates the views from popup_filter_right, and bind wraps
 * views already inflated from it. ViewDataBinding chooses the concrete class for the layout in
 * both cases and returns it as this type. The model is then supplied through setViewModel, which
 * the subclass uses to schedule a rebind.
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
 * Data-binding base for {@code layout/popup_filter_right}.
 */
public abstract class PopupFilterRightBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View viewDismiss;
    /**
     * Bindable, so setViewModel in the subclass can notify under the id that setVariable accepts.
     * getViewModel reads the field as stored, which is null before any model is set.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterRightViewModel mViewModel;
    protected PopupFilterRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View viewDismiss) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewDismiss = viewDismiss;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterRightViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterRightViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PopupFilterRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so adapters registered as the default apply to this
        // layout.
        return ViewDataBinding.<PopupFilterRightBinding>inflateInternal(inflater, R.layout.popup_filter_right, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupFilterRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attach. The caller adds the returned root to a
        // container.
        return ViewDataBinding.<PopupFilterRightBinding>inflateInternal(inflater, R.layout.popup_filter_right, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static PopupFilterRightBinding bind(@NonNull View view) {
        // The cast depends on the view coming from popup_filter_right, since that layout id
        // decides which binding is built.
        return (PopupFilterRightBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_filter_right);
    }
}

/*
 * Declares typed handles for the pay dialog layout: a title, an input field, a get-capture text,
 * cancel and confirm texts, and the model slot. Unlike the screen bindings here, it holds no
 * included layouts, so nothing is linked as a contained binding. Static inflate and bind create or
 * wrap a dialog_akgb_pay tree and return the concrete class, which implements setViewModel.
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
 * Data-binding base for {@code layout/dialog_akgb_pay}.
 */
public abstract class DialogAkgbPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvPayTitle;
    @NonNull
    public final android.widget.EditText etCapture;
    @NonNull
    public final android.widget.TextView tvGetCapture;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel mViewModel;
    protected DialogAkgbPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvPayTitle
        , android.widget.EditText etCapture
        , android.widget.TextView tvGetCapture
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm) {
        // _localFieldCount tells the base how many observable fields the concrete class may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPayTitle = tvPayTitle;
        this.etCapture = etCapture;
        this.tvGetCapture = tvGetCapture;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DialogAkgbPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a root may still be passed so its layout params apply to the
        // dialog's root view.
        return ViewDataBinding.<DialogAkgbPayBinding>inflateInternal(inflater, R.layout.dialog_akgb_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAkgbPayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root view gets no layout params from a container until the caller adds
        // it.
        return ViewDataBinding.<DialogAkgbPayBinding>inflateInternal(inflater, R.layout.dialog_akgb_pay, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from dialog_akgb_pay so the matching concrete class is chosen.
     */
    public static DialogAkgbPayBinding bind(@NonNull View view) {
        return (DialogAkgbPayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_akgb_pay);
    }
}

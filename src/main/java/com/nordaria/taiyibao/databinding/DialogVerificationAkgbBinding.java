/*
 * Holds the four text views of the verification dialog layout and a bindable DialogAKGBViewModel.
 * setViewModel is left to a subclass, and getViewModel returns the field that setter fills.
 * inflate builds an instance through ViewDataBinding.inflateInternal with the default component.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBViewModel;

/**
 * Data-binding base for {@code layout/dialog_verification_akgb}: a text and three options, in the
 * order the present Impl hands them over.
 */
public abstract class DialogVerificationAkgbBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvSecondOption;

    @NonNull
    public final TextView tvThirdOption;

    @NonNull
    public final TextView tvFirstOption;

    /**
     * Stays null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected DialogAKGBViewModel mViewModel;

    /**
     * Views are stored in parameter order. A subclass must pass them in matching slot order, since
     * all four share the TextView type and a swap would still compile.
     */
    protected DialogVerificationAkgbBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView, TextView tvSecondOption, TextView tvThirdOption, TextView tvFirstOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.tvSecondOption = tvSecondOption;
        this.tvThirdOption = tvThirdOption;
        this.tvFirstOption = tvFirstOption;
    }

    public abstract void setViewModel(@Nullable DialogAKGBViewModel viewModel);

    @Nullable
    public DialogAKGBViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is the only inflate form here. With attachToRoot true the view is added to root;
     * otherwise root only supplies layout params.
     */
    @NonNull
    public static DialogVerificationAkgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogVerificationAkgbBinding>inflateInternal(inflater, R.layout.dialog_verification_akgb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

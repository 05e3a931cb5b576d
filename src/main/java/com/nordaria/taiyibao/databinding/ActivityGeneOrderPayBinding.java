/*
 * Serves as the base type for the gene order pay screen's binding. It holds final references to
 * the screen's views and its nested toolbar binding, plus the bindable view model that a subclass
 * sets through setViewModel. The constructor passes the local field count up and stores each view
 * it is given, while the subclass decides which inflated view fills each parameter.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGeneOrderPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView checkCodeText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText verificationCodeInput;
    @NonNull
    public final android.widget.TextView orderCodeText;
    @NonNull
    public final android.widget.TextView orderPriceText;
    @NonNull
    public final android.widget.TextView geneTimeText;
    @NonNull
    public final android.widget.TextView sendCodeText;
    /**
     * Marked as a bindable property; it is protected so the subclass can write it in setViewModel
     * and read it in executeBindings.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel mViewModel;

    protected ActivityGeneOrderPayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button submitButton
        , android.widget.CheckBox agreementCheckBox
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.TextView checkCodeText
        , com.google.android.material.textfield.TextInputEditText phoneInput
        , com.google.android.material.textfield.TextInputEditText verificationCodeInput
        , android.widget.TextView orderCodeText
        , android.widget.TextView orderPriceText
        , android.widget.TextView geneTimeText
        , android.widget.TextView sendCodeText
        ) {
        // localFieldCount sizes the base class's table of observed objects; the subclass passes 2.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.agreementCheckBox = agreementCheckBox;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this binding. It must come after the
        // assignment because it reads this.toolbar.
        setContainedBinding(this.toolbar);
        this.checkCodeText = checkCodeText;
        this.phoneInput = phoneInput;
        this.verificationCodeInput = verificationCodeInput;
        this.orderCodeText = orderCodeText;
        this.orderPriceText = orderPriceText;
        this.geneTimeText = geneTimeText;
        this.sendCodeText = sendCodeText;
    }
    /**
     * Implemented by the subclass, which also registers the view model for change callbacks and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel ViewModel);
}

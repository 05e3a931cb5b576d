/*
 * Declares the typed handle for the pay layout: the toolbar binding, two buttons, a check box, a
 * code input and a clause text, plus the view model slot that subclasses set. A single inflate
 * factory creates it through the default binding component.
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
 * Data-binding base for {@code layout/fragment_appointment_hospital_pay}: the fields that its
 * present Impl fills, under the names that the pay view model reads.
 */
public abstract class FragmentAppointmentHospitalPayBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final android.widget.Button btnFirst;
    @NonNull
    public final android.widget.Button btnSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.EditText inputVerifyCode;
    @NonNull
    public final android.widget.TextView tvClause;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel mViewModel;

    protected FragmentAppointmentHospitalPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , android.widget.Button btnFirst
        , android.widget.Button btnSecond
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.EditText inputVerifyCode
        , android.widget.TextView tvClause) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Marks the toolbar as a child binding of this one, so it is driven from here rather than
        // on its own.
        setContainedBinding(this.toolbar);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.checkBox = checkBox;
        this.inputVerifyCode = inputVerifyCode;
        this.tvClause = tvClause;
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel viewModel);

    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAppointmentHospitalPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the view itself.
        return ViewDataBinding.<FragmentAppointmentHospitalPayBinding>inflateInternal(inflater, R.layout.fragment_appointment_hospital_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Typed handle for activity_appointment_akgb: the concrete subclass passes in the web view and
 * stores the view model, and static inflate and bind return that subclass through the default
 * binding component.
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
 * Data-binding base for {@code layout/activity_appointment_akgb}: the exam centre's booking page in a web view.
 */
public abstract class ActivityAppointmentAkgbBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;

    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentAkgbViewModel mViewModel;

    protected ActivityAppointmentAkgbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once, from slot 1 of the subclass's mapping.
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentAkgbViewModel viewModel);

    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentAkgbViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAppointmentAkgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view comes back detached and root supplies only layout
        // parameters.
        return ViewDataBinding.<ActivityAppointmentAkgbBinding>inflateInternal(inflater, R.layout.activity_appointment_akgb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppointmentAkgbBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout and casts the binding to this type.
        return (ActivityAppointmentAkgbBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_appointment_akgb);
    }
}

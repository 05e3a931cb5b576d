/*
 * Abstract binding for the activity_appointment layout. It holds the FrameLayout with id
 * fl_appointment and an AppointmentViewModel slot. Its static factories inflate or bind the layout
 * through the default DataBindingComponent and return the concrete subclass, which implements
 * setViewModel. Callers get an instance from a factory and then set the view model; getViewModel
 * only reads back the protected field that setter writes.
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
 * Data-binding base for {@code layout/activity_appointment}.
 */
public abstract class ActivityAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flAppointment;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentViewModel mViewModel;
    protected ActivityAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flAppointment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAppointment = flAppointment;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to the given parent; with false the
        // caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityAppointmentBinding>inflateInternal(inflater, R.layout.activity_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityAppointmentBinding>inflateInternal(inflater, R.layout.activity_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppointmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_appointment layout for the runtime to
        // return this binding type.
        return (ActivityAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_appointment);
    }
}

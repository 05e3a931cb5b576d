/*
 * Declares the binding for the hospital-appointment screen: the included toolbar and no-permission
 * bindings, a swipe-refresh container, the hospital list and a view-model variable. A generated
 * subclass pulls these views out of its mapped slots and passes them to the constructor. The
 * constructor stores them and links both included bindings as children of this one. Each static
 * inflate and bind method goes through the default binding component and the
 * activity_my_hospital_appointment layout, and returns the binding object ViewDataBinding creates
 * for that layout.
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
 * Data-binding base for {@code layout/activity_my_hospital_appointment}.
 */
public abstract class ActivityMyHospitalAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding noPermissionLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hospitalList;
    /**
     * Assigned only through the abstract setViewModel. getViewModel returns it unchanged and gives
     * null until a value has been set.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentViewModel mViewModel;
    protected ActivityMyHospitalAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding noPermissionLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView hospitalList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes this binding the parent of the included toolbar binding. The no-permission include
        // is linked in the same way two lines later.
        setContainedBinding(this.toolbar);
        this.noPermissionLayout = noPermissionLayout;
        setContainedBinding(this.noPermissionLayout);
        this.refreshLayout = refreshLayout;
        this.hospitalList = hospitalList;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMyHospitalAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMyHospitalAppointmentBinding>inflateInternal(inflater, R.layout.activity_my_hospital_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHospitalAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result, so no parent layout parameters
        // are applied.
        return ViewDataBinding.<ActivityMyHospitalAppointmentBinding>inflateInternal(inflater, R.layout.activity_my_hospital_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyHospitalAppointmentBinding bind(@NonNull View view) {
        // Builds a binding over a view that has already been inflated from this layout, instead of
        // inflating a new one.
        return (ActivityMyHospitalAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_hospital_appointment);
    }
}

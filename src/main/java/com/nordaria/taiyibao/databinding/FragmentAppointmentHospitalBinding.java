/*
 * Declares the views of the hospital appointment layout. These are the toolbar and no-permission
 * layouts, included as their own bindings, plus ivBack, llContent, llNoData, the list with its
 * SwipeRefreshLayout, tvNoDataReason and viewDivider, and the bindable
 * AppointmentHospitalFragmentViewModel. Every view field is final and set once by the constructor
 * from arguments that a subclass supplies. The subclass must also implement setViewModel.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalFragmentViewModel;

public abstract class FragmentAppointmentHospitalBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LayoutNoPermissionBinding layoutNoPermission;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvAppointmentHospital;
    @NonNull
    public final SwipeRefreshLayout srlAppointmentHospital;
    @NonNull
    public final TextView tvNoDataReason;
    @NonNull
    public final View viewDivider;
    /**
     * Holds null until a view model is stored; nothing in this class assigns it.
     */
    @Bindable
    protected AppointmentHospitalFragmentViewModel mViewModel;

    protected FragmentAppointmentHospitalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar, ImageView ivBack, LayoutNoPermissionBinding layoutNoPermission, LinearLayout llContent, LinearLayout llNoData, RecyclerView rvAppointmentHospital, SwipeRefreshLayout srlAppointmentHospital, TextView tvNoDataReason, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar binding to this parent right after it is stored;
        // layoutNoPermission gets the same call below, while plain views are only assigned.
        setContainedBinding(this.toolbar);
        this.ivBack = ivBack;
        this.layoutNoPermission = layoutNoPermission;
        setContainedBinding(this.layoutNoPermission);
        this.llContent = llContent;
        this.llNoData = llNoData;
        this.rvAppointmentHospital = rvAppointmentHospital;
        this.srlAppointmentHospital = srlAppointmentHospital;
        this.tvNoDataReason = tvNoDataReason;
        this.viewDivider = viewDivider;
    }
    public abstract void setViewModel(@Nullable AppointmentHospitalFragmentViewModel  viewModel);
}

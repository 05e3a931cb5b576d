/*
 * Declares the views of the appointment list layout, including two included layouts held as their
 * own bindings: the toolbar and the no-permission panel. It also holds the bindable
 * AppointmentFragmentViewModel. The constructor only stores what a subclass passes in, and a
 * subclass must implement setViewModel.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentFragmentViewModel;

public abstract class FragmentAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LayoutNoPermissionBinding layoutNoPermission;
    @NonNull
    public final RelativeLayout rlAppointment;
    @NonNull
    public final RecyclerView rvAppointment;
    @NonNull
    public final SwipeRefreshLayout srlAppointment;
    @NonNull
    public final TextView tvNoDataReason;
    @Bindable
    protected AppointmentFragmentViewModel mViewModel;

    protected FragmentAppointmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar, ImageView ivBack, LayoutNoPermissionBinding layoutNoPermission, RelativeLayout rlAppointment, RecyclerView rvAppointment, SwipeRefreshLayout srlAppointment, TextView tvNoDataReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar binding as a child of this binding; layoutNoPermission
        // gets the same call below, each made straight after its field is assigned.
        setContainedBinding(this.toolbar);
        this.ivBack = ivBack;
        this.layoutNoPermission = layoutNoPermission;
        setContainedBinding(this.layoutNoPermission);
        this.rlAppointment = rlAppointment;
        this.rvAppointment = rvAppointment;
        this.srlAppointment = srlAppointment;
        this.tvNoDataReason = tvNoDataReason;
    }
    public abstract void setViewModel(@Nullable AppointmentFragmentViewModel  viewModel);
}

/*
 * Declares the binding type for fragment_my_appointment and exposes its swipe-refresh container
 * and appointment list. Instances are created by inflating that layout or by attaching to an
 * already inflated view, and each factory uses the default binding component from DataBindingUtil.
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
 * Data-binding base for {@code layout/fragment_my_appointment}.
 */
public abstract class FragmentMyAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appointmentList;
    /**
     * Stores the two views the generated subclass located; _localFieldCount goes straight to the
     * base class.
     */
    protected FragmentMyAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView appointmentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.appointmentList = appointmentList;
    }
    @NonNull
    public static FragmentMyAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent; when attachToRoot is false, the parent only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentMyAppointmentBinding>inflateInternal(inflater, R.layout.fragment_my_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached.
        return ViewDataBinding.<FragmentMyAppointmentBinding>inflateInternal(inflater, R.layout.fragment_my_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyAppointmentBinding bind(@NonNull View view) {
        // The view must already be the root of fragment_my_appointment for the cast to hold.
        return (FragmentMyAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_appointment);
    }
}

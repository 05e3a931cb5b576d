/*
 * Declares the typed handles for the dentist-appointment layout and its view-model slot. Two of
 * them are nested bindings for the included toolbar and no-permission layouts; the rest are views,
 * including two tappable filter rows with their labels, a refreshable list and a bottom container.
 * Instances come from the static inflate or bind methods, and the subclass fills every field and
 * binds the labels and the filter clicks from the view model.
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
 * Data-binding base for {@code layout/activity_dentist_appointment}.
 */
public abstract class ActivityDentistAppointmentBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar; it is registered as a child in the constructor.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LayoutNoPermissionBinding layoutNoPermission;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    /**
     * rlBrand and rlCity are the two tap targets; the subclass sends both to the same view-model
     * handler, which must tell them apart by the view it receives.
     */
    @NonNull
    public final android.widget.RelativeLayout rlBrand;
    /**
     * Shows the view model's brandName; subtitleText shows districtName.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout rlCity;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * The refresh container and its list have no behaviour bound in the subclass.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel mViewModel;
    /**
     * Parameter order must match the subclass casts: toolbar 1, layoutNoPermission 2, then the
     * views from linearLayout at 3 to bottomLayout at 10.
     */
    protected ActivityDentistAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , LayoutNoPermissionBinding layoutNoPermission
        , android.widget.LinearLayout linearLayout
        , android.widget.RelativeLayout rlBrand
        , android.widget.TextView titleText
        , android.widget.RelativeLayout rlCity
        , android.widget.TextView subtitleText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.layoutNoPermission = layoutNoPermission;
        // Second child registration; its field must be assigned first, since the field is what
        // gets registered.
        setContainedBinding(this.layoutNoPermission);
        this.linearLayout = linearLayout;
        this.rlBrand = rlBrand;
        this.titleText = titleText;
        this.rlCity = rlCity;
        this.subtitleText = subtitleText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
    }
    /**
     * The subclass implements this to assign the field, set a dirty bit and queue a rebind; null
     * clears the labels and listeners on the next pass.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityDentistAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned root.
        return ViewDataBinding.<ActivityDentistAppointmentBinding>inflateInternal(inflater, R.layout.activity_dentist_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDentistAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityDentistAppointmentBinding>inflateInternal(inflater, R.layout.activity_dentist_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDentistAppointmentBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_dentist_appointment.
        return (ActivityDentistAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dentist_appointment);
    }
}

/*
 * Declares the typed handle for the appointment-now layout: five public views, the contained
 * toolbar binding and the view model slot. Static factories inflate or bind the layout through the
 * default binding component. Subclasses supply setViewModel to fill mViewModel, and getViewModel
 * only reads it back.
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
 * Data-binding base for {@code layout/fragment_appointment_hospital_now}.
 */
public abstract class FragmentAppointmentHospitalNowBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.RadioGroup rgAppointmentType;
    @NonNull
    public final android.widget.RadioButton rbTypeFirst;
    @NonNull
    public final android.widget.ListView selectUserList;
    @NonNull
    public final android.widget.EditText etComment;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel mViewModel;
    protected FragmentAppointmentHospitalNowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar
        , android.widget.RadioGroup rgAppointmentType
        , android.widget.RadioButton rbTypeFirst
        , android.widget.ListView selectUserList
        , android.widget.EditText etComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers the toolbar binding as a child of this one, so it is driven from this binding
        // rather than on its own.
        setContainedBinding(this.includeToolbar);
        this.rgAppointmentType = rgAppointmentType;
        this.rbTypeFirst = rbTypeFirst;
        this.selectUserList = selectUserList;
        this.etComment = etComment;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAppointmentHospitalNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<FragmentAppointmentHospitalNowBinding>inflateInternal(inflater, R.layout.fragment_appointment_hospital_now, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAppointmentHospitalNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return ViewDataBinding.<FragmentAppointmentHospitalNowBinding>inflateInternal(inflater, R.layout.fragment_appointment_hospital_now, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAppointmentHospitalNowBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the cast expects the runtime to return
        // this binding type.
        return (FragmentAppointmentHospitalNowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_appointment_hospital_now);
    }
}

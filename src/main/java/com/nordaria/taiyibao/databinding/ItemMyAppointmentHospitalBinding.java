/*
 * Abstract binding for the hospital appointment row layout: it holds four text views (hospital,
 * department, registration time, registration state) and one bindable view model.
 * ItemMyAppointmentHospitalBindingImpl implements the setter to mark the row dirty and schedule a
 * rebind. Each static inflate and bind method calls a ViewDataBinding helper with
 * R.layout.item_my_appointment_hospital and DataBindingUtil.getDefaultComponent(), so none of them
 * takes a caller-supplied component.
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
 * Data-binding base for {@code layout/item_my_appointment_hospital}.
 */
public abstract class ItemMyAppointmentHospitalBinding extends ViewDataBinding {
    /**
     * The four text views are assigned once in the constructor and are public for direct access.
     * Their text comes from the view model's appointment during executeBindings.
     */
    @NonNull
    public final android.widget.TextView tvHospitalName;
    @NonNull
    public final android.widget.TextView tvDepartmentName;
    @NonNull
    public final android.widget.TextView tvRegistTime;
    @NonNull
    public final android.widget.TextView tvRegistState;
    /**
     * Backing field for getViewModel. It is null until set, and a null value makes the subclass
     * clear every text and click listener.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel mViewModel;
    protected ItemMyAppointmentHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvHospitalName
        , android.widget.TextView tvDepartmentName
        , android.widget.TextView tvRegistTime
        , android.widget.TextView tvRegistState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHospitalName = tvHospitalName;
        this.tvDepartmentName = tvDepartmentName;
        this.tvRegistTime = tvRegistTime;
        this.tvRegistState = tvRegistState;
    }
    /**
     * The view model is this layout's only input; the subclass's setVariable maps id 11 to this
     * setter.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot true adds the row to root. With false, root is used only for layout parameters.
     */
    @NonNull
    public static ItemMyAppointmentHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMyAppointmentHospitalBinding>inflateInternal(inflater, R.layout.item_my_appointment_hospital, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyAppointmentHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemMyAppointmentHospitalBinding>inflateInternal(inflater, R.layout.item_my_appointment_hospital, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view inflated from item_my_appointment_hospital and casts the result to
     * this type.
     */
    public static ItemMyAppointmentHospitalBinding bind(@NonNull View view) {
        return (ItemMyAppointmentHospitalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_appointment_hospital);
    }
}

/*
 * Declares the check box for a family-member row in the appointment flow, with a bindable
 * AppointmentFamilyViewModel and static inflate and bind helpers; the subclass implements
 * setViewModel and the binding.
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
 * Data-binding base for {@code layout/item_appointment_family}.
 */
public abstract class ItemAppointmentFamilyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    /**
     * Assigned by the subclass's setViewModel and returned by getViewModel, possibly null.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel mViewModel;
    /**
     * The check box arrives already cast from the subclass's mapped bindings array.
     */
    protected ItemAppointmentFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAppointmentFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAppointmentFamilyBinding>inflateInternal(inflater, R.layout.item_appointment_family, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller adds the view.
     */
    @NonNull
    public static ItemAppointmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAppointmentFamilyBinding>inflateInternal(inflater, R.layout.item_appointment_family, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from item_appointment_family.
     */
    public static ItemAppointmentFamilyBinding bind(@NonNull View view) {
        return (ItemAppointmentFamilyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_appointment_family);
    }
}

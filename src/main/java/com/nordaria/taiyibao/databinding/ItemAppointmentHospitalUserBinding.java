/*
 * Declares the view fields and the bean property for the hospital appointment family-user row,
 * plus its static inflate and bind entry points. The non-deprecated overloads supply the default
 * binding component from DataBindingUtil. The deprecated overloads take the component explicitly
 * and work from the item_appointment_hospital_user layout id. setBean is left to the concrete
 * class, which stores the bean and writes its name and phone into the views.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.model.FamilyInfo;

public abstract class ItemAppointmentHospitalUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView btEditUser;
    @NonNull
    public final AppCompatRadioButton rbUser;
    @NonNull
    public final TextView tvUserTel;
    /**
     * Holds the bean last passed to setBean; getBean returns it, and it may be null.
     */
    @Bindable
    protected FamilyInfo.PkecUserFamilyBean mBean;

    protected ItemAppointmentHospitalUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btEditUser
        , androidx.appcompat.widget.AppCompatRadioButton rbUser
        , android.widget.TextView tvUserTel
    ) {
        // _localFieldCount is the number of observable slots the subclass registers;
        // ItemAppointmentHospitalUserBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btEditUser = btEditUser;
        this.rbUser = rbUser;
        this.tvUserTel = tvUserTel;
    }

    public abstract void setBean(@Nullable com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean Bean);

    @Nullable
    public com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemAppointmentHospitalUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppointmentHospitalUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAppointmentHospitalUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAppointmentHospitalUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns its binding, cast here to this type.
        return (ItemAppointmentHospitalUserBinding) ViewDataBinding.inflateInternal(inflater, com.nordaria.taiyibao.R.layout.item_appointment_hospital_user, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemAppointmentHospitalUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAppointmentHospitalUserBinding) ViewDataBinding.inflateInternal(inflater, com.nordaria.taiyibao.R.layout.item_appointment_hospital_user, null, false, component);
    }
    @Deprecated
    public static ItemAppointmentHospitalUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding of a view already inflated from this layout; the cast assumes the
        // view came from item_appointment_hospital_user.
        return (ItemAppointmentHospitalUserBinding)bind(component, view, com.nordaria.taiyibao.R.layout.item_appointment_hospital_user);
    }
}

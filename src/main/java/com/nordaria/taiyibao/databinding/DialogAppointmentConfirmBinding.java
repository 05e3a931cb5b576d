/*
 * Declares the six text views of the appointment confirmation dialog and one bindable
 * AppointmentHospitalDisplayInfo. The views are hospital, type, department, date, user name and
 * amount. Subclasses implement setDisplayInfo, and getDisplayInfo only returns the protected field
 * that setter stores. The static inflate and bind methods create or attach an instance using the
 * default binding component and this layout's id.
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
 * Data-binding base for {@code layout/dialog_appointment_confirm}.
 */
public abstract class DialogAppointmentConfirmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHospitalName;
    @NonNull
    public final android.widget.TextView tvAppointmentType;
    @NonNull
    public final android.widget.TextView tvAppointmentDepartment;
    @NonNull
    public final android.widget.TextView tvAppointmentDate;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvAppointmentAmt;
    /**
     * Stays null until setDisplayInfo runs in a subclass.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo mDisplayInfo;
    /**
     * The parameter order must match the slot order the subclass passes, since all six share the
     * TextView type and a swap would still compile.
     */
    protected DialogAppointmentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvHospitalName
        , android.widget.TextView tvAppointmentType
        , android.widget.TextView tvAppointmentDepartment
        , android.widget.TextView tvAppointmentDate
        , android.widget.TextView tvUserName
        , android.widget.TextView tvAppointmentAmt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHospitalName = tvHospitalName;
        this.tvAppointmentType = tvAppointmentType;
        this.tvAppointmentDepartment = tvAppointmentDepartment;
        this.tvAppointmentDate = tvAppointmentDate;
        this.tvUserName = tvUserName;
        this.tvAppointmentAmt = tvAppointmentAmt;
    }
    public abstract void setDisplayInfo(@Nullable com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo displayInfo);
    @Nullable
    public com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo getDisplayInfo() {
        return mDisplayInfo;
    }
    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static DialogAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAppointmentConfirmBinding>inflateInternal(inflater, R.layout.dialog_appointment_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static DialogAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAppointmentConfirmBinding>inflateInternal(inflater, R.layout.dialog_appointment_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view of this layout rather than inflating one; the result is cast to this
     * binding type.
     */
    public static DialogAppointmentConfirmBinding bind(@NonNull View view) {
        return (DialogAppointmentConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_appointment_confirm);
    }
}

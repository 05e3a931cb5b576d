/*
 * Declares the binding for the detail view of one hospital appointment. It holds an action button,
 * a status image, three layout containers, an included toolbar, and two bindable variables: the
 * screen's view model and one RegistInfosBean entry. A subclass maps the views and passes them to
 * the constructor, which stores them and links the toolbar as a contained binding. The subclass
 * also implements the two abstract setters. inflate and bind both use the default component and
 * the activity_my_hospital_appointment_detail layout.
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
 * Data-binding base for {@code layout/activity_my_hospital_appointment_detail}: the fields and
 * variables that its present Impl fills.
 */
public abstract class ActivityMyHospitalAppointmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final android.widget.RelativeLayout summaryLayout;
    /**
     * Written by the subclass's setViewModel. It stays null until that setter is called.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel viewModel;
    /**
     * One appointment entry shown on this screen. getRegistInfo returns this reference and gives
     * null until setRegistInfo is called.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.MyHospitalAppointmentInfo.RegistInfosBean registInfo;

    protected ActivityMyHospitalAppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.ImageView statusImage
        , android.widget.LinearLayout infoLayout
        , android.widget.LinearLayout detailLayout
        , ToolbarBinding toolbar
        , android.widget.RelativeLayout summaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.statusImage = statusImage;
        this.infoLayout = infoLayout;
        this.detailLayout = detailLayout;
        this.toolbar = toolbar;
        // Only the toolbar is an included binding, so it is the only field linked as a contained
        // binding.
        setContainedBinding(this.toolbar);
        this.summaryLayout = summaryLayout;
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel viewModel);

    /**
     * The setter is abstract so the subclass can mark its own dirty state before storing the value
     * and requesting a rebind.
     */
    public abstract void setRegistInfo(@Nullable com.nordaria.taiyibao.model.MyHospitalAppointmentInfo.RegistInfosBean registInfo);

    @Nullable
    public com.nordaria.taiyibao.model.MyHospitalAppointmentInfo.RegistInfosBean getRegistInfo() {
        return registInfo;
    }

    @NonNull
    public static ActivityMyHospitalAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_my_hospital_appointment_detail through the default component. With
        // attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<ActivityMyHospitalAppointmentDetailBinding>inflateInternal(inflater, R.layout.activity_my_hospital_appointment_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyHospitalAppointmentDetailBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from the detail layout, and casts the result to
        // this type.
        return (ActivityMyHospitalAppointmentDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_hospital_appointment_detail);
    }
}

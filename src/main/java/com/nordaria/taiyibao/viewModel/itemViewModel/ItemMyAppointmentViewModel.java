/*
 * Wraps one hospital appointment record for a list row. A tap opens
 * MyHospitalAppointmentDetailActivity with the record under the "appointmentBean" extra.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.model.MyHospitalAppointmentInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.activity.MyHospitalAppointmentDetailActivity;

public class ItemMyAppointmentViewModel extends BaseItemViewModel {

    public ObservableField<MyHospitalAppointmentInfo.RegistInfosBean> appointment = new ObservableField<>();

    public ItemMyAppointmentViewModel(BaseActivity activity, MyHospitalAppointmentInfo.RegistInfosBean appointment) {
        super(activity);
        this.appointment.set(appointment);
    }

    public void onItemClick(View v) {
        Intent intent = new Intent(activity, MyHospitalAppointmentDetailActivity.class);
        // Intent.putExtra needs the bean to be Serializable or Parcelable.
        intent.putExtra("appointmentBean", appointment.get());
        // The activity is started for a result with request code 0, so the hosting activity gets
        // the detail screen's result back in onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}

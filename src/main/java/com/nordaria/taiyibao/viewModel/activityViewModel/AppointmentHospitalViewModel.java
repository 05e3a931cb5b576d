/*
 * Sets up the hospital appointment screen by placing a new AppointmentHospitalFragment as the root
 * fragment of the fl_appointment container in initData. requestNet does nothing, so a refresh has
 * no effect here.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityAppointmentHospitalBinding;
import com.nordaria.taiyibao.view.activity.AppointmentHospitalActivity;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalFragment;

public class AppointmentHospitalViewModel extends BaseViewModel<AppointmentHospitalActivity, ActivityAppointmentHospitalBinding> {

    public AppointmentHospitalViewModel(AppointmentHospitalActivity context, ActivityAppointmentHospitalBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This calls the activity directly and so does the same as the inherited loadRootFragment
        // wrapper. Each call creates a new fragment instance.
        context.loadRootFragment(R.id.fl_appointment, new AppointmentHospitalFragment());
    }

    @Override
    public void requestNet() {

    }
}

/*
 * Sets up the appointment screen by placing a new AppointmentFragment as the root fragment of
 * fl_appointment during initData. requestNet is empty, so this screen loads no data itself.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityAppointmentBinding;
import com.nordaria.taiyibao.view.activity.AppointmentActivity;
import com.nordaria.taiyibao.view.fragment.AppointmentFragment;

public class AppointmentViewModel extends BaseViewModel<AppointmentActivity, ActivityAppointmentBinding> {

    public AppointmentViewModel(AppointmentActivity context, ActivityAppointmentBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the same call the inherited loadRootFragment wrapper would make.
        context.loadRootFragment(R.id.fl_appointment, new AppointmentFragment());
    }

    @Override
    public void requestNet() {

    }
}

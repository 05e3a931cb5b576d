/*
 * Hospital appointment screen. It binds its view model, sets up the toolbar and refresh spinner
 * colour, and adds spacing below each item in the hospital list.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentViewModel;
import com.nordaria.utils.DisplayUtil;

public class MyHospitalAppointmentActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_my_hospital_appointment;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * The inner toolbar's title is cleared and the include's title is set before the toolbar becomes
   * the support action bar.
   */
  protected MyHospitalAppointmentViewModel initViewModel() {
    MyHospitalAppointmentViewModel vm = new MyHospitalAppointmentViewModel(this,
        (ActivityMyHospitalAppointmentBinding) binding);
    ((ActivityMyHospitalAppointmentBinding) binding).setViewModel(vm);
    ((ActivityMyHospitalAppointmentBinding) binding).toolbar.toolbar.setTitle("");
    ((ActivityMyHospitalAppointmentBinding) binding).toolbar.setTitle(
        getString(R.string.appointment_hospital_title));
    setSupportActionBar(((ActivityMyHospitalAppointmentBinding) binding).toolbar.toolbar);

    ((ActivityMyHospitalAppointmentBinding) binding).refreshLayout.setColorSchemeColors(
        0xFF3B90E1);

    ((ActivityMyHospitalAppointmentBinding) binding).hospitalList.addItemDecoration(new RecyclerView.ItemDecoration() {
      // Called for every item as it is laid out. It leaves an 18dp gap under each item, converted
      // to pixels by DisplayUtil.dip2px, and sets no other side of the rectangle.
      @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = DisplayUtil.dip2px(context, 18f);
      }
    });
    return vm;
  }
}

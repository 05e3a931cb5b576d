/*
 * Binds activity_consumption_record to a ConsumptionRecordViewModel and adds a time-filter popup
 * that callers open and close through showFilterTimePopup and dismissFilterTimePopup.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityConsumptionRecordBinding;
import com.nordaria.taiyibao.databinding.PopupFilterTimeBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ConsumptionRecordViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterTimeViewModel;
import com.nordaria.view.PKPopup;

import java.util.List;

public class ConsumptionRecordActivity extends BaseActivity {

  private PopupWindow filterPopup;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_consumption_record;
  }

  @Override
  protected BaseViewModel bindData() {
    return createConsumptionRecordViewModel();
  }

  protected ConsumptionRecordViewModel createConsumptionRecordViewModel() {
    ConsumptionRecordViewModel viewModel = new ConsumptionRecordViewModel(this, (ActivityConsumptionRecordBinding) binding);
    ((ActivityConsumptionRecordBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

  /**
   * The popup and its PopupFilterTimeViewModel are built only on the first call, so the list
   * passed then is the one shown; later calls ignore their list and show the same popup again.
   */
  public void showFilterTimePopup(List<String> filterTimeList) {
    if (filterPopup == null) {
      PopupFilterTimeBinding filterWindowBinding
          = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_filter_time, null, false);
      PopupFilterTimeViewModel filterTimeViewModel = new PopupFilterTimeViewModel(this, filterTimeList, filterWindowBinding);
      filterWindowBinding.setModel(filterTimeViewModel);
      filterPopup = new PKPopup(filterWindowBinding.getRoot(),
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          true);
      filterPopup.setFocusable(true);
      // On older Android versions a PopupWindow without a background does not close on outside
      // touches or the back key; a transparent one keeps only the inflated layout visible.
      filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Overrides the height given to the constructor, so the popup fills the space below its
      // anchor.
      filterPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }
    // Drops the popup below testView in the activity layout.
    filterPopup.showAsDropDown(((ActivityConsumptionRecordBinding) binding).testView);
  }

  /**
   * Does nothing when the popup was never built.
   */
  public void dismissFilterTimePopup() {
    if (filterPopup != null) {
      filterPopup.dismiss();
    }
  }
}

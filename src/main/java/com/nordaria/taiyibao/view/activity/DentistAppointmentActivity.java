/*
 * Binds activity_dentist_appointment to a DentistAppointmentViewModel and adds two filter popups,
 * a city list on the right and a brand list on the left, both dropped below the same linearLayout.
 * Each popup is built on its first show and reused afterwards. Whenever either popup closes, its
 * dismiss listener tells the view model to turn the matching filter off, so the view model's
 * filter state follows the popups.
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
import com.nordaria.taiyibao.databinding.ActivityDentistAppointmentBinding;
import com.nordaria.taiyibao.databinding.PopupFilterLeftBinding;
import com.nordaria.taiyibao.databinding.PopupFilterRightBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterLeftViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterRightViewModel;
import com.nordaria.view.PKPopup;

import java.util.List;

public class DentistAppointmentActivity extends BaseActivity {

  private PopupWindow rightFilterPopup;
  private PKPopup leftFilterPopup;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dentist_appointment;
  }

  @Override
  protected BaseViewModel bindData() {
    return createDentistAppointmentViewModel();
  }

  protected DentistAppointmentViewModel createDentistAppointmentViewModel() {
    DentistAppointmentViewModel viewModel = new DentistAppointmentViewModel(
        this, (ActivityDentistAppointmentBinding) binding);
    ((ActivityDentistAppointmentBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

  /**
   * The list passed on the first call fills the popup through PopupFilterRightViewModel; later
   * calls show the same popup and ignore their list.
   */
  public void showRightFilterPopup(List<String> filterCity) {
    if (rightFilterPopup == null) {
      PopupFilterRightBinding rightfilterPopupBinding
          = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_filter_right, null, false);
      PopupFilterRightViewModel rightFilterPopupViewModel = new PopupFilterRightViewModel(this, filterCity, rightfilterPopupBinding);
      rightfilterPopupBinding.setViewModel(rightFilterPopupViewModel);
      rightFilterPopup = new PKPopup(rightfilterPopupBinding.getRoot(),
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          true);
      rightFilterPopup.setFocusable(true);
      rightFilterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Overrides the constructor's height so the popup fills the space below linearLayout.
      rightFilterPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      // Runs however the popup closes, not only through dismissRightFilterPopup; the cast is
      // needed because viewModel is typed as the raw base view model here.
      rightFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          ((DentistAppointmentViewModel) viewModel).disableCityFilter();
        }
      });
    }
    rightFilterPopup.showAsDropDown(((ActivityDentistAppointmentBinding) binding).linearLayout);
  }

  /**
   * Does nothing when the popup was never built or is not showing.
   */
  public void dismissRightFilterPopup() {
    if (rightFilterPopup != null && rightFilterPopup.isShowing()) {
      rightFilterPopup.dismiss();
    }
  }

  /**
   * Mirrors showRightFilterPopup for the brand list, with PopupFilterLeftViewModel receiving only
   * the list from the first call.
   */
  public void showLeftFilterPopup(List<String> leftFilterList) {
    if (leftFilterPopup == null) {
      PopupFilterLeftBinding leftFilterPopupBinding
          = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_filter_left, null, false);
      PopupFilterLeftViewModel leftFilterPopupViewModel = new PopupFilterLeftViewModel(this, leftFilterList, leftFilterPopupBinding);
      leftFilterPopupBinding.setViewModel(leftFilterPopupViewModel);
      leftFilterPopup = new PKPopup(leftFilterPopupBinding.getRoot(),
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          true);
      leftFilterPopup.setFocusable(true);
      leftFilterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      leftFilterPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      // Closing this popup, by any route, turns the brand filter off in the view model.
      leftFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          ((DentistAppointmentViewModel) viewModel).disableBrandFilter();
        }
      });
    }
    // Uses the same anchor as the right popup, so both open in the same area below linearLayout.
    leftFilterPopup.showAsDropDown(((ActivityDentistAppointmentBinding) binding).linearLayout);
  }

  public void dismissLeftFilterPopup() {
    if (leftFilterPopup != null && leftFilterPopup.isShowing()) {
      leftFilterPopup.dismiss();
    }
  }

}

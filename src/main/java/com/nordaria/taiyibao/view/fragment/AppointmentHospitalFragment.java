/*
 * Hospital appointment list screen with pull-to-refresh and a two-level filter popup. bindData
 * sets the toolbar title, the refresh colours and the view model. The view model drives the popup
 * through showFilterPopup and dismissPopup. The popup is built the first time it is shown and
 * reused after that, so it keeps the first call's filter data.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalBinding;
import com.nordaria.taiyibao.databinding.PopupDoubleLevelFilterBinding;
import com.nordaria.taiyibao.model.DoubleLevelFilterBean;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalFragmentViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupDoubleLevelFilterViewModel;
import com.nordaria.view.PKPopup;

public class AppointmentHospitalFragment extends BaseFragment {


    /**
     * Null until showFilterPopup first runs; dismissPopup does nothing before that.
     */
    private PKPopup popup;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_hospital;
    }

    @Override
    protected void bindData() {
        ((FragmentAppointmentHospitalBinding) binding).toolbar.setTitle(getString(R.string.appointment_hospital_title));
        ((FragmentAppointmentHospitalBinding) binding).toolbar.toolbar.setTitle("");   // 不显示默认title
        // 下拉刷新小圈颜色
        ((FragmentAppointmentHospitalBinding) binding).srlAppointmentHospital.setColorSchemeColors(-12873503);
        ((FragmentAppointmentHospitalBinding) binding).setViewModel((AppointmentHospitalFragmentViewModel) viewModel);
    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    protected AppointmentHospitalFragmentViewModel createViewModel(Bundle savedInstanceState) {
        return new AppointmentHospitalFragmentViewModel(this, (FragmentAppointmentHospitalBinding) binding);
    }

    /**
     * 隐藏弹窗
     */
    public void dismissPopup() {
        // Safe to call before the popup exists or while it is already hidden.
        if (popup != null){
            popup.dismiss();
        }
    }

    /**
     * 显示筛选popup
     */
    public void showFilterPopup(DoubleLevelFilterBean popupData) {
        // Only the first call's popupData reaches the popup's view model; later calls reuse that
        // popup and ignore their argument.
        if (popup == null){
            PopupDoubleLevelFilterBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_double_level_filter, null, false);
            // The context is cast to BaseActivity, so the host must be one.
            popupBinding.setViewModel(new PopupDoubleLevelFilterViewModel((BaseActivity) context, popupData, popupBinding));
            // Fills the screen; the final true makes the window focusable from the start.
            popup = new PKPopup(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popup.setFocusable(true);
            // The transparent background lets the layout itself draw the dimmed area around the
            // filter.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Anchored under the divider view, so the popup opens below the toolbar area.
        popup.showAsDropDown(((FragmentAppointmentHospitalBinding) binding).viewDivider);
    }
}

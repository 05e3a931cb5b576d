/*
 * Shows records with two filter popups that drop down below filterLayout. Each popup is inflated
 * once with its own view model and the title list passed in, then kept and reshown. clearLeftPopup
 * drops the left one so that the next showLeftPopup rebuilds it with new titles. Showing a popup
 * enables the opposite header text: the right popup enables leftText and the left popup enables
 * rightText. Dismissing or hiding a popup disables that text again, so both texts start and rest
 * disabled.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityRecordBinding;
import com.nordaria.taiyibao.databinding.PopupFilterLeftBinding;
import com.nordaria.taiyibao.databinding.PopupFilterRightBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterLeftViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterRightViewModel;
import com.nordaria.taiyibao.widget.PKPopup;

import java.util.List;

public class MyRecordActivity extends BaseActivity {
    /**
     * Both stay null until first shown; each popup's view model keeps the titles given on that
     * first call.
     */
    private PopupWindow leftPopup, rightPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * Both header texts are disabled before the view model is bound, matching the state where no
     * popup is open.
     */
    protected MyRecordViewModel createViewModel() {
        MyRecordViewModel viewModel = new MyRecordViewModel(this, (ActivityRecordBinding) binding);
        ((ActivityRecordBinding) binding).rightText.setEnabled(false);
        ((ActivityRecordBinding) binding).leftText.setEnabled(false);
        ((ActivityRecordBinding) binding).setViewModel(viewModel);
        return viewModel;
    }

    /**
     * titles reaches a new PopupFilterRightViewModel only when the popup is built; later calls
     * reuse the existing popup and ignore the argument.
     */
    public void showRightPopup(List<String> titles) {
        if (rightPopup == null) {
            PopupFilterRightBinding rightBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.popup_filter_right, null, false);
            PopupFilterRightViewModel popupFilterViewModel = new PopupFilterRightViewModel(this, titles, rightBinding);
            rightBinding.setViewModel(popupFilterViewModel);
            rightPopup = new PKPopup(rightBinding.getRoot(), ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            rightPopup.setFocusable(true);// 设置popupwindow可点击
            rightPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置popupwindow外部可点击
            // Height is reset to MATCH_PARENT after constructing with WRAP_CONTENT, so the popup
            // takes the full height available below the anchor instead of its content height.
            rightPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Runs on every dismissal, including outside touches and hideRightPopup, so leftText
            // is disabled however the popup closes.
            rightPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((ActivityRecordBinding) binding).leftText.setEnabled(false);
                }
            });
        }
        rightPopup.showAsDropDown(((ActivityRecordBinding) binding).filterLayout);
        ((ActivityRecordBinding) binding).leftText.setEnabled(true);
    }

    /**
     * Only drops the reference without dismissing, so an open left popup stays on screen. The next
     * showLeftPopup inflates a fresh popup with the titles it receives.
     */
    public void clearLeftPopup() {
        if (leftPopup != null) {
            leftPopup = null;
        }
    }

    /**
     * Mirrors showRightPopup for the left filter: it is built once from filterTitles, anchored to
     * filterLayout, and toggles rightText instead of leftText.
     */
    public void showLeftPopup(List<String> filterTitles) {
        if (leftPopup == null) {
            PopupFilterLeftBinding leftBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.popup_filter_left, null, false);
            PopupFilterLeftViewModel popupFilterViewModel = new PopupFilterLeftViewModel(this, filterTitles, leftBinding);
            leftBinding.setViewModel(popupFilterViewModel);
            leftPopup = new PKPopup(leftBinding.getRoot(), ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            leftPopup.setFocusable(true);// 设置popupwindow可点击
            leftPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置popupwindow外部可点击
            leftPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            leftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((ActivityRecordBinding) binding).rightText.setEnabled(false);
                }
            });
        }
        leftPopup.showAsDropDown(((ActivityRecordBinding) binding).filterLayout);
        ((ActivityRecordBinding) binding).rightText.setEnabled(true);
    }

    /**
     * Disables rightText even when the popup was never created, so this can be called before any
     * left popup exists.
     */
    public void hideLeftPopup() {
        if (leftPopup != null) {
            leftPopup.dismiss();
        }
        ((ActivityRecordBinding) binding).rightText.setEnabled(false);
    }

    /**
     * Like hideLeftPopup, but dismisses the right popup and disables leftText, even when no popup
     * was built.
     */
    public void hideRightPopup() {
        if (rightPopup != null) {
            rightPopup.dismiss();
        }
        ((ActivityRecordBinding) binding).leftText.setEnabled(false);
    }
}

/*
 * Hosts the "my messages" list and its mark-all-read popup. The view model opens the popup from
 * the options menu through showPopupMardReadWindow and closes it through dismissPopupWindow at the
 * end of markAllRead. The popup is built on first use and reused on later calls.
 */
package com.nordaria.taiyibao.home.message;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityMineMessageBinding;
import com.nordaria.taiyibao.databinding.PopupMarkReadBinding;

/**
 * 我的消息
 */
public class MineMessageActivity extends BaseActivity<ActivityMineMessageBinding, MineMessageViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    private PopupWindow popupMardReadWindow;

    @Override
    protected MineMessageViewModel bindData() {
        MineMessageViewModel viewModel = new MineMessageViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }

    public void showPopupMardReadWindow() {
        if (popupMardReadWindow == null) {
            PopupMarkReadBinding messagePopBinding = PopupMarkReadBinding.inflate(LayoutInflater.from(this), null, false);
            // The "mark read" text runs markAllRead, while tapping messageView only closes the
            // popup.
            messagePopBinding.tvMarkRead.setOnClickListener((v) -> {viewModel.markAllRead();});
            messagePopBinding.messageView.setOnClickListener((v) -> dismissPopupWindow());
            popupMardReadWindow = new PopupWindow(messagePopBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupMardReadWindow.setFocusable(true);
            // Together with setFocusable(true), a background drawable lets a touch outside the
            // popup dismiss it.
            popupMardReadWindow.setBackgroundDrawable(new ColorDrawable());
            popupMardReadWindow.setTouchable(true);
        }

        // Anchored just below messageLine each time it is shown.
        popupMardReadWindow.showAsDropDown(binding.messageLine);
    }

    public void dismissPopupWindow() {
        if (popupMardReadWindow != null) popupMardReadWindow.dismiss();
    }
}

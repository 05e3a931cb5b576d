/*
 * My messages screen that binds a MineMessageViewModel and opens a mark-as-read dropdown below the
 * title bar. The dropdown is a plain PopupWindow built on first use and reused afterwards, with
 * its own view model. The activity's view model and the popup's view model can close it through
 * dismissMarkReadPopup.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMineMessageBinding;
import com.nordaria.taiyibao.databinding.PopupMarkReadBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MineMessageViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupMarkReadViewModel;

public class MineMessageActivity extends BaseActivity {
  /**
   * Null until the first showMarkReadPopup call, then reused for the rest of the activity's life.
   */
  private PopupWindow markReadPopup;

  @Override protected int getLayoutId() {
    return R.layout.activity_mine_message;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  protected MineMessageViewModel initViewModel() {
    MineMessageViewModel vm = new MineMessageViewModel(this, (ActivityMineMessageBinding) binding);
    ((ActivityMineMessageBinding) binding).setViewModel(vm);
    return vm;
  }

  /**
   * The popup is built once with full width and wrapped height. It is focusable and touchable,
   * with an empty ColorDrawable as background. Later calls only re-show it.
   */
  public void showMarkReadPopup() {
    if (markReadPopup == null) {
      PopupMarkReadBinding markReadBinding =
          DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_mark_read, null, false);
      markReadBinding.setViewModel(new PopupMarkReadViewModel(this, markReadBinding));
      markReadPopup = new PopupWindow(markReadBinding.getRoot(),
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      markReadPopup.setFocusable(true);
      markReadPopup.setBackgroundDrawable(new ColorDrawable());
      markReadPopup.setTouchable(true);
    }
    // Anchored so it drops directly below titleBar.
    markReadPopup.showAsDropDown(((ActivityMineMessageBinding) binding).titleBar);
  }

  /**
   * Safe to call before the popup exists, since the null check turns it into a no-op.
   */
  public void dismissMarkReadPopup() {
    if (markReadPopup != null) markReadPopup.dismiss();
  }
}

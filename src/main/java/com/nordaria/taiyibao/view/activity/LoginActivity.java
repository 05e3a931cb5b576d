/*
 * Login screen. It binds a LoginViewModel, draws the verification-code countdown, and shows an
 * activation prompt. It also requires two back presses within two seconds before closing every
 * activity.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityLoginBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.LoginViewModel;
import com.nordaria.utils.ToastUtil;

import java.util.Date;

public class LoginActivity extends BaseActivity {
  /**
   * Time of the last back press that showed the exit hint, in epoch milliseconds. Zero means no
   * press has been recorded yet.
   */
  private long lastBackPressTime;

  @Override protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  protected LoginViewModel initViewModel() {
    LoginViewModel vm = new LoginViewModel(this, (ActivityLoginBinding) binding);
    ((ActivityLoginBinding) binding).setViewModel(vm);
    return vm;
  }


  /**
   * A countdown of 0 restores the idle label. Any other value, for example 45, is shown as the
   * seconds remaining.
   */
  public void updateCountdown(int countdown) {
    if (countdown == 0) {
      ((ActivityLoginBinding) binding).sendCodeText.setText("发送验证码");
      return;
    }
    ((ActivityLoginBinding) binding).sendCodeText.setText("倒计时(" + countdown + "s)");
  }

  public void showInvokeDialog() {

    // Not cancelable, so it closes only through its buttons. The positive button starts activation
    // through the view model, and the negative button just closes the dialog.
    new AlertDialog.Builder(context,R.style.AlertDialogCustom).setTitle(R.string.invoke)
        .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            ((LoginViewModel) viewModel).gotoActivation();
          }
        })
        .setNegativeButton(R.string.dialog_negative, null)
        .setCancelable(false)
        .create()
        .show();
  }


  @Override public void onBackPressedSupport() {
    Date now = new Date();
    if (lastBackPressTime == 0) {
      lastBackPressTime = now.getTime();
      ToastUtil.show(context, getString(R.string.click_to_back), Toast.LENGTH_SHORT);
      return;
    }
    // For example, if the first press is at t=10000 and the second at t=11500, the gap of 1500
    // passes through to exit. If the second press is at t=12500, the gap of 2500 restarts the
    // window and shows the hint again.
    if (now.getTime() - lastBackPressTime > 2000) {
      lastBackPressTime = now.getTime();
      ToastUtil.show(context, getString(R.string.click_to_back), Toast.LENGTH_SHORT);
      return;
    }
    // finishAll runs before the default back handling, so the other activities are closed as this
    // one goes.
    finishAll();
    super.onBackPressedSupport();
  }
}

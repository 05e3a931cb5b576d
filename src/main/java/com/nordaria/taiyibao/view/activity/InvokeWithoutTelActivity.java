/*
 * Invoke screen without a phone field. Its structure matches InvokeActivity: it binds an
 * InvokeWithoutTelViewModel and shows a single-button confirmation dialog that calls that view
 * model's goHome.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityInvokeWithoutTelBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.InvokeWithoutTelViewModel;

public class InvokeWithoutTelActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_invoke_without_tel;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * Creates the view model and attaches it to the binding. The returned instance is what the
   * dialog callback later casts back from viewModel.
   */
  protected InvokeWithoutTelViewModel initViewModel() {
    InvokeWithoutTelViewModel vm =
        new InvokeWithoutTelViewModel(this, (ActivityInvokeWithoutTelBinding) binding);
    ((ActivityInvokeWithoutTelBinding) binding).setViewModel(vm);
    return vm;
  }

  /**
   * The message becomes the dialog title. Only the positive button triggers goHome; dismissing by
   * back or by an outside tap closes the dialog without doing anything.
   */
  public void showConfirmDialog(String msg) {
    new AlertDialog.Builder(context, R.style.AlertDialogCustom).setTitle(msg)
        .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            ((InvokeWithoutTelViewModel) viewModel).goHome();
          }
        })
        .create()
        .show();
  }
}

/*
 * Invoke screen that binds an InvokeViewModel to its layout. On request from that view model it
 * shows a confirmation dialog whose only button sends the user home through the view model.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityInvokeBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel;

public class InvokeActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_invoke;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  protected InvokeViewModel initViewModel() {
    InvokeViewModel vm = new InvokeViewModel(this, (ActivityInvokeBinding) binding);
    ((ActivityInvokeBinding) binding).setViewModel(vm);
    return vm;
  }

  /**
   * Uses msg as the dialog title, with no body text. The positive button casts the base viewModel
   * field to InvokeViewModel, the type initViewModel creates. The dialog has no negative button
   * and stays cancelable, so back or an outside tap closes it without calling goHome.
   */
  public void showConfirmDialog(String msg) {
    new AlertDialog.Builder(context, R.style.AlertDialogCustom).setTitle(msg)
        .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            ((InvokeViewModel) viewModel).goHome();
          }
        })
        .create()
        .show();
  }
}

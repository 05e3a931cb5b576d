/*
 * Ties the version-info screen to a VersionViewModel and gives that view model a way to ask the
 * user before an update. The dialog's positive button calls back into the view model's
 * startUpdate.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityVersionInfoBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.VersionViewModel;

public class VersionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_info;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * The cast holds only if binding was inflated from activity_version_info, the layout that
     * getLayoutId returns.
     */
    protected VersionViewModel createViewModel() {
        VersionViewModel vm = new VersionViewModel(this, (ActivityVersionInfoBinding) binding);
        ((ActivityVersionInfoBinding) binding).setViewModel(vm);
        return vm;
    }

    /**
     * Shows a non-cancelable update prompt with the given title. positiveText labels the button that
     * calls startUpdate, while the negative button only closes. The cast assumes viewModel is the
     * VersionViewModel from bindData.
     */
    public void showUpdateDialog2(String title, String positiveText){
        // A new dialog is built on every call, so repeated calls stack several prompts. context is
        // the inherited field, and the custom AlertDialogCustom style is applied here.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(title)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((VersionViewModel) viewModel).startUpdate();
                    }
                })
                .setNegativeButton(R.string.dialog_negative, null)
                .setCancelable(false)
                .create().show();
    }
}

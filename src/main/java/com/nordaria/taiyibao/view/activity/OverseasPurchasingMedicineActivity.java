/*
 * Hosts a WebView page and supplies the native dialogs its view model asks for. Prompt, alert and
 * confirm dialogs answer the page's JsPromptResult or JsResult. A payment dialog runs with its own
 * view model, and a separate dialog asks the user to bind a phone number. The three page dialogs
 * share one AlertDialog.Builder made in createViewModel, so each call sets only the fields it
 * needs and every other setting stays as the previous call left it. Back presses walk the WebView
 * history before leaving.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.personal.setting.ReviseTelActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityOPMBinding;
import com.nordaria.taiyibao.databinding.DialogAkgbPayBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.OverseasPurchasingMedicineViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel;

public class OverseasPurchasingMedicineActivity extends BaseActivity {


    /**
     * Created in createViewModel, so the prompt, alert and confirm methods need bindData to have
     * run first.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Public field; showPayDialog creates a new one, together with a new dialog, whenever it or
     * payDialog is null.
     */
    public DialogAKGBPayViewModel payViewModel;
    private AlertDialog payDialog;
    private AlertDialog bindPhoneDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_o_p_m;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected OverseasPurchasingMedicineViewModel createViewModel() {
        OverseasPurchasingMedicineViewModel viewModel = new OverseasPurchasingMedicineViewModel(this,
                (ActivityOPMBinding) binding);
        ((ActivityOPMBinding) binding).setViewModel(viewModel);
        dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        return viewModel;
    }

    /**
     * OK confirms with the EditText's text, which is "" for an empty field; Cancel or a cancel
     * event calls cancel. A new EditText is made per call because a view can belong to only one
     * parent, and each create() attaches it to a new dialog.
     */
    public void showPromptDialog(String message, final JsPromptResult result) {
        final EditText input;
        input = new EditText(context);
        dialogBuilder.setTitle(message);
        dialogBuilder.setView(input);
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String value = input.getText().toString();
                result.confirm(value);
            }
        });
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * setView(null) and setNegativeButton(null, null) clear the input field and Cancel button that
     * a prompt or confirm may have left on the shared builder. OK then becomes the only button,
     * and its confirm releases the page's pending alert.
     */
    public void showAlertDialog(String message, final JsResult result) {
        dialogBuilder.setTitle(message);
        dialogBuilder.setView(null);
        dialogBuilder.setNegativeButton(null, null);
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    /**
     * OK calls confirm and Cancel or a cancel event calls cancel, so the page's confirm() receives
     * true or false. setView(null) removes an input field a prompt left on the shared builder.
     */
    public void showConfirmDialog(String message, final JsResult result) {
        dialogBuilder.setTitle(message);
        dialogBuilder.setView(null);
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * 显示支付弹窗
     */
    public void showPayDialog() {
        // The dialog and its view model are rebuilt together if either is null, so setting
        // payViewModel to null forces a fresh payment dialog on the next show; otherwise the same
        // instance is reshown. Back and outside touches do not close it, and hidePayDialog does.
        if (payDialog == null || payViewModel == null) {
            // This local binding shadows the activity's binding field, so inside this block it
            // refers only to the dialog_akgb_pay layout.
            DialogAkgbPayBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_akgb_pay, null, false);
            payViewModel = new DialogAKGBPayViewModel(this, binding);
            binding.setViewModel(payViewModel);
            payDialog = new AlertDialog.Builder(this)
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .create();
        }
        payDialog.show();
    }

    /**
     * 隐藏支付弹窗
     */
    public void hidePayDialog() {
        // Does nothing when the dialog was never built or is not showing.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * 显示绑定手机弹窗
     */
    public void showBindPhoneDialog() {
        // Built once and reused. Its positive button opens ReviseTelActivity with request code 1,
        // so the outcome arrives through onActivityResult, not in this method.
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setTitle("请您先绑定手机号!")
                    .setPositiveButton(R.string.dialog_positive,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(context, ReviseTelActivity.class);
                                    startActivityForResult(intent, 1);
                                }
                            })
                    .setNegativeButton(R.string.dialog_negative, null)
                    .setCancelable(false)
                    .create();
        }
        bindPhoneDialog.show();
    }

    /**
     * Each back press steps one page back in the WebView history; only when there is no history
     * does the press reach the base handling.
     */
    @Override
    public void onBackPressedSupport() {
        if (((ActivityOPMBinding) binding).webView.canGoBack()) {
            ((ActivityOPMBinding) binding).webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}

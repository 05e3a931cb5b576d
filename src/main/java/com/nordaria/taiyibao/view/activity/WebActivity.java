/*
 * Hosts a web page in a WebView and answers the page's JavaScript alert, confirm and prompt calls
 * with native dialogs built from one shared builder. It also shows a payment dialog backed by
 * DialogAKGBPayViewModel and a prompt that sends the user off to bind a phone number. Back presses
 * walk the WebView history before leaving the screen. An intent flag read at creation decides
 * whether the option-menu items are hidden.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityWebBinding;
import com.nordaria.taiyibao.databinding.DialogAkgbPayBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.WebViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel;
import com.nordaria.taiyibao.personal.setting.ReviseTelActivity;

public class WebActivity extends BaseActivity {
    /**
     * Shared by the alert, confirm and prompt dialogs. Settings left by one call carry over to the
     * next unless that call overwrites them.
     */
    private AlertDialog.Builder builder;
    /**
     * Read from the "optionMenuOn" intent extra in createViewModel. When it is true,
     * onPrepareOptionsMenu hides and disables every menu item.
     */
    public boolean optionMenuOn = false;
    private Menu menu;
    /**
     * This field is public, and setting it to null makes the next showPayDialog rebuild the dialog
     * along with a new view model.
     */
    public DialogAKGBPayViewModel payViewModel;
    private AlertDialog dialog;
    private AlertDialog phoneDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Does nothing until onPrepareOptionsMenu has stored a menu. After that it runs only when
     * optionMenuOn is true.
     */
    private void hideOptionMenuItems() {
        if(menu != null && optionMenuOn) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
                menu.getItem(i).setEnabled(false);
            }
        }
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected WebViewModel createViewModel() {
        // The extra is read here, before the menu is prepared, and defaults to false when it is
        // absent.
        optionMenuOn = getIntent().getBooleanExtra("optionMenuOn", false);
        WebViewModel vm = new WebViewModel(this, (ActivityWebBinding) binding);
        ((ActivityWebBinding) binding).setViewModel(vm);
        // The three JavaScript dialog methods depend on this builder, so none of them may be
        // called before createViewModel has run.
        builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        return vm;
    }

    @Override
    public void onBackPressedSupport() {
        // While the page has history, back goes to the previous page. Only when there is none does
        // the activity handle back itself.
        if (((ActivityWebBinding) binding).webView.canGoBack()) {
            ((ActivityWebBinding) binding).webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * The WebView waits for the JsPromptResult to be answered. Typing and pressing OK confirms it
     * with the text, and Cancel or backing out cancels it.
     */
    public void showPromptDialog(String title, final JsPromptResult result) {
        final EditText input = new EditText(context);
        builder.setTitle(title);
        builder.setView(input);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String input_str = input.getText().toString();
                // An empty field confirms with an empty string, not null.
                result.confirm(input_str);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        builder.create().show();
    }

    public void showAlertDialog(String title, final JsResult result) {
        builder.setTitle(title);
        // Clearing the view and the negative button removes what an earlier prompt or confirm left
        // on the shared builder. The earlier cancel listener is not cleared, however.
        builder.setView(null);
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        // This stays set on the shared builder, so prompt and confirm dialogs built later are not
        // cancelable either. Their cancel listeners then only fire if something dismisses them by
        // cancelling.
        builder.setCancelable(false);
        builder.create().show();
    }

    public void showPayDialog(){
        // The dialog is built once and reused. It is rebuilt only when the dialog or payViewModel
        // is missing.
        if (dialog == null || payViewModel == null) {
            DialogAkgbPayBinding b = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_akgb_pay, null, false);
            payViewModel = new DialogAKGBPayViewModel(this, b);
            b.setViewModel(payViewModel);
            // A plain builder is used here rather than the shared one, so the pay dialog takes
            // none of the JavaScript dialog settings, and it cannot be cancelled by back or by an
            // outside touch.
            dialog = new AlertDialog.Builder(this).setView(b.getRoot()).setCancelable(false).create();
        }
        dialog.show();
    }
    /**
     * The WebView waits for the JsResult. OK confirms it, and Cancel, or cancelling the dialog
     * while it is cancelable, cancels it.
     */
    public void showConfirmDialog(String title, final JsResult result) {
        builder.setTitle(title);
        builder.setView(null);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        builder.create().show();
    }
    /**
     * Acts only on the pay dialog, and only when it is currently showing.
     */
    public void dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    public void showBindPhoneDialog() {
        // The dialog is built once and shown again on later calls.
        if (phoneDialog == null) {
            phoneDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setTitle("请您先绑定手机号!")
                    .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ReviseTelActivity here resolves to the imported personal.setting
                            // class, not the one in this package, because a single-type import
                            // shadows same-package types. The result arrives under request code 1.
                            Intent intent = new Intent(context, ReviseTelActivity.class);
                            startActivityForResult(intent, 1);
                        }
                    }).setNegativeButton(R.string.dialog_negative, null).setCancelable(false).create();
        }
        phoneDialog.show();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is kept so hideOptionMenuItems can reach it. The items are hidden each time the
        // menu is prepared, which happens before it is shown.
        this.menu = menu;
        hideOptionMenuItems();
        return super.onPrepareOptionsMenu(menu);
    }

}

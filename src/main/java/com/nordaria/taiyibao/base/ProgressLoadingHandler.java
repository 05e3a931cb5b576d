package com.nordaria.taiyibao.base;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * LoadingHandler shown as a ProgressDialog. create builds the dialog for a screen and keeps it
 * while the screen stays the same; showLoading before any create does nothing.
 */
public class ProgressLoadingHandler implements LoadingHandler {
    private Context context;
    private ProgressDialog dialog;

    @Override
    public void create(Context context) {
        if (context == null || context == this.context) {
            return;
        }
        dismissLoading();
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showLoading(String msg) {
        if (dialog == null) {
            return;
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Reference-counted progress dialog shared by overlapping requests. create builds a dialog for a
 * context if none exists, each showLoading on an existing dialog raises the count, and each
 * dismissLoading lowers it. The dialog closes when the count reaches zero. create must run first,
 * since showLoading does nothing without a dialog.
 */
package com.nordaria.taiyibao.net;

import android.app.ProgressDialog;
import android.content.Context;

import com.nordaria.taiyibao.base.LoadingHandler;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

public class NetLoading implements LoadingHandler {
    private static final String TAG = "NetLoading";
    private ProgressDialog pDialog;
    private int count = 0;

    private void initDialog(android.content.Context context) {
        PKLogUtil.d(TAG, "init dialog: " + context);

        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        // If the user cancels with back, this clears the dialog and the count, so pending dismiss
        // calls do nothing and the next create builds a new dialog.
        pDialog.setOnDismissListener(d -> {
            pDialog = null;
            count = 0;
        });
    }

    @Override
    public void create(Context context) {
        if (context == null) return;
        if (pDialog == null) {
            initDialog(context);
        }
    }


    @Override
    public void dismissLoading() {
        // For example, after two shows the first dismiss leaves count 1 with the dialog open, and
        // the second closes it.
        if (!(count <= 0 || pDialog == null)){
            count--;
            PKLogUtil.d(TAG, "dismiss loading: count="+count);
            try {
                if (count == 0) {
                    if (pDialog != null) {
                        pDialog.dismiss();
                        pDialog = null;
                    }
                }
            } catch (Exception e) {
                PKLogUtil.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        if (pDialog == null) {
            return;
        }
        try {
            pDialog.setMessage(StringUtil.isNull(msg) ? "加载中" : msg);
            pDialog.show();
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
        }

        // The count rises even when show threw, so each show still needs a matching dismiss.
        count++;

        PKLogUtil.d(TAG, "show loading: count="+count);
    }

}

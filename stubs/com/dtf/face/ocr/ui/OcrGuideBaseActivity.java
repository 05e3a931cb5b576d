/* Stand-in for the face/OCR SDK's base OCR screen com.dtf.face.ocr.ui.OcrGuideBaseActivity (not served by any
 * registry). Its callers (the SDK's extracted inner classes in elnedor/) use the SDK's shrunk member names, kept here:
 * e = the screen's handler, a(code) = end the OCR with an error code (result RESULT_CANCELED, extra "errorCode"),
 * a(cancelable, listener) = ask whether to leave, i() = the user leaves. */
package com.dtf.face.ocr.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dtf.face.ui.overlay.CommAlertOverlay;

import constants.ErrorCode;

public class OcrGuideBaseActivity extends Activity {
    public final Handler e = new Handler(Looper.getMainLooper());

    public void a(String errorCode) {
        setResult(RESULT_CANCELED, new Intent().putExtra("errorCode", errorCode));
        finish();
    }

    public void a(boolean cancelable, final CommAlertOverlay.d_2 listener) {
        new AlertDialog.Builder(this)
                .setMessage("确定退出身份证识别吗？")
                .setCancelable(cancelable)
                .setPositiveButton("退出", (d, w) -> listener.onConfirm())
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .show();
    }

    public void i() {
        a(ErrorCode.ZCODE_USER_BACK);
    }
}

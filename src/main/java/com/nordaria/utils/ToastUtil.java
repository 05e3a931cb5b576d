/*
 * Shows centered toasts whose text carries a fixed prefix. The shorter overloads default to the
 * application context from CoreUtil.getApp and to the short duration.
 */
package com.nordaria.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/***
 * Toast工具类。
 */

public class ToastUtil {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static void show(int resId) {
        // getString runs before the core method's null check, so this overload needs
        // CoreUtil.getApp to return a context.
        Context context = CoreUtil.getApp();
        show(context, context.getString(resId));
    }

    public static void show(String msg) {
        show(CoreUtil.getApp(), msg);
    }

    public static void show(Context context, String msg) {
        show(context, msg, LENGTH_SHORT);
    }

    /***
     * 显示"太医保"的Toast
     *
     * @param context
     * @param msg
     * @param duration
     */
    public static void show(Context context, String msg, int duration) {
        // A null context or an empty message shows nothing.
        if (context == null || StringUtil.isNull(msg)) {
            return;
        }

        // Created with empty text; setText then sets the prefixed message.
        Toast toast = Toast.makeText(context, "", duration);
        toast.setText("太医保：" + msg);
        // Center gravity with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}

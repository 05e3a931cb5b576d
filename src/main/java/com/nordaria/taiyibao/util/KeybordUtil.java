/*
 * Hides or shows the soft keyboard through the system InputMethodManager. Closing uses the window
 * token of the activity's decor view, and showing focuses the given view before asking for input.
 */
package com.nordaria.taiyibao.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeybordUtil {

    private static final String TAG = "KeybordUtil";

    public static void closeKeybord(Activity context) {
        // The token comes from the whole window's decor view, so this hides the keyboard whichever
        // view has focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 显示输入框
     * @param context       上下文
     * @param editText      需获取焦点的输入框
     */
    public static void showInput(Context context, View editText){
        // Null arguments are ignored silently.
        if (context == null || editText == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus is requested first because showSoftInput acts on the view that is to
                // receive input.
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            }
        } catch (Exception e) {
            // Failures are only logged, and PKLogUtil drops the entry when the exception message
            // is null.
            PKLogUtil.e(TAG, e.getMessage(), e);
        }
    }
}

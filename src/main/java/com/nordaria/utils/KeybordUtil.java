/*
 * Hides and shows the soft keyboard in two ways: through the InputMethodManager system service,
 * keyed by a window token or a focused view, and through the AndroidX
 * WindowInsetsControllerCompat, which toggles the IME inset type. Each method returns quietly on a
 * null argument, and the two InputMethodManager methods catch failures and log them through
 * PKLogUtil instead of throwing.
 */
package com.nordaria.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class KeybordUtil {
    private final static String TAG = "KeybordUtil";

    /*当布局软件弹到输入框按钮的时候,关闭软键盘*/
    public static void closeKeybord(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                // The decor view's token identifies the whole activity window, so no focused child
                // view is needed; flag 0 sets no extra hide conditions.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
        }
    }


    public static void hide(Activity activity) {
        if (activity != null) {
            // The controller lookup may return null, and then nothing is hidden.
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsetsCompat.Type.ime());
            }
        }
    }


    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public static void hideSoftInput(View view) {
        if (view != null) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                // Focus is requested before hiding, as in showSoftInput, so both insets methods
                // leave the given view focused.
                view.requestFocus();
                windowInsetsController.hide(WindowInsetsCompat.Type.ime());
            }
        }
    }

    //弹出输入法
    public static void showInput(Context context, View view) {
        try {
            if (context == null || view == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // InputMethodManager shows the keyboard only for the view that currently has
                // focus, so focus is requested first; flag 0 asks for neither forced nor implicit
                // mode.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 显示软键盘
     *
     * @param view
     */
    public static void showSoftInput(View view) {
        if (view != null) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                view.requestFocus();
                // Unlike showInput, this path catches no exception.
                windowInsetsController.show(WindowInsetsCompat.Type.ime());
            }
        }
    }
}

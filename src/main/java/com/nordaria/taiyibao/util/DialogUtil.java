/*
 * Builds the app's dialogs from three widget classes: CustomDialog with title, message,
 * sub-message and ok/cancel buttons, CommonDialog for one- or two-button prompts, and
 * CommonTipDialog for a titled tip. The CommonDialog helpers install their own bottom-button
 * listener, which dismisses the dialog before forwarding the click to the caller's listener, and
 * that listener may be null. getPKCustomDialog only builds its dialog. The others call show
 * themselves, though showSingleCustomDialog does so only for a live activity.
 */
package com.nordaria.taiyibao.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.taiyibao.widget.CommonTipDialog;
import com.nordaria.taiyibao.widget.CustomDialog;
import com.nordaria.utils.StringUtil;

/**
 * 对话框封装
 */
public class DialogUtil {

    /**
     * 功能描述： 获取一个自定义的dialog
     */
    public static CustomDialog getPKCustomDialog(Activity context,
                                                 String title,
                                                 String msg,
                                                 String subMsg,
                                                 String cancelStr,
                                                 String okStr,
                                                 DialogInterface.OnClickListener okOnClick,
                                                 DialogInterface.OnClickListener cancelOnClick) {
        // Returned unshown, so the caller must call show, unlike showPKCustomDialog, which builds
        // the same dialog and shows it at once.
        return new CustomDialog(context)
                .setTitle(title)
                .setMessage(msg)
                .setSubMessage(subMsg)
                .setCancelBtnStr(cancelStr)
                .setOkBtnStr(okStr)
                .setOkClickListener(okOnClick)
                .setCancelClickListener(cancelOnClick);
    }

    /**
     * The caller's listener is wrapped rather than passed through, so each button press dismisses
     * the dialog even when clickListener is null.
     */
    public static CommonDialog showDoubleCustomDialog(
            Context context,
            String title, String msg,
            final CommonDialog.DialogClickListener clickListener) {
        // Declared final so the anonymous listener can capture and dismiss this same instance.
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title).setMessage(msg).
                setOnClickBottomListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        // The dismiss runs before the caller's callback, so a callback that opens
                        // another dialog does so after this one is closed.
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onNegtiveClick();
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onPositiveClick();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * Same as the overload above, but it also sets the negative and positive button texts.
     */
    public static CommonDialog showDoubleCustomDialog(
            Context context,
            String title, String msg,
            String negtiveStr, String positiveStr,
            final CommonDialog.DialogClickListener clickListener) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title).setMessage(msg)
                .setNegtive(negtiveStr)
                .setPositive(positiveStr)
                .setOnClickBottomListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onNegtiveClick();
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onPositiveClick();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * 功能描述：显示一个自定义的dialog
     */
    public static void showPKCustomDialog(Activity context,
                                          String title,
                                          String msg,
                                          String subMsg,
                                          String cancelStr,
                                          String okStr,
                                          DialogInterface.OnClickListener okOnClick,
                                          DialogInterface.OnClickListener cancelOnClick) {
        new CustomDialog(context)
                .setTitle(title)
                .setMessage(msg)
                .setSubMessage(subMsg)
                .setCancelBtnStr(cancelStr)
                .setOkBtnStr(okStr)
                .setOkClickListener(okOnClick)
                .setCancelClickListener(cancelOnClick)
                .show();
    }

    /**
     * 功能描述：显示一个自定义的dialog
     */
    public static CommonDialog showSingleCustomDialog(Activity activity,
                                                      String title, String msg, String positiveStr,
                                                      View.OnClickListener clickListener) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(title).setSignle(true).
                setMessage(msg);
        // The positive text is set only when positiveStr is non-empty; otherwise whatever label
        // CommonDialog already has is kept.
        if (StringUtil.isNotNull(positiveStr)) {
            dialog.setPositive(positiveStr);
        }
        dialog.setOnClickBottomListener(
                new CommonDialog.DialogClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        // The negative click only dismisses and never reaches clickListener.
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (clickListener != null) {
                            // Forwarded with a null View, so the listener receives null as its
                            // argument.
                            clickListener.onClick(null);
                        }
                    }
                });
        // Skipped when the activity is null or finishing, since showing a window for a finishing
        // activity can fail. The dialog is still returned, unshown.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 功能描述：显示一个自定义的dialog
     */
    public static void showSingleDialog(Context context,
                                        String title,
                                        String msg,
                                        String subMsg,
                                        String okStr,
                                        DialogInterface.OnClickListener okOnClick) {
        // Only the ok button's text and listener are set; no cancel text or cancel listener is
        // given.
        new CustomDialog(context)
                .single()
                .setTitle(title)
                .setMessage(msg)
                .setSubMessage(subMsg)
                .setOkBtnStr(okStr)
                .setOkClickListener(okOnClick)
                .show();
    }

    /**
     * 功能描述：显示一个自定义的dialog
     */
    public static void showTipDialog(Context context,
                                        String title,
                                        CharSequence msg) {
        // The message is a CharSequence, so styled text passes straight to setMessage.
        new CommonTipDialog(context)
                .setTitle(title)
                .setMessage(msg)
                .show();
    }

}

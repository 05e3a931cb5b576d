/*
 * Builds the SDK's alert dialogs and routes their button taps. Each public method shows its dialog
 * inside a try block; all of them are non-cancelable except the main-user notice. If the dialog
 * cannot be shown, the two edit-member alerts open the edit route directly, while the rest only
 * log. Button handlers call the optional listener first and then dismiss the dialog.
 * bindProtocolText wires the consent text used by the call dialog so that it opens the agreement
 * page.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.orhanobut.logger.Logger;

public final class DialogHelper {
    public static void alertEditMember(Context context, HHUserPro user) {
        try {
            // Uses the framework AlertDialog with the SDK dialog style: cancel only closes, while
            // confirm closes and opens member editing.
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member)
                    .setNegativeButton(R.string.hh_cancel, DialogHelper::dismissEditDialog)
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dlg, which) -> confirmEditMember(context, user, dlg, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            // If the dialog cannot be shown, the user is still sent straight to the edit page, so
            // the edit step still happens.
            Logger.e("alert EditMember Error:" + e.getMessage());
            // go edit page
            SDKRoute.editMember(context, user);
        }
    }

    /**
     * Same shape as alertEditMember, but it uses a service-specific message and the
     * editMemberAndNotCall route, both on confirm and when showing fails.
     */
    public static void alertEditMemberForService(Context context, HHUserPro user) {
        try {
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member_for_service)
                    .setNegativeButton(R.string.hh_cancel, DialogHelper::dismissServiceEditDialog)
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dlg, which) -> confirmServiceEditMember(context, user, dlg, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alert EditMember Error:" + e.getMessage());
            // go edit page
            SDKRoute.editMemberAndNotCall(context, user);
        }
    }

    /**
     * Uses the AndroidX builder and stays cancelable, so back or an outside touch also closes it;
     * a failure is only logged.
     */
    public static void alertOnlyForMainUser(Context context) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setMessage(R.string.hh_third_service_cannot_for_member)
                    .setPositiveButton(R.string.hh_alert_i_known, DialogHelper::dismissMainUserAlert)
                    .setCancelable(true)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * This variant takes a string resource id and the next one takes text. Both dialogs stay open
     * until the single button is tapped, which calls submit.
     */
    public static void alertWith1Button(Context context, int msg, SubmitListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setPositiveButton(R.string.hh_alert_i_known, (d, w) -> DialogHelper.submitSingleButton(listener, d, w))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void alertWith1Button(Context context, String msg, SubmitListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setPositiveButton(R.string.hh_alert_i_known, (d, w) -> DialogHelper.submitStringButton(listener, d, w))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * Button labels are resource ids here; submit follows the positive button and cancel follows
     * the negative one.
     */
    public static void alertWith2Button(Context context, int msg, int button1, int button2, SubmitCancelListener listener) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(msg)
                    .setPositiveButton(button1, (d, w) -> DialogHelper.submitTwoButtonPositive(listener, d, w))
                    .setNegativeButton(button2, (d, w) -> DialogHelper.cancelTwoButtonNegative(listener, d, w))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void alertWith2Button(Context context, String msg, String button1
            , String button2, SubmitCancelListener listener) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setPositiveButton(button1 == null ? context.getResources().getString(R.string.hh_alert_common_submit) : button1,
                            (d, w) -> DialogHelper.submitDialogPositive(listener, d, w))
                    .setNegativeButton(button2 == null ? context.getResources().getString(R.string.hh_alert_common_cancel) : button2,
                            (d, w) -> DialogHelper.cancelDialogNegative(listener, d, w))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * Every handler below ignores its which argument.
     */
    private static void dismissEditDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void confirmEditMember(Context context, HHUserPro user, DialogInterface dlg, int which) {
        dlg.dismiss();
        SDKRoute.editMember(context, user);
    }

    private static void dismissServiceEditDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void confirmServiceEditMember(Context context, HHUserPro user, DialogInterface dlg, int which) {
        dlg.dismiss();
        SDKRoute.editMemberAndNotCall(context, user);
    }

    private static void dismissMainUserAlert(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The listener is optional, and when it is null the button just closes the dialog. The
     * callback runs before dismiss, while the dialog is still open.
     */
    private static void submitSingleButton(SubmitListener listener, DialogInterface dialogInterface, int i) {
        if (listener != null) listener.submit();
        dialogInterface.dismiss();
    }

    private static void submitStringButton(SubmitListener listener, DialogInterface dialogInterface, int i) {
        if (listener != null) listener.submit();
        dialogInterface.dismiss();
    }

    private static void submitTwoButtonPositive(SubmitCancelListener listener, DialogInterface dialogInterface, int i) {
        if (listener != null) listener.submit();
        dialogInterface.dismiss();
    }

    private static void cancelTwoButtonNegative(SubmitCancelListener listener, DialogInterface dialogInterface, int i) {
        if (listener != null) listener.cancel();
        dialogInterface.dismiss();
    }

    private static void submitDialogPositive(SubmitCancelListener listener, DialogInterface dialogInterface, int i) {
        if (listener != null) listener.submit();
        dialogInterface.dismiss();
    }

    private static void cancelDialogNegative(SubmitCancelListener listener, DialogInterface dialogInterface, int i) {
        if (listener != null) listener.cancel();
        dialogInterface.dismiss();
    }

    private static void openAgreement(View v) {
        // Uses the tapped view's context to open the agreement page through the SDK browser route.
        SDKRoute.browser(v.getContext(), "https://sec.vendor.example/patient_web/agreement/index.html");
    }

    /**
     * A null view is ignored, and the whole text view, not a span within it, is the click target.
     */
    static void bindProtocolText(TextView tv) {
        if (tv == null) {
            return;
        }
        // 设置同意协议
        tv.setText(R.string.hh_call_protocol_str);
        tv.setOnClickListener(DialogHelper::openAgreement);
    }

    /**
     * Callback for the one-button alerts.
     */
    public interface SubmitListener {
        void submit();
    }

    /**
     * Callback for the two-button alerts: submit maps to the positive button and cancel to the
     * negative one.
     */
    public interface SubmitCancelListener {
        void submit();

        void cancel();
    }
}

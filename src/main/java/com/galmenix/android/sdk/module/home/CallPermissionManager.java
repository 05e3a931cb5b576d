/*
 * Starts a call only once the app holds the needed permission, keeping the state shared between
 * one request and its result in a lazily created singleton. start stores a weak reference to the
 * Activity and then either runs the callback at once or asks for permissions and keeps the
 * callback. The Activity's permission-result handler then calls permissionResult, which checks
 * again and either starts the call or shows a dialog that leads to the permission settings.
 * permissionResult always calls release afterwards, so each request needs its own start.
 */
package com.galmenix.android.sdk.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.permission.PermissionUtils;

import java.lang.ref.WeakReference;

import tips.TipsHelper;

public class CallPermissionManager {
    /**
     * Created on first use; every caller shares this one instance and its state.
     */
    private static CallPermissionManager instance;
    private final TipsHelper mTips = new TipsHelper();
    /**
     * Holds the callback only while a permission request is pending; start sets it and release
     * clears it.
     */
    private PermissionCallback2 permissionResult;

    public interface PermissionCallback2 {
        public void startCall();
    }

    public static CallPermissionManager getInstance() {
        if (instance == null) instance = new CallPermissionManager();
        return instance;
    }

    public void release() {
        if (mContext != null) {
            mContext.clear();
        }
        mContext = null;
        permissionResult = null;
    }

    private static void openPermissionSettings(Context ctx, DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.goPermissionSetting(ctx);
    }

    public void permissionResult() {
        // If start was never given an Activity, or that Activity has since been collected, nothing
        // is shown, but the state is still released below.
        if (null != mContext && null != mContext.get()) {
            if (PermissionUtils.havePermission(mContext.get())) {
                if (null != permissionResult) {
                    permissionResult.startCall();
                }
            } else {
                showPermissionTips();
            }
        }

        release();
    }

    /**
     * Reached only from permissionResult while mContext is set. The dialog cannot be cancelled, so
     * the user must press the settings button to close it.
     */
    private void showPermissionTips() {
        if (null != mContext.get()) {
            Context ctx = mContext.get();
            new AlertDialog.Builder(ctx)
                    .setMessage(R.string.hp_call_permission_tips)
                    .setPositiveButton(ctx.getString(R.string.hh_permission_alert_setting), (dialog, which) -> {
                        openPermissionSettings(ctx, dialog, which);
                    }).setCancelable(false).show();
        }
    }

    /**
     * Weak reference, so the singleton does not keep a finished Activity alive.
     */
    private WeakReference<Activity> mContext = null;

    public void start(Context ctx, PermissionCallback2 listener) {
        // Any other Context is ignored: no callback, no permission request, no stored state.
        if (ctx instanceof Activity) {
            Activity mContext = (Activity) ctx;
            this.mContext = new WeakReference<Activity>(mContext);
            if (PermissionUtils.havePermission(ctx)) {
                if (null != listener) {
                    listener.startCall();
                }
                // Drops a callback left by an earlier pending request, so a later permissionResult
                // cannot start a second call.
                this.permissionResult = null;
            } else {
                PermissionUtils.askForPermissions(mContext);
                this.permissionResult = listener;
            }
        }
    }
}

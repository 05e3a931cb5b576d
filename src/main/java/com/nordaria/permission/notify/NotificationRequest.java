/*
 * Checks whether notifications are enabled and reports the outcome to an Action listener. When
 * they are disabled, the rationale decides what happens: executeRationale registers this request
 * and opens the notification step of PermissionActivity, and cancelRationale reports a denial.
 * onRequestPermissionsResult then checks again and reports the result. Each outcome removes the
 * registration first.
 */
package com.nordaria.permission.notify;

import com.nordaria.permission.PermissionManager;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.permission.core.IPermission;
import com.nordaria.permission.core.PermissionActivity;
import com.nordaria.permission.listener.Action;
import com.nordaria.permission.listener.Rationale;
import com.nordaria.permission.source.Source;

/**
 * 进行通知栏权限的处理
 */
public class NotificationRequest implements Rationale.RequestExecutor, IPermission {

    private final Source mSource;
    private Action<Void> mListener;
    /**
     * There is no default here: with no rationale set, disabled notifications are reported as
     * denied at once and no settings screen opens.
     */
    private Rationale<Void> mRationale;

    public NotificationRequest(Source source) {
        mSource = source;
    }

    public NotificationRequest listener(Action<Void> listener) {
        mListener = listener;
        return this;
    }

    public NotificationRequest rationale(Rationale<Void> rationale) {
        mRationale = rationale;
        return this;
    }

    public void request() {

        // Uses the source's context directly, without InstallRequest's fallback to the application
        // context.
        if (PermissionUtils.isNotificationEnable(mSource.getContext())) {
            onSuccess();
        } else {
            if (mRationale != null) {
                mRationale.rationale(mSource.getContext(), null, this);
            } else {
                onFail();
            }
        }
    }


    @Override
    public void executeRationale() {
        // The value returned by PermissionManager.put is passed to the activity, and the entry
        // stays until onSuccess or onFail removes it.
        PermissionActivity.notification(mSource.getContext(), PermissionManager.put(this));
    }

    @Override
    public void onRequestPermissionsResult() {
        if (PermissionUtils.isNotificationEnable(mSource.getContext())) {
            onSuccess();
        } else {
            onFail();
        }
    }

    /**
     * Removes the registration before notifying the listener; when the listener is null the
     * outcome is dropped.
     */
    private void onSuccess() {
        PermissionManager.remove(this);
        if (mListener != null) {
            mListener.onSuccess(null);
        }
    }

    private void onFail() {
        PermissionManager.remove(this);
        if (mListener != null) {
            mListener.onDenied(null);
        }
    }

    @Override
    public void cancelRationale() {
        onFail();
    }
}

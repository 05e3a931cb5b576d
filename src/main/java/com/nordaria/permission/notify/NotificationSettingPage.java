/*
 * Opens the notification settings step through PermissionActivity, registered in
 * PermissionManager. When the result comes back, it removes itself and runs the callback without
 * saying whether notifications were enabled.
 */
package com.nordaria.permission.notify;

import com.nordaria.permission.PermissionManager;
import com.nordaria.permission.core.PermissionActivity;
import com.nordaria.permission.setting.SettingPage;
import com.nordaria.permission.source.Source;

/**
 * 通知权限
 */
public class NotificationSettingPage implements SettingPage {

    protected final Source mSource;
    protected Action mAction;

    public NotificationSettingPage(Source source) {
        mSource = source;
    }

    /**
     * The callback is read only when the result arrives, so it may be set at any time before then.
     */
    @Override
    public SettingPage onCallBack(Action callBack) {
        mAction = callBack;
        return this;
    }

    @Override
    public void start() {
        PermissionActivity.notification(mSource.getContext(), PermissionManager.put(this));
    }

    @Override
    public void onRequestPermissionsResult() {
        // Whether notifications are now enabled is not checked here; the callback has to check
        // that itself.
        PermissionManager.remove(this);
        if (mAction != null) {
            mAction.onAction();
        }
    }

}

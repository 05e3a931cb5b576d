/*
 * Creates request and settings-page objects for one caller. The constructor stores a Source, and
 * each factory method builds a new object on that same Source. Nothing is cached between calls.
 */
package com.nordaria.permission;

import com.nordaria.permission.install.InstallRequest;
import com.nordaria.permission.notify.NotificationRequest;
import com.nordaria.permission.notify.NotificationSettingPage;
import com.nordaria.permission.setting.SettingPage;
import com.nordaria.permission.source.Source;

public class Options {
    private final Source mSource;

    public Options(Source source) {
        this.mSource = source;
    }

    public InstallRequest install() {
        return new InstallRequest(mSource);
    }

    public NotificationRequest notification() {
        return new NotificationRequest(mSource);
    }

    /**
     * Only the NOTIFICATION type is supported. Any other type, including null, throws a
     * RuntimeException, so callers must pass NOTIFICATION explicitly.
     */
    public SettingPage setting(SettingPage.TYPE type) {
        if (type == SettingPage.TYPE.NOTIFICATION) {
            return new NotificationSettingPage(mSource);
        }else {
            throw new RuntimeException("权限：必须传设置页面类型");
        }
    }

}

package com.nordaria.permission.setting;

import com.nordaria.permission.core.IPermission;

/**
 * 权限设置页面
 */
public interface SettingPage extends IPermission {

    enum TYPE {
        /**
         * 运行时权限
         */
        RUNTIME,

        /**
         * 写入系统设置
         */
        WRITE_SETTING,

        /**
         * 悬浮窗
         */
        OVERLAY,

        /**
         * 通知权限
         */
        NOTIFICATION
    }

    /**
     * 获取权限设置回调
     *
     * @param callBack {@link Action}
     * @return {@link SettingPage}
     */
    SettingPage onCallBack(Action callBack);

    /**
     * 打开权限设置
     */
    void start();

    /**
     * 权限设置回调
     */
    interface Action {
        /**
         * Carries no result. Receivers check the permission themselves.
         */
        void onAction();
    }
}

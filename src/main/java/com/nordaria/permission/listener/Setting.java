/*
 * Hook for a settings prompt; the implementation calls execSetting to open the settings or
 * cancelSetting to stop.
 */
package com.nordaria.permission.listener;

import android.content.Context;

/**
 * 外部请求权限，统一处理结果
 *
 * @param <T> permission
 */
public interface Setting<T> {

    void showSetting(Context context, T data, SettingExecutor executor);

    interface SettingExecutor {

        void execSetting();

        void cancelSetting();
    }
}

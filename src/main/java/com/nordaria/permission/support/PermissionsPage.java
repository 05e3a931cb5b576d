/*
 * Supplies the Intent that opens a permission settings screen. PageType names two page kinds: the
 * system settings page and a dedicated manager page. settingIntent is declared to throw, so
 * callers must handle an exception.
 */
package com.nordaria.permission.support;

import android.content.Intent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PermissionsPage {

    String PACK_TAG = "package";

    /**
     * The IntDef with SOURCE retention lets lint check that annotated ints are 0 or 1; nothing is
     * kept at runtime.
     */
    @IntDef({PageType.ANDROID_SETTING_PAGE,PageType.MANAGER_PAGE})
    @Retention(RetentionPolicy.SOURCE)
    @interface PageType{
        /**
         * 使用Android系统权限设置页面
         */
        int ANDROID_SETTING_PAGE = 0;

        /**
         * 使用专门对接的管理页面
         */
        int MANAGER_PAGE = 1;
    }

    /**
     * 得到跳转设置页面的intent
     *
     * @return intent
     */
    @NonNull
    Intent settingIntent() throws Exception;
}

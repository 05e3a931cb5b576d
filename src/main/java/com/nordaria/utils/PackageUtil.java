/*
 * Reads facts from PackageManager about the running app and other installed packages: the app's
 * label and version name, another package's ApplicationInfo, whether a package is installed, and
 * the current process name. The lookups catch exceptions and fall back to an empty string, the
 * caller's default or null instead of throwing; isAvailable has no such catch.
 */
package com.nordaria.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtil {
    /**
     * 返回当前程序名称
     */
    public static String getAppName(Context context) {
        String verName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                // labelRes is the string resource id of the manifest label. When the label is a
                // literal it is 0, getString then throws, and the catch leaves the empty result.
                int labelRes = packageInfo.applicationInfo.labelRes;
                verName = context.getResources().getString(labelRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static String getCurrentProcessName() {
        String name = null;
        // From API 28 the public Application.getProcessName is used; older releases fall back to
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            try {
                // Loads the framework class with the Application class loader without initialising
                // it, then calls currentProcessName reflectively with a null receiver; any
                // Throwable is logged and name stays null.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                        .getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null);
                // instanceof also rejects a null result, which leaves name null.
                if (invoke instanceof String) {
                    name = (String) invoke;
                }
            } catch (Throwable throwable) {
                PKLogUtil.e("App", throwable.getMessage(), throwable);
            }

        }
        return name;
    }

    public static String getVersionName(Context context) {
        // The fallback version name is an empty string.
        return getVersionName(context, "");
    }

    /**
     * 返回当前程序版本名。
     *
     * @param context
     * @param defaultVersionName 1.0.0
     * @return
     */
    public static String getVersionName(Context context, String defaultVersionName) {
        String versionName = defaultVersionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest sets none, and in that case null replaces the
            // default.
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
            // Only the message is logged, through the two-argument form, so a null message logs
            // nothing.
            PKLogUtil.e("pkb", "version name exception: " + ex.getMessage());
        }
        return versionName;
    }

    @Nullable
    public static ApplicationInfo getPackageInfo(Context context, String packageName, int flag) {
        try {
            // The flag goes straight to getPackageInfo. A missing package throws
            // NameNotFoundException, which is swallowed and turned into null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, flag);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.applicationInfo;
        } catch (Exception throwable) {
        }
        return null;
    }

    public static boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName);
    }

}

/*
 * Reads the app's version name, caching the PackageInfo in a static field after the first lookup.
 * It also compares dotted numeric version strings to decide whether a newer version should be
 * announced.
 */
package com.nordaria.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nordaria.taiyibao.base.BaseActivity;

public class VersionUtil {

    private static PackageInfo packageInfo;
    private static PackageManager packageManager;

    /**
     * 方法描述：getVersion方法, 获取本地软件版本号
     * @param ctx
     * @return String
     * @see VersionUtil
     */
    public static String getVersionName(Context ctx) throws PackageManager.NameNotFoundException {
        // Cached once per process, so later calls ignore ctx and the first context's package
        // decides the result.
        if(null == packageInfo) {
           if(null == packageManager) {
               packageManager = ctx.getPackageManager();
           }
           packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
        }

        return packageInfo.versionName;
    }

    public static boolean needNotify(BaseActivity baseActivity,String apkversionName) throws PackageManager.NameNotFoundException {
        // Delegates with the current version taken from the activity's getVersionName.
        return needNotify(baseActivity, baseActivity.getVersionName(), apkversionName);
    }

    /**
     * The same comparison with the current version given: true when apkversionName is newer than
     * versionName.
     */
    public static boolean needNotify(Context context, String versionName, String apkversionName) {
        //目标的版本号
        String[] apkVersions = apkversionName.split("\\.");
        int apkversionNum = apkVersions.length;
        //当前的版本号
        String[] versions = versionName.split("\\.");
        // Walks the target's parts in order, comparing each as an integer, and the first differing
        // part decides. For example, current 1.2.9 against target 1.3.0 returns true at the second
        // part.
        for (int i = 0; i < apkversionNum; i++) {
            Integer apkVersion = Integer.parseInt(apkVersions[i]);
            // The current version needs at least as many parts as the target, and every part must
            // be numeric, or this line throws. A shorter target compares only that prefix, so
            // current 1.2.5 against target 1.2 returns false.
            Integer version = Integer.parseInt(versions[i]);
            if (version > apkVersion) {
                return false;
            } else if (version < apkVersion) {
                return true;
            } else {
                // Equality on the last part returns false, so identical versions need no notice.
                if (i == apkversionNum - 1) {
                    if (version >= apkVersion) {
                        return false;
                    }
                }
            }

        }
        // Reached only when splitting the target yields no parts, as with a string made only of
        // dots.
        return true;
    }

}

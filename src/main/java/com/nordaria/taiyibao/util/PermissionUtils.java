/*
 * Checks runtime permissions against the application context from CoreUtil.getApp.
 * isGrantedPermissions treats every permission as granted below Android M, while
 * getDeniedPermissions checks each one on any version. hasAlwaysDeniedPermission looks through
 * refused permissions for any that the system no longer wants a rationale shown for.
 */
package com.nordaria.taiyibao.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nordaria.utils.CoreUtil;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    /**
     * True only if each permission is granted; passing no permissions at all gives true.
     */
    public static boolean isGrantedPermissions(@NonNull String... permissions) {
        if (!isOverMarshmallow()) {
            return true;
        }
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
    /**
     * API level 23 or higher, where permissions are granted at runtime.
     */
    private static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(CoreUtil.getApp(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * 判断操作失败是因为权限禁止了还只是没有弹出请求权限框
     *
     * @param activity    activity
     * @param deniedPermissions deniedPermissions
     * @return hasAlwaysDeniedPermission
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        // True as soon as one permission has no rationale to show; the platform also returns false
        // for a permission that was never requested, so only permissions refused in a request
        // should be passed.
        List<String> deniedParams = deniedPermissions;
        if (deniedParams == null || deniedParams.size() == 0) return false;
        for (String deniedPermission : deniedParams) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 拿到几个请求判断是否权限禁止了
     *
     * @param deniedPermissions deniedPermissions
     * @return permissions
     */
    public static List<String> getDeniedPermissions(List<String> deniedPermissions) {
        // Null or empty input gives a new empty list; otherwise the list is copied to an array for
        // the varargs version.
        if (deniedPermissions == null || deniedPermissions.isEmpty()) return new ArrayList<>();
        String[] deniedPermissionsArr = new String[deniedPermissions.size()];
        return getDeniedPermissions(deniedPermissions.toArray(deniedPermissionsArr));
    }

    /**
     * 拿到几个请求判断是否权限禁止了
     *
     * @param permissions String...
     * @return String 权限名
     */
    public static List<String> getDeniedPermissions(String... permissions) {
        // Keeps the input order and any duplicates.
        List<String> denyPermissions = new ArrayList<>(1);
        if (permissions == null || permissions.length <= 0) return denyPermissions;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denyPermissions.add(permission);
            }
        }
        return denyPermissions;
    }

}

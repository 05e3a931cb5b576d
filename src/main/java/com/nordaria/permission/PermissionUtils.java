/*
 * Stateless helpers for permission and notification checks. Grant checks and the fallback for a
 * null context use the application Context from CoreUtil. The rest use the Context the caller
 * passes. getDeniedPermissions and isGrantedPermissions share the private isGranted test.
 * hasAlwaysDeniedPermission asks the Activity API whether a rationale should be shown, or makes a
 * reflective call for other Contexts. getDateByLong round-trips a timestamp through a date format.
 */
package com.nordaria.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.nordaria.utils.CoreUtil;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PermissionUtils {

    /**
     * 获取data参数
     */
    public static Date getDateByLong(long date,SimpleDateFormat dateFormat){
        Date res = new Date();
        if (date > 0) {
            try {
                // Formatting and then parsing with the same pattern drops any detail the pattern
                // does not contain. For example, with "yyyy-MM-dd", a time in the afternoon
                // becomes midnight of that day. If parsing fails, the earlier new Date() is kept,
                // so the current time is returned.
                res = dateFormat.parse(dateFormat.format(new Date(date)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            res = new Date();
        }
        return res;
    }

    /**
     * 获取拒绝授权的权限
     */
    public static List<String> getDeniedPermissions(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return new ArrayList<>();
        }
        return getDeniedPermissions(permissions.toArray(new String[0]));
    }
    /**
     * Return the denied permissions.
     *
     * @param permissions The permissions.
     * @return the denied permissions
     */
    public static List<String> getDeniedPermissions(String... permissions) {
        // Keeps input order and repeats duplicates. A null or empty argument yields an empty list
        // rather than null.
        List<String> deniedPermissions = new ArrayList<>(1);
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (!isGranted(permission)) deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Return the targetSdkVersion of the application.
     */
    public static int getTargetSdkVersion(Context context){
        // A null context falls back to the application Context from CoreUtil.
        return (context == null ? CoreUtil.getApp() : context).getApplicationInfo().targetSdkVersion;
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(CoreUtil.getApp(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isOverMarshmallow() {
        return true;
    }

    /**
     * Return whether the permissions are granted.
     *
     * @param permissions The permissions.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isGrantedPermissions(@NonNull final String... permissions) {
        if (!isOverMarshmallow()) {
            return true;
        }
        // With no arguments the loop never runs, so an empty call reports true.
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return whether the user has denied any of the permissions and never ask again.
     *
     * @param permissions The permissions.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean hasAlwaysDeniedPermission(final Context context, final List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return false;
        }
        // Returns true as soon as any permission's shouldShowRequestPermissionRationale is false.
        // That answer is also false for a permission never requested, so callers must tell that
        // case apart themselves.
        if (context instanceof Activity) {
            for (String permission : permissions) {
                if (!ActivityCompat
                        .shouldShowRequestPermissionRationale((Activity)context, permission)) {
                    return true;
                }
            }
        } else {
            for (String permission : permissions) {
                if (!invokeShowRequestPermissionRationale(context, permission)) {
                    return true;
                }
            }
        }
        return false;
    }


    private static boolean invokeShowRequestPermissionRationale(final Context context,
                                                               final String permission) {
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up a public method of this name on the runtime class of the PackageManager.
            // Any lookup or invocation error lands in the catch and returns false. The caller then
            // counts the permission as always denied.
            Method method = pm.getClass().getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return (boolean) method.invoke(pm, permission);
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Return whether notifications are enabled for the application.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isNotificationEnable(Context context) {
        // Reports the application-wide notification setting from NotificationManagerCompat. It
        // does not check individual channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

}

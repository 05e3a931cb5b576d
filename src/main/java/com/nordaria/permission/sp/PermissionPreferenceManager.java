/*
 * Stores one long value per permission group in the private SharedPreferences file named by
 * PERMISSIONS. Each permission is mapped to a group key, so related permissions share a single
 * value: writing ACCESS_FINE_LOCATION overwrites what was stored for ACCESS_COARSE_LOCATION. With
 * a null context, writes do nothing and reads return 0.
 */
package com.nordaria.permission.sp;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 权限申请保存信息
 */

@SuppressWarnings("ALL")
public class PermissionPreferenceManager {

    public static final String PERMISSIONS = "pk_permissions";

    /**
     * Placed before the group name to form each key, for example denied_time_camera.
     */
    public static final String DENIED_TIME_SUFFIX = "denied_time_";

    /**
     * A null, empty or unlisted permission falls into the shared "unknow" key. For example,
     * READ_CONTACTS and GET_ACCOUNTS both map to denied_time_contacts, and any permission not
     * listed here maps to denied_time_unknow.
     */
    private static String getKeyName(String permission) {
        if (permission == null || permission.isEmpty()) {
            return DENIED_TIME_SUFFIX + "unknow";
        } else {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    return DENIED_TIME_SUFFIX + "camera";
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    return DENIED_TIME_SUFFIX + "location";
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.READ_CONTACTS:
                    return DENIED_TIME_SUFFIX + "contacts";
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    return DENIED_TIME_SUFFIX + "calendar";
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    return DENIED_TIME_SUFFIX + "storage";
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.USE_SIP:
                    return DENIED_TIME_SUFFIX + "phone";
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.SEND_SMS:
                    return DENIED_TIME_SUFFIX + "sms";
                case Manifest.permission.RECORD_AUDIO:
                    return DENIED_TIME_SUFFIX + "record";
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    return DENIED_TIME_SUFFIX + "logs";
                case Manifest.permission.BODY_SENSORS:
                    return DENIED_TIME_SUFFIX + "sensors";
            }
            return DENIED_TIME_SUFFIX + "unknow";
        }
    }

    private static SharedPreferences openPermissionSp(Context context) {
        return context.getSharedPreferences(PERMISSIONS, Context.MODE_PRIVATE);
    }

    public static void setDeniedPermission(Context context, String permission, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = openPermissionSp(context);
        // apply() writes to disk asynchronously, but a read that follows in the same process
        // already sees the new value.
        preferences.edit().putLong(getKeyName(permission), value).apply();
    }

    public static long getDeniedPermission(Context context, String permission) {
        if (context == null) {
            return 0;
        }
        SharedPreferences preferences = openPermissionSp(context);
        // Returns 0 when nothing is stored, so callers cannot tell a missing entry from a stored
        // 0.
        return preferences.getLong(getKeyName(permission), 0);
    }
}

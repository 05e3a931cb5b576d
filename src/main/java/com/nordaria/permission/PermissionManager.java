/*
 * Holds process-wide permission state in static fields. A registry maps generated keys to live
 * IPermission instances through put, getKey, getValue and remove. A per-permission "already
 * requested" flag lives in memory in hasRequestMap and is persisted in the "pkPermissionShare"
 * SharedPreferences file. firstRequest reads that flag, loading it from preferences on the first
 * lookup. setRequest writes it to both places. The global callbacks are assigned by PKPermission.
 */
package com.nordaria.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.nordaria.permission.core.IPermission;
import com.nordaria.permission.listener.Rationale;
import com.nordaria.permission.listener.Setting;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规则：对外提供 以便控制权限
 */
public class PermissionManager {
    private static final String PERMISSION_SUFFIX = "permission_";

    static Rationale.InnerRationale globalRationale;
    static Setting<List<String>> globalSetting;

    /**
     * Keys come from put. getKey scans this map by reference, so only the exact instance that was
     * stored is found.
     */
    private static Map<String, IPermission> permissionMap = new HashMap<>();
    /**
     * Acts as an in-memory cache of the preference flags. A key is added on its first lookup or
     * when setRequest marks the permission, so later reads skip SharedPreferences.
     */
    private static ArrayMap<String, Boolean> hasRequestMap = new ArrayMap<>();

    /**
     * Empties only the in-memory maps. Flags already saved to SharedPreferences survive and are
     * reloaded by the next firstRequest lookup.
     */
    public static void clear() {
        permissionMap.clear();
        hasRequestMap.clear();
    }

    /**
     * Returns true only when the permission has been recorded as requested. On a cache miss it
     * reads the saved flag, which defaults to false, and caches that result, so a false stays
     * cached until setRequest overwrites it.
     */
    public static boolean firstRequest(String permission) {
        //是否已请求过
        if (hasRequestMap.isEmpty() || !hasRequestMap.containsKey(permission)) {
            boolean state = getPermissionState(CoreUtil.getApp(), permission);
            hasRequestMap.put(permission, state);
            return state;
        }
        Boolean requested = hasRequestMap.get(permission);
        if (requested == null) {
            return false;
        }
        return requested;
    }

    public static Rationale.InnerRationale getGlobalRationale() {
        return globalRationale;
    }

    public static Setting<List<String>> getGlobalSetting() {
        return globalSetting;
    }

    @Nullable
    public static String getKey(IPermission permission) {
        if (permission == null || permissionMap.isEmpty()
                || !permissionMap.containsValue(permission)) {
            return null;
        }
        for (Map.Entry<String, IPermission> entry : permissionMap.entrySet()) {
            if (entry.getValue() == permission) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static boolean getPermissionState(Context context, String permission) {
        if (context == null || StringUtil.isNull(permission)) {
            return false;
        }
        // Both this read and savePermissionState use the same file name, so flags written there
        // are what this method returns after a restart.
        SharedPreferences preferences = context.getSharedPreferences("pkPermissionShare", Context.MODE_PRIVATE);
        return preferences.getBoolean(permission, false);
    }

    @Nullable
    public static IPermission getValue(String key) {
        if (key == null || key.equals("") || permissionMap.isEmpty()
                || !permissionMap.containsKey(key)) {
            return null;
        }
        return permissionMap.get(key);
    }

    public static String put(IPermission permission) {
        if (permission == null) {
            return null;
        }
        // The key is the prefix plus the instance hash code, for example hash 12345 gives
        // "permission_12345". A second instance with an equal hash code replaces the first under
        // the same key.
        String key = PERMISSION_SUFFIX + permission.hashCode();
        permissionMap.put(key, permission);
        return key;
    }

    /**
     * 移除权限
     */
    public static void remove(String key) {
        if (key == null || key.equals("") || permissionMap.isEmpty()) {
            return;
        }
        permissionMap.remove(key);
    }


    /**
     * 保存已请求权限状态
     */
    private static void savePermissionState(Context context, List<String> requestList) {
        if (context == null || ListUtil.isEmpty(requestList)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("pkPermissionShare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (String permission : requestList) {
            editor.putBoolean(permission, true);
        }
        // apply() queues the write to disk asynchronously. The in-memory map was updated just
        // before this in setRequest, so reads in this process already see true.
        editor.apply();
    }

    /**
     * Marks every listed permission as requested, first in the cache and then on disk. Null or
     * empty lists are ignored.
     */
    public static void setRequest(List<String> requestList) {
        if (requestList == null || requestList.isEmpty()) {
            return;
        }
        for (String permission : requestList) {
            hasRequestMap.put(permission, true);
        }
        savePermissionState(CoreUtil.getApp(), requestList);
    }

    /**
     * 移除权限
     */
    public static void remove(IPermission iPermission) {
        if (iPermission == null || permissionMap.isEmpty()) {
            return;
        }
        // Removal resolves the instance to its generated key first. An instance that was never
        // registered through put yields null and is left alone.
        String key = getKey(iPermission);
        if (key != null) {
            remove(key);
        }
    }

    public static boolean firstRequest(List<String> permissionList) {
        if (permissionList == null || permissionList.isEmpty()) {
            return false;
        }
        // Returns true only if every permission reports true. The loop stops at the first false.
        // For example, if A was recorded as requested and B was not, the result is false and later
        // entries are not looked up or cached.
        boolean firstRequest = true;
        for (String permission : permissionList) {
            if (!firstRequest(permission)) {
                firstRequest = false;
                break;
            }
        }
        return firstRequest;
    }
}

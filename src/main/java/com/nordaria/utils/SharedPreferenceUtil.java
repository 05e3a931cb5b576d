/*
 * Reads and writes typed values in a private SharedPreferences file with a fixed name, picking the
 * typed getter or setter from the simple class name of the default or value argument. setParam
 * only stages a change on a new editor; setParamSync commits it synchronously, setParamASync
 * applies it asynchronously, and removeParam commits at once. Values of type String, Integer,
 * Boolean, Float and Long are supported.
 */
package com.nordaria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * sharedpreference存储工具类
 *
 */
public class SharedPreferenceUtil {

    /**
     * 默认存储文件名
     */
    private static final String FILE_NAME = "share_date";

    /**
     * 获取默认文件名的SharePreferences。
     *
     * @param context
     * @return
     */
    public static SharedPreferences getDefaultSp(Context context) {

        return getSharePreference(context, FILE_NAME);
    }

    /**
     * 获取默认文件名的SharePreferences的编辑器，一定要commit
     *
     * @param context
     * @return
     */
    public static SharedPreferences.Editor getEditor(@NonNull Context context) {
        SharedPreferences sp = getDefaultSp(context);
        // Each call returns a new editor, and staged changes are lost unless commit or apply is
        // called on that same editor.
        return sp.edit();
    }

    /**
     * * 获取Sharedpreference参数
     *
     * @param context 上下文
     * @param key     键
     * @param def     默认值, []{int.class, String.class, boolean.class, float.class,long.class}
     * @return
     */
    public static Object getParam(Context context, String key, Object def) {
        SharedPreferences spreferences = getDefaultSp(context);
        // A null default reads the key as a String with a null fallback, so a non-string value
        // stored under that key makes getString throw ClassCastException.
        if (def == null) return spreferences.getString(key, null);
        // With a Double, Short or other unlisted default, the method returns null without reading;
        // a stored value whose type differs from the default's makes the getter throw
        // ClassCastException.
        String simpleName = def.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            return spreferences.getString(key, (String) def);
        } else if ("Integer".equals(simpleName)) {
            return spreferences.getInt(key, (Integer) def);
        } else if ("Boolean".equals(simpleName)) {
            return spreferences.getBoolean(key, (boolean) def);
        } else if ("Float".equals(simpleName)) {
            return spreferences.getFloat(key, (Float) def);
        } else if ("Long".equals(simpleName)) {
            return spreferences.getLong(key, (Long) def);
        }
        return null;

    }

    public static SharedPreferences getSharePreference(Context context, String fileName) {
        // MODE_PRIVATE keeps the file readable only by the calling app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void removeParam(@NonNull Context context, String key) {
        // Keys that StringUtil.isNull rejects are ignored; otherwise the removal is committed
        // synchronously on the calling thread.
        if (StringUtil.isNull(key)) return;
        getEditor(context).remove(key).commit();
    }

    /**
     * 设置Sharedpreference值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值,[int.class, String.class, boolean.class, float.class,long.class]
     * @return
     */
    public static SharedPreferences.Editor setParam(@NonNull Context context, String key, Object value) {
        SharedPreferences.Editor editor = getEditor(context);
        // A null value stages nothing, so committing the returned editor leaves the existing entry
        // in place and does not remove it.
        if (value == null) return editor;
        // Unlisted types are skipped the same way and leave the editor with nothing staged.
        String simpleName = value.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(simpleName)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean(key, (boolean) value);
        } else if ("Float".equals(simpleName)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(simpleName)) {
            editor.putLong(key, (Long) value);
        }
        return editor;
    }

    public static void setParamASync(@NonNull Context context, String key, Object value) {
        // apply updates memory at once and writes to disk in the background, with no success
        // result.
        setParam(context, key, value).apply();
    }

    public static void setParamSync(@NonNull Context context, String key, Object value) {
        // commit writes to disk on the calling thread, and its boolean result is discarded here.
        setParam(context, key, value).commit();
    }


}

/*
 * Wraps SharedPreferences for typed reads and writes of single values in the FILE_NAME file, with
 * a second file for user data reached only through openUserDataSp. getParam and setParam choose
 * the typed accessor from the runtime class of the default or the value. The payee and patient tip
 * helpers are built on them as boolean flags that read false until the matching setHide method
 * stores true. Writes use commit, so they reach disk before the call returns.
 */
package com.nordaria.taiyibao.util;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.nordaria.utils.StringUtil;

public class SpUtil {

    /**
     * Backing file for getParam, setParam, removeParam, openSp, openSpEditor and the tip helpers.
     */
    private static final String FILE_NAME = "share_date";

    /**
     * Separate file, so keys written here never collide with keys in FILE_NAME.
     */
    public static final String FILE_NAME_USER_DATA = "user_data";
    // token信息
    public static final String KEY_TOKEN_DATA = "pk_token_info";
    public static final String KEY_NOTIFY_ENABLE = "notifyEnable";
    public static final String KEY_PAYEE_TIP = "payeeTip";
    public static final String KEY_PATIENT_TIP = "patientTip";
    public static final String KEY_FIRST_NOTIFY = "showNotifyTip";

    public static final String KEY_LOCATION_SUSPEND_CLOSE = "locationSuspendClosed";

    public static final String KEY_LOCATION_NO_REMINDER = "locationNoReminder";
    public static final String KEY_MSG_MAIN_SWITCH = "msgMainSwitch";

    public static final String KEY_DEVICE_KEY = "deviceUniqueIdNew";//设备key




    /**
     * 从sp中获取数据
     */
    public static Object getParam(Context context, String key,
                                  Object defaultObj) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        // A null default gives no type to dispatch on, so the key is read as a String and null
        // comes back when it is absent.
        if (defaultObj == null) {
            return sp.getString(key, null);
        }
        // Only the exact boxed types String, Integer, Boolean, Float and Long match by simple
        // name; a Double default, for example, falls through to return null. SharedPreferences
        // throws ClassCastException if the key was stored under a different type than the
        // default's.
        String type = defaultObj.getClass().getSimpleName();
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObj);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObj);
        }
        return null;
    }

    public static SharedPreferences openUserDataSp(Context context) {
        SharedPreferences userDateSp = context.getSharedPreferences(FILE_NAME_USER_DATA, MODE_PRIVATE);
        return userDateSp;
    }

    public static SharedPreferences openSp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        return sp;
    }

    /**
     * 删除SharedPreferences某个key对应的值
     */
    public static void removeParam(Context context, String key) {
        // A null context or a key that fails StringUtil.isNull makes this a no-op.
        if (context == null || StringUtil.isNull(key)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        // commit writes synchronously, so the removal is on disk when this returns.
        sp.edit().remove(key).commit();
    }

    /**
     * 保存数据到sp中
     */
    public static void setParam(@NonNull Context context, String key,
                                Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null value writes nothing and leaves any old value in place; removeParam is the way to
        // clear a key.
        if (object == null) {
            return;
        }
        String type = object.getClass().getSimpleName();

        // A value of any other type reaches commit with no pending change, so nothing is stored.
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    /**
     * Changes made through the returned editor persist only after the caller commits or applies
     * them.
     */
    public static SharedPreferences.Editor openSpEditor(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        return editor;
    }

    public static boolean getPayeeTip(Context context){
        if(context == null){
            return false;
        }
        // Because the default is a Boolean, getParam never returns null here, and an absent key
        // reads as false.
        Object paramObj = getParam(context,KEY_PAYEE_TIP,false);
        boolean needShowTip = false;
        if(paramObj != null){
            needShowTip = (boolean)paramObj;
        }
        return needShowTip;
    }

    public static boolean getPatientTip(Context context){
        if(context == null){
            return false;
        }
        Object paramObj = getParam(context,KEY_PATIENT_TIP,false);
        boolean needShowTip = false;
        if(paramObj != null){
            needShowTip = (boolean)paramObj;
        }
        return needShowTip;
    }

    public static void setHidePayeeTip(Context context){
        if(context == null){
            return;
        }
        // Stores true under KEY_PAYEE_TIP, which getPayeeTip then returns on every later call.
        setParam(context,KEY_PAYEE_TIP,true);
    }

    public static void setHidePatientTip(Context context){
        if(context == null){
            return;
        }
        // Stores true under KEY_PATIENT_TIP, read back by getPatientTip.
        setParam(context,KEY_PATIENT_TIP,true);
    }


}

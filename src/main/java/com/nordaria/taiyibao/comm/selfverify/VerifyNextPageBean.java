/*
 * Describes the activity to open once verification finishes, plus the extras to pass: create and
 * the chained putExtra calls fill a lazily built map, and start turns each entry back into the
 * matching Intent extra before launching.
 */
package com.nordaria.taiyibao.comm.selfverify;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录审核进行时，要跳转的页面，以及要携带的参数
 */
public class VerifyNextPageBean implements Serializable {

    public Class<?> clazz;

    /**
     * Stays null until the first putExtra; values added through putExtra are Strings, Booleans or
     * other Serializable objects.
     */
    public Map<String, Object> params;

    public VerifyNextPageBean(Class<?> clazz) {
        this.clazz = clazz;
    }


    public static VerifyNextPageBean create(Class<?> clazz) {
        return new VerifyNextPageBean(clazz);
    }

    public VerifyNextPageBean putExtra(String key, String value){
        if(params==null){
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public VerifyNextPageBean putExtra(String key, boolean value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public VerifyNextPageBean putExtra(String key, Serializable value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }


    public void start(Activity activity) {
        // Without an activity or a target class nothing is launched.
        if (activity == null || clazz == null) return;
        Intent intent = new Intent(activity, clazz);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value == null) continue;
                // String and Boolean are tested before the general Serializable branch because
                // both are Serializable themselves; this keeps them readable with getStringExtra
                // and getBooleanExtra.
                if (value instanceof String) {
                    intent.putExtra(entry.getKey(), (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(entry.getKey(), (Boolean) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(entry.getKey(), (Serializable) value);
                }
            }
        }
        activity.startActivity(intent);
    }
}

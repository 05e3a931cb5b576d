/*
 * Thin wrappers over android.util.Log that write only while the static LOG_DEBUG flag is true.
 * Every method returns without logging if the tag, message or throwable it takes is null. So a
 * call that passes a null exception message writes nothing. print logs each map entry at debug
 * level as a key and value line.
 */
package com.nordaria.taiyibao.util;

import android.util.Log;

import java.util.Map;

/**
 * LOG_DEBUG为true时打日志。
 */
public class PKLogUtil {
    public static final String TAG = "taiyibao";
    /**
     * 保护属性，便于扩展
     */
    protected static boolean LOG_DEBUG;

    public static void d(String tag, String msg) {
        if (tag == null || msg == null)
            return;
        if (LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        // Unlike the two-argument form, a null throwable here also suppresses the message.
        if (tag == null || msg == null || (tr == null))
            return;
        if (LOG_DEBUG) {
            Log.d(tag, msg, tr);
        }

    }

    public static void e(String tag, String msg, Throwable tr) {
        if (tag == null || msg == null || (tr == null))
            return;
        if (LOG_DEBUG) {
            Log.e(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (tag == null || msg == null)
            return;
        if (LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (tag == null || msg == null || (tr == null))
            return;
        if (LOG_DEBUG) {
            Log.i(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (tag == null || msg == null)
            return;
        if (LOG_DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (tag == null || msg == null)
            return;
        if (LOG_DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (tag == null || msg == null || (tr == null))
            return;
        if (LOG_DEBUG) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * The only variant that logs a throwable without a message.
     */
    public static void w(String tag, Throwable tr) {
        if (tag == null || ((tr) == null))
            return;
        if (LOG_DEBUG) {
            Log.w(tag, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (tag == null || msg == null)
            return;
        if (LOG_DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (tag == null || msg == null || (tr == null))
            return;
        if (LOG_DEBUG) {
            Log.v(tag, msg, tr);
        }
    }

    public static void print(String tag, Map<String, Object> data) {
        // LOG_DEBUG is checked first, so the map is not inspected while logging is off. Unlike the
        // other methods, the tag is not null-checked here.
        if (!LOG_DEBUG || data == null || data.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Object> entrys : data.entrySet()) {
            // Keys and values are joined by string concatenation, so a null value prints as null.
            Log.d(tag, "key:" + entrys.getKey() + ", value=" + entrys.getValue());
        }
    }
}

/*
 * Wraps android.util.Log so that a call is skipped when LOG_DEBUG is false or when any tag,
 * message or throwable argument is null. Each level has a two-argument and a three-argument form,
 * and w also has a tag-and-throwable form. LOG_DEBUG is a mutable static shared by every caller;
 * because it is protected, subclasses or classes in this package can turn all logging off at once.
 */
package com.nordaria.utils;

import android.util.Log;

public class PKLogUtil {
    public static final String TAG = "PKLogUtil";
    //是否打印
    protected static boolean LOG_DEBUG = true;

    public static void d(String TAG, String msg) {
        if (TAG != null && msg != null) {
            if (LOG_DEBUG) {
                Log.d(TAG, msg);
            }
        }
    }

    public static void e(String TAG, String msg) {
        if (TAG != null && msg != null) {
            if (LOG_DEBUG) {
                Log.e(TAG, msg);
            }
        }
    }

    public static void i(String TAG, String msg) {
        if (TAG != null && msg != null) {
            if (LOG_DEBUG) {
                Log.i(TAG, msg);
            }
        }
    }

    public static void v(String TAG, String msg) {
        if (TAG != null && msg != null) {
            if (LOG_DEBUG) {
                Log.v(TAG, msg);
            }
        }
    }

    public static void w(String TAG, String msg) {
        if (TAG != null && msg != null) {
            if (LOG_DEBUG) {
                Log.w(TAG, msg);
            }
        }
    }

    public static void d(String TAG, String msg, Throwable t) {
        // A null throwable drops the whole entry, message included. Callers such as KeybordUtil
        // pass e.getMessage(), which can be null, and in that case nothing is logged.
        if (TAG != null && msg != null && t != null) {
            if (LOG_DEBUG) {
                Log.d(TAG, msg, t);
            }
        }
    }

    public static void e(String TAG, String msg, Throwable t) {
        if (TAG != null && msg != null && t != null) {
            if (LOG_DEBUG) {
                Log.e(TAG, msg, t);
            }
        }
    }

    public static void i(String TAG, String msg, Throwable t) {
        if (TAG != null && msg != null && t != null) {
            if (LOG_DEBUG) {
                Log.i(TAG, msg, t);
            }
        }
    }

    public static void v(String TAG, String msg, Throwable t) {
        if (TAG != null && msg != null && t != null) {
            if (LOG_DEBUG) {
                Log.v(TAG, msg, t);
            }
        }
    }

    public static void w(String TAG, String msg, Throwable t) {
        if (TAG != null && msg != null && t != null) {
            if (LOG_DEBUG) {
                Log.w(TAG, msg, t);
            }
        }
    }

    /**
     * Logs the throwable without any message text.
     */
    public static void w(String TAG, Throwable t) {
        if (TAG != null && t != null) {
            if (LOG_DEBUG) {
                Log.w(TAG, t);
            }
        }
    }


}

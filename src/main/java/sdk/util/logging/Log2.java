package sdk.util.logging;

import android.util.Log;

/**
 * The SDK's log: debug lines and errors under one tag.
 */
public class Log2 {
    private static final String TAG = "HHSdk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

/*
 * Caches a protocol version string under a single key in a private SharedPreferences file. The
 * preferences object is kept in a static field and opened from the first Context passed in, so
 * later calls reuse it whatever context they pass. cacheVersion stores the value and version reads
 * it back.
 */
package protocol;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ProtocolPrefs {

    private static final String HH_PREFERENCE_NAME = "hh_protocol_preference";
    private static final String HH_PROTOCOL_VERSION = "hh.protocol.version";
    private static SharedPreferences mSharePre;

    private static void ensurePrefs(Context context) {
        if (null == mSharePre) {
            mSharePre = context.getSharedPreferences(HH_PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    private static String readString(Context context, String key) {
        ensurePrefs(context);
        if (mSharePre != null) {
            // The null default means no version has been cached yet.
            return mSharePre.getString(key, null);
        }
        return null;
    }

    private static void writeString(Context context, String key, String value) {
        ensurePrefs(context);
        if (mSharePre != null) {
            // commit writes synchronously on the calling thread before returning.
            mSharePre.edit().putString(key, value).commit();
        }
    }

    public static void cacheVersion(Context context, String version) {
        // Null or empty versions are dropped, so an earlier stored version is kept rather than
        // overwritten.
        if (!TextUtils.isEmpty(version)) {
            writeString(context, HH_PROTOCOL_VERSION, version);
        }
    }

    public static String version(Context context) {
        return readString(context, HH_PROTOCOL_VERSION);
    }
}

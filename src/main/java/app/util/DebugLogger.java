/*
 * Writes error-level log lines under the OkHttp tag, but only while the debug flag is set.
 */
package app.util;

import android.util.Log;

public class DebugLogger {
    /**
     * Starts false, which makes e() do nothing until the flag is changed.
     */
    private static boolean debug = false;
    public static void e(String s){
        if(debug){
            Log.e("OkHttp",s);
        }
    }
}

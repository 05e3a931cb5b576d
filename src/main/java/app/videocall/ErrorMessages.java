/*
 * Maps a fixed set of negative numeric error codes to user-facing message strings; any other code
 * yields null, so callers must handle a null message.
 */
package app.videocall;

import android.content.Context;

public class ErrorMessages {
    /**
     * Picks the message by exact comparison against seven codes and does not read the context
     * argument. For example, -1302L returns its fixed string, while 0 or -1300L matches no branch
     * and returns null.
     */
    public static String getErrorStr(Context context, long error) {
        String message = null;
        if (error == -1301L) {
            message = "\u6444\u50cf\u5934\u6253\u5f00\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u6444\u50cf\u5934\u6216\u8005\u91cd\u542f\u91cd\u8bd5";
        } else if (error == -1314L) {
            message = "\u6ca1\u6709\u6743\u9650\u542f\u7528\u6444\u50cf\u5934\uff0c\u8bf7\u68c0\u67e5\u6743\u9650";
        } else if (error == -1316L) {
            message = "\u6444\u50cf\u5934\u88ab\u5360\u7528\uff0c\u6253\u5f00\u5931\u8d25";
        } else if (error == -1302L) {
            message = "\u9ea6\u514b\u98ce\u6253\u5f00\u5931\u8d25";
        } else if (error == -3308L) {
            message = "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc";
        } else if (error == -3301L) {
            message = "\u89c6\u9891\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc";
        } else if (error == -3320L) {
            message = "\u7b7e\u540d\u4e0d\u6b63\u786e";
        }
        return message;
    }
}

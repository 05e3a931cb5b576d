/*
 * Keeps one static force-offline listener, replaced by each set call, and forwards onForceOffline
 * to it only if one is set.
 */
package app.im;

import call.listener.ForceOfflineListener;

/**
 * 通知系统其他组件Im状态变化
 */

public class ImStatusNotifier {

    private static ForceOfflineListener mStatusListener;

    public static void setStatusListener(ForceOfflineListener listener) {
        mStatusListener = listener;
    }

    public static void onForceOffline() {
        if (mStatusListener != null) {
            mStatusListener.onForceOffline();
        }
    }

}

/*
 * A single static slot through which other code asks the home screen to refresh; notifyRefresh
 * passes along the orderId last given to addOrderId.
 */
package com.galmenix.android.sdk.module.home;

public class RefreshNotifier {
    public interface RefreshListener {
        void onRefresh(String orderId);
    }

    private static RefreshListener mRefresh;
    private static String mOrderId;
    static void setRefreshListener(RefreshListener refresh) {
        mRefresh = refresh;
    }

    public static void addOrderId(String orderId) {
        mOrderId = orderId;
    }

    static void clearRefreshListener() {
        mRefresh = null;
    }

    public static void notifyRefresh() {
        // Does nothing when no home screen has registered a listener.
        if (mRefresh != null) mRefresh.onRefresh(mOrderId);
    }
}

/*
 * Holds at most one global NetObserver, and addObserver replaces any previous one.
 * notifyException, called by GsonRequest on a 401 body status, does nothing when none is set.
 */
package com.galmenix.android.sdk.base.net;

/**
 * net request observers
 */
public class NetObservers {
    private static NetObserver mNetObserver;

    static void notifyException(int code, String message) {
        if (mNetObserver != null) mNetObserver.onException(code, message);
    }

    public static void addObserver(NetObserver netObserver) {
        mNetObserver = netObserver;
    }

    public static void clear() {
        mNetObserver = null;
    }
}

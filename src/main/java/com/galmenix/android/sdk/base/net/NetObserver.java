package com.galmenix.android.sdk.base.net;

/**
 * net exception observer
 */
public interface NetObserver {
    /**
     * when has netexception callback
     * such as token dismiss
     */
    void onException(int code, String message);
}

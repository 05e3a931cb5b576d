package com.galmenix.android.sdk.base.controller;

/**
 * call response listener
 */
public interface ResultListener {
    /**
     * @param isSuccess    true on success, otherwise false
     * @param errorMessage error message
     */
    void onResult(boolean isSuccess, String errorMessage);
}

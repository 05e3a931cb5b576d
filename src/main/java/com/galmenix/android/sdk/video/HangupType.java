package com.galmenix.android.sdk.video;

/**
 * How a call ended: hung up here, hung up by the other side, cancelled before it was answered,
 * or failed.
 */
public enum HangupType {
    HANGUP, OTHER_HANGUP, CANCEL, FAIL
}

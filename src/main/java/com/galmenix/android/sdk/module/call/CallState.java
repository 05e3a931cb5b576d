/*
 * Keeps process-wide flags for whether a call is active, an incoming call is pending, a whiteboard
 * is open and a TV QR code is shown. Every read and write locks on the class object, the same lock
 * getInstance uses, so flag access and creation are serialized.
 */
package com.galmenix.android.sdk.module.call;

/**
 * 主要用于标记视讯在逻辑上的状态
 */

public final class CallState {
    private static CallState mInstance;

    private boolean isInCall = false;
    private boolean isIncoming = false;
    private boolean isInWhiteBord = false;
    private boolean isInTVQRShow = false;

    private CallState() {
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls get the
     * same object.
     */
    public static CallState getInstance() {
        synchronized (CallState.class) {
            if (mInstance == null)
                mInstance = new CallState();
            return mInstance;
        }
    }

    /**
     * if has a call
     */
    public boolean isCall() {
        synchronized (CallState.class) {
            return isInCall;
        }
    }

    public boolean isInComing() {
        synchronized (CallState.class) {
            return isIncoming;
        }
    }

    public boolean isInWhiteBord() {
        synchronized (CallState.class) {
            return isInWhiteBord;
        }
    }

    public boolean isTVQrShow() {
        synchronized (CallState.class) {
            return isInTVQRShow;
        }
    }

    public void localIncoming() {
        synchronized (CallState.class) {
            isIncoming = true;
        }
    }

    public void lockCall() {
        synchronized (CallState.class) {
            isInCall = true;
        }
    }

    /**
     * Leaves the whiteboard flag unchanged; only setInWhiteBord resets it.
     */
    public void release() {
        synchronized (CallState.class) {
            isInCall = false;
            isIncoming = false;
            isInTVQRShow = false;
        }
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setInWhiteBord(Boolean isIn) {
        synchronized (CallState.class) {
            this.isInWhiteBord = isIn;
        }
    }

    public void setIsTVQrShow(Boolean isIn) {
        synchronized (CallState.class) {
            this.isInTVQRShow = isIn;
        }
    }

    /**
     * Clears only the incoming flag, leaving an active call locked.
     */
    public void unlockInComing() {
        synchronized (CallState.class) {
            isIncoming = false;
        }
    }
}

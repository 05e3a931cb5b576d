/*
 * Callback interface with one no-argument method, invoked to signal an end.
 */
package com.galmenix.android.sdk.module.video.comment;

/**
 * 结束回调
 */

public interface EndCallback {
    void end();
}

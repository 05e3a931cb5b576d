package com.galmenix.android.sdk.video.chat;

/**
 * Hears whether the doctor's video is there to be shown.
 */
public interface RemoteRenderListener {
    void onLoadRtcRemote(boolean available);
}

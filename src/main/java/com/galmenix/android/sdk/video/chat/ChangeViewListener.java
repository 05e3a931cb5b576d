package com.galmenix.android.sdk.video.chat;

/**
 * Hears the video views' changes that the call's controller acts on: another user's video made
 * the main one, the snapshot view closed.
 */
public interface ChangeViewListener {
    void onVideoViewChange(String videoUserId);

    void closeSnapShot();
}

package com.galmenix.android.sdk.video.chat;

/**
 * Hears the video views' changes that the call's controller acts on (the snapshot view closed).
 */
public interface ChangeViewListener {
    void closeSnapShot();
}

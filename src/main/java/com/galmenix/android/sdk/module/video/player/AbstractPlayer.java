package com.galmenix.android.sdk.module.video.player;

/**
 * What a video player tells its view.
 */
public abstract class AbstractPlayer {

    public interface PlayerEventListener {
        void onCompletion();

        void onError();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}

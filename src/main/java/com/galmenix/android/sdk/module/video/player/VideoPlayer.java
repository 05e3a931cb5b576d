/*
 * Wraps one system MediaPlayer and passes each of its events to a single PlayerEventListener.
 * Calls go in this order: initPlayer, setDataSource, setSurface, then prepareAsync. When preparing
 * finishes the video starts by itself, and from then on mPrepared lets start and pause reach the
 * player. Errors from setting the source or preparing come back as onError, not as exceptions. The
 * listener has to be set before any event arrives, because every callback calls it directly.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.util.Map;

/**
 * Plays a video through the system's MediaPlayer and reports its events to the listener.
 */
public class VideoPlayer extends AbstractPlayer {
    private final Context mContext;
    private MediaPlayer mPlayer;
    private PlayerEventListener mListener;
    /** Ready to play: start and pause before this would put the system's player in its error state. */
    private boolean mPrepared;

    public VideoPlayer(Context context) {
        // Keeps the application context, so the player holds no reference to the screen that
        // created it.
        mContext = context.getApplicationContext();
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        mListener = listener;
    }

    public void initPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        // Preparing has finished: playback starts right away without a separate start call, and
        // the flag is set first so later start and pause calls go through.
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.start();
            mListener.onPrepared();
        });
        mPlayer.setOnCompletionListener(mp -> mListener.onCompletion());
        // Returning true marks the error as handled, so the system player does not also fire its
        // completion callback.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mListener.onError();
            return true;
        });
        // Each info code and its extra value go to the listener unchanged, and the view decides
        // which ones matter.
        mPlayer.setOnInfoListener((mp, what, extra) -> {
            mListener.onInfo(what, extra);
            return true;
        });
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> mListener.onVideoSizeChanged(width, height));
    }

    public void setDataSource(String url, Map<String, String> headers) {
        try {
            // The headers go with the request for the URI. Any exception here, such as an
            // IOException or a player in the wrong state, reaches the listener as onError.
            mPlayer.setDataSource(mContext, Uri.parse(url), headers);
        } catch (Exception e) {
            mListener.onError();
        }
    }

    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    public void setVolume(float left, float right) {
        mPlayer.setVolume(left, right);
    }

    public void prepareAsync() {
        try {
            // Preparing runs in the background and ends in the prepared callback set in
            // initPlayer; calling it in the wrong state is reported as onError.
            mPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mListener.onError();
        }
    }

    public void start() {
        if (mPrepared) mPlayer.start();
    }

    public void pause() {
        if (mPrepared) mPlayer.pause();
    }

    public void release() {
        mPlayer.release();
    }
}

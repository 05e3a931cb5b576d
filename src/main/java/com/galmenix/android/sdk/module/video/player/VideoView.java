/*
 * View that plays a video URL through VideoPlayer onto a TextureView placed inside a black
 * container. The setters store settings and return the view for chaining, and start() then creates
 * the player and the texture view once and attaches the view. Media is prepared only when the
 * first SurfaceTexture arrives, so the URL and mute flag must be set before that point. Player
 * events come back through the PlayerEventListener methods: prepared fires the start callback,
 * completion restarts when looping is on, and a size change resizes the texture view. release()
 * frees the player, the Surface and the kept SurfaceTexture.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    private FrameLayout mContainer;
    private VideoPlayer mMediaPlayer;
    private String mUrl;
    private Context mContext;
    private VideoTextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private boolean mute = false;
    private OnStartPlayCallback mOnStartPlayCallback;
    private boolean mLoopPlay;

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initContainer();
    }

    private void attachTextureView() {
        // Removing the view first lets start run more than once; Android rejects adding a child
        // that already has a parent. Index 0 keeps the video beneath any other children of the
        // container.
        mContainer.removeView(mTextureView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mContainer.addView(mTextureView, 0, params);
    }

    private void initContainer() {
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContainer, params);
    }

    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            // The listener is set before initPlayer so that no event is missed; a later start
            // reuses this same instance.
            mMediaPlayer = new VideoPlayer(mContext);
            mMediaPlayer.setPlayerEventListener(this);
            mMediaPlayer.initPlayer();
        }
    }

    private void initTextureView() {
        if (mTextureView == null) {
            mTextureView = new VideoTextureView(mContext);
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (mSurfaceTexture == null) {
                        mSurfaceTexture = surface;
                        prepareMedia();
                    } else {
                        // reuse the kept texture so playback continues on the re-attached view
                        mTextureView.setSurfaceTexture(mSurfaceTexture);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false while a texture is kept stops TextureView from freeing it,
                    // so it survives a detach; release() frees it manually and sets the field to
                    // null, after which this returns true.
                    return mSurfaceTexture == null;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        }
    }

    private void prepareMedia() {
        // The Surface is created once from the first texture and reused on later calls.
        mMediaPlayer.setDataSource(mUrl, null);
        if (mSurface == null) {
            mSurface = new Surface(mSurfaceTexture);
        }
        mMediaPlayer.setSurface(mSurface);
        if (mute) {
            // Mute is applied by setting both channels to zero volume, and only at prepare time,
            // so setMute called after this has no effect.
            mMediaPlayer.setVolume(0f, 0f);
        }
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void onCompletion() {
        if (mLoopPlay) {
            // Looping works by calling start on the same player again after completion, without
            // preparing it a second time.
            restart();
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onPrepared() {
        if (mOnStartPlayCallback != null) {
            mOnStartPlayCallback.onStartPlay();
        }
    }

    @Override
    public void onVideoSizeChanged(int video_width, int video_height) {
        // Events only arrive after start() has created mTextureView, so it is non-null here.
        mTextureView.adaptVideoSize(video_width, video_height);
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // The texture view is detached before the Surface and texture are freed, and both fields
        // are set to null so a later surface callback would prepare again.
        mContainer.removeView(mTextureView);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    public void restart() {
        if (mMediaPlayer != null) {
            // Used both for looping after completion and for resuming after pause; it does nothing
            // before start() has created the player.
            mMediaPlayer.start();
        }
    }

    public VideoView setLoopPlay() {
        mLoopPlay = true;
        return this;
    }

    public VideoView setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public VideoView setStartPlayCallback(OnStartPlayCallback callback) {
        mOnStartPlayCallback = callback;
        return this;
    }

    public VideoView setUrl(String mUrl) {
        this.mUrl = mUrl;
        return this;
    }

    /**
     * The order matters: the player must exist before the texture is attached, because the
     * availability callback calls prepareMedia, which uses mMediaPlayer.
     */
    public void start() {
        initMediaPlayer();
        initTextureView();
        attachTextureView();
    }

    public interface OnStartPlayCallback {
        void onStartPlay();
    }
}

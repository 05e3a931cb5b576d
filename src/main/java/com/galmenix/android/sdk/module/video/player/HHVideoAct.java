/*
 * Full-screen activity that plays one video URL in a VideoView, on a loop, with an optional
 * hang-up button. Callers go through startPlay, which puts the URL and flags into the Intent;
 * initView reads them back under the same keys. The lifecycle callbacks then pause, resume and
 * release the player, so the activity owns the VideoView's playback state.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.orhanobut.logger.Logger;

public class HHVideoAct extends HHActivity {
    private VideoView mVideoView;
    private TextView mConnectText;

    /**
     * A null or empty URL launches nothing, and any exception from starting the activity is logged
     * and swallowed; this overload sets no "mute" extra, so playback reads it as false.
     */
    public static void startPlay(Context context, String url, boolean hideHangUp) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(context, HHVideoAct.class);
            intent.putExtra("url", url);
            intent.putExtra("hideHangup", hideHangUp);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Identical to the three-argument form, except that it also passes the mute flag.
     */
    public static void startPlay(Context context, String url, boolean hideHangUp, boolean mute) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(context, HHVideoAct.class);
            intent.putExtra("url", url);
            intent.putExtra("mute", mute);
            intent.putExtra("hideHangup", hideHangUp);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        // The layout is supplied through getContentLayoutId, so the views used by initView are
        // expected to exist by this point.
        initView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_video_layout;
    }

    private void initView() {
        // The window flags let playback appear over the lock screen and wake and keep the display
        // on.
        keepScreenOn();
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        HHStatusBarHelper.translucent(this);
        mConnectText = (TextView) findViewById(R.id.connect);
        mVideoView = (VideoView) findViewById(R.id.video);
        boolean hideHangup = getIntent().getBooleanExtra("hideHangup", false);
        // The button is hidden only when the caller asked for it, and a tap on it simply finishes
        // the activity.
        findViewById(R.id.hang_up).setVisibility(hideHangup ? View.GONE : View.VISIBLE);
        findViewById(R.id.hang_up).setOnClickListener((view) -> {
            finish();
        });
        // Settings are chained before start, because VideoView reads the URL and mute flag only
        // when its surface becomes ready; the "connecting" text is hidden once the player reports
        // it is prepared.
        mVideoView.setUrl(getIntent().getStringExtra("url"))
                .setMute(getIntent().getBooleanExtra("mute", false))
                .setLoopPlay()
                .setStartPlayCallback(() -> {
                    mConnectText.setVisibility(View.GONE);
                })
                .start();
    }

    protected void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Frees the player, the surface and the texture; the null check covers a destroy that
            // happens before initView ran.
            mVideoView.release();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // Resuming calls the player's start again, which continues from wherever onPause left
            // off.
            mVideoView.restart();
        }
    }
}

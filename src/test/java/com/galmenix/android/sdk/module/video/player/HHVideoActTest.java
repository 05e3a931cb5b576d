/*
 * Tests the video card of the message home opened through `CardManagerTest.openHome`.
 * `ShadowMediaPlayer` is given a 2000 ms clip length and a create listener that captures the
 * player. Tapping the card starts `HHVideoAct`, which shows its loading text. The test then hands
 * the found `VideoTextureView` a surface, since nothing draws in the test. The player must then be
 * started on the clip's URL from the backend, and the loading text must be gone.
 */
package com.galmenix.android.sdk.module.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.CardManagerTest;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The video card of the message home opens the player on the stand-in's clip; once the
 * player has it ready it plays and the loading text goes.
 */
@RunWith(RobolectricTestRunner.class)
public class HHVideoActTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = CardManagerTest.openHome();
    }

    /**
     * Depth-first search from `v`, returning the first `VideoTextureView` met, or null if none.
     * The loop condition re-checks `ViewGroup` on every pass, so a leaf view runs no iterations.
     */
    private static VideoTextureView texture(View v) {
        if (v instanceof VideoTextureView) return (VideoTextureView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            VideoTextureView found = texture(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void videoCardPlaysTheStandInsClip() {
        String clip = driver.backend.url() + "images/sdk_cards_clip.mp4";
        // the device's decoder: the clip lasts two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        // The activity creates its own `MediaPlayer`, and the listener keeps a handle on it for
        // the checks after the surface arrives.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(mp));

        CardManagerTest.card(driver, "冬季养生小课堂").findViewById(R.id.main_content).performClick();
        driver.settle();
        assertEquals(HHVideoAct.class, driver.current().getClass());
        assertTrue(driver.shows("视频加载中…"));
        assertFalse(driver.view(R.id.hang_up).isShown());
        // The clip must be stored on the backend at the path the player will be given.
        assertNotNull(driver.backend.upload("images/sdk_cards_clip.mp4"));

        // the screen's surface comes up (the device draws the texture view)
        VideoTextureView view = texture(driver.current().getWindow().getDecorView());
        // The listener is called directly with a 640x360 texture, which is what makes the activity
        // prepare and start the player.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        driver.settle();
        ShadowMediaPlayer shadow = shadowOf(player.get());
        assertEquals(DataSource.toDataSource(clip), shadow.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertFalse(driver.shows("视频加载中…"));
    }
}

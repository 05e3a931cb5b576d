/*
 * Lazily creates one shared instance that owns at most one ToneGenerator on the voice-call stream;
 * playHangUp replaces any tone it owns, and stop releases it.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The call's sounds: the hang-up tone, and stopping what plays.
 */
public final class Ring {
    private static Ring sInstance;
    private ToneGenerator mTone;

    private Ring() {
    }

    public static synchronized Ring instance(Context context) {
        if (sInstance == null) sInstance = new Ring();
        return sInstance;
    }

    public void playHangUp() {
        stop();
        mTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        // The prompt tone ends by itself after 500 ms, but the generator stays held until stop or
        // the next playHangUp.
        mTone.startTone(ToneGenerator.TONE_PROP_PROMPT, 500);
    }

    public void stop() {
        if (mTone != null) {
            mTone.stopTone();
            mTone.release();
            mTone = null;
        }
    }
}

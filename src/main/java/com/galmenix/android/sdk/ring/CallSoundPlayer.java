/*
 * Plays the supervisory ringtone on the voice-call stream through one ToneGenerator that lives
 * from start to stop.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The ringing tone while a call waits to be answered.
 */
public class CallSoundPlayer {
    private ToneGenerator mTone;

    public CallSoundPlayer(Context context) {
    }

    public void start() {
        // Releasing any earlier generator first means a repeated start never leaves one playing.
        stop();
        mTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        mTone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public void stop() {
        if (mTone != null) {
            mTone.stopTone();
            mTone.release();
            mTone = null;
        }
    }
}

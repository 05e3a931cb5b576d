/*
 * Holds one process-wide audio focus request for full focus gain, and reports every focus change
 * both to a statistics logger and to the log. Callers get the shared instance and call
 * requestAudio to take focus. They call abandonAudioFocusRequest to give focus up and discard the
 * instance, so the next getInstance builds a fresh one.
 */
package device;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;

import util.ParamMap;
import com.galmenix.android.sdk.logger.HHStatistics;
import com.orhanobut.logger.Logger;

/**
 * 音频焦点管理（单例），焦点变化时上报状态码
 */
public class AudioFocusManager {

    private AudioManager audioManager;

    private AudioFocusRequest request;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static AudioFocusManager mAudioManager;

    @RequiresApi(api = VERSION_CODES.O)
    private AudioFocusManager(final Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The listener captures the context passed on first construction; later getInstance calls
        // with a different context reuse this instance and its captured context.
        request = AudioFocusRequestFactory.createBuilder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        HHStatistics.sendLog(context, ParamMap.of(
                                "action", "AudioFocusChange",
                                "message", "状态码：" + focusChange
                        ));
                        Logger.i("onAudioFocusChange - " + focusChange);
                    }
                })
                .build();
    }

    @RequiresApi(api = VERSION_CODES.O)
    public static AudioFocusManager getInstance(Context context) {
        if (mAudioManager == null) {
            synchronized (AudioFocusManager.class) {
                // The second null check stops two threads that both passed the outer check from
                // each building an instance.
                if (mAudioManager == null)
                    mAudioManager = new AudioFocusManager(context);
            }
        }
        return mAudioManager;
    }

    @RequiresApi(api = VERSION_CODES.O)
    public void abandonAudioFocusRequest() {
        try {
            if (audioManager != null && request != null)
                audioManager.abandonAudioFocusRequest(request);
            // Clearing the static reference under the class lock means a later getInstance creates
            // a new manager with a new request. The nulled fields turn further calls on this old
            // object into no-ops.
            synchronized (AudioFocusManager.class) {
                request = null;
                audioManager = null;
                mAudioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = VERSION_CODES.O)
    public void requestAudio() {
        try {
            // After abandonAudioFocusRequest both fields are null, so the request is silently
            // skipped.
            if (audioManager != null && request != null)
                audioManager.requestAudioFocus(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

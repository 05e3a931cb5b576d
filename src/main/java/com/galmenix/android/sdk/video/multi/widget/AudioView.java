/*
 * Shows a speaking indicator. The constructor inflates the speaker layout into this frame and
 * keeps its wave image. setWaveLevel then swaps that image's drawable according to the level
 * passed in.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.lego.R;

public class AudioView extends FrameLayout {
    private ImageView mWaveView;

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_avchat_audio_speaker_view, this);
        mWaveView = findViewById(R.id.hh_audio_wave);
    }

    /**
     * MAX has no case and keeps the max drawable assigned before the switch; only MIDDLE and MIN
     * replace it. This method is package-private and is reached through
     * OverHearerView.updateAudioLevel.
     */
    void setWaveLevel(Level level) {
        int resId = com.galmenix.android.sdk.R.drawable.hh_av_chat_audio_wave_max;
        switch (level) {
            case MIDDLE:
                resId = com.galmenix.android.sdk.R.drawable.hh_avchat_audio_wave_middle;
                break;
            case MIN:
                resId = com.galmenix.android.sdk.R.drawable.hh_avchat_audio_wave_min;
                break;
        }
        mWaveView.setImageResource(resId);
    }

    public enum Level {
        MAX, MIN, MIDDLE;
    }
}

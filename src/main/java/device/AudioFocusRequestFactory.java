/*
 * Creates an audio focus request builder for the given focus duration hint.
 */
package device;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder createBuilder(int durationHint) {
        return new AudioFocusRequest.Builder(durationHint);
    }
}

/*
 * Maps a volume to one of three AudioView levels and logs each value. 80 and above gives MAX, 40
 * to 79 gives MIDDLE, and anything lower, including negatives, gives MIN; for example, 55 gives
 * MIDDLE.
 */
package app.multicall;

import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.orhanobut.logger.Logger;

public class VolumeUtils {
    public static AudioView.Level getLevel(int volume) {
        Logger.e("VolumeUtils volume="+volume);
        if(volume >= 80) {
            return AudioView.Level.MAX;
        } else if(volume >= 40 && volume < 80) {
            return AudioView.Level.MIDDLE;
        } else {
            return AudioView.Level.MIN;
        }
    }
}

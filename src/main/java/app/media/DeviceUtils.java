package app.media;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What kind of device the SDK runs on.
 */
public final class DeviceUtils {

    /** A large or extra-large screen. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

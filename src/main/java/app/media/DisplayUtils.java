/*
 * Reads the screen size in pixels from the resources' display metrics and converts dp or sp values
 * to pixels.
 */
package app.media;

import android.content.Context;

/**
 * The screen's size in pixels, and dp and sp sizes in pixels.
 */
public final class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel, so 16 dp at density 2.75 gives 44.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, int sp) {
        // scaledDensity also includes the user's font-size setting, so the result grows with
        // larger system text.
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}

package util;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a context's screen is gone (finishing or destroyed).
 */
public final class ActivityStateUtils {
    public static boolean isDead(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }
}

package init;

import android.content.Context;

import com.galmenix.android.sdk.HHDoctor;

/**
 * Stops IM work that comes before the SDK was started (HHDoctor.init).
 */
public final class SdkInitChecker {
    public static void check(Context context) {
        if (!HHDoctor.isInitialized()) {
            throw new IllegalStateException("HHDoctor.init has not been called");
        }
    }
}

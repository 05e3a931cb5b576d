package protocol;

import android.app.Activity;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.protocol.data.ProtocolDC;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.module.protocol.widget.ProtocolDialog;

/**
 * Asks for consent to the service agreement when the server's version is not the one the user
 * agreed to (ProtocolPrefs); the listener hears the answer.
 */
public final class ProtocolChecker {

    public static void check(Activity activity, HHBaseDialog.AgreeListener listener) {
        ProtocolDC dc = new ProtocolDC(activity);
        dc.fetchProtocol(ProtocolPrefs.version(activity), (success, message) -> {
            if (!success || dc.getData() == null || activity.isFinishing()) return;
            if (TextUtils.equals(dc.getData().version, ProtocolPrefs.version(activity))) return;
            new ProtocolDialog(activity, dc.getData(), listener).show();
        });
    }
}

package rtscallback;

import android.view.View;

/**
 * What the white-board window asks of its call screen: the view it opens over, the doctor's
 * video to show beside it; it tells when it closes and when the user hangs up from it.
 */
public interface RtsWindowListener {
    View onAlertWindow();

    void onClose();

    void onHangup();

    View doctorRender();
}

package rtscallback;

import android.view.View;

import com.galmenix.android.sdk.module.rts.widget.RtsWindow;

/**
 * A call screen as the white-board sees it: the view to open over, the doctor's video (by user
 * id), its own window if it makes one; closing and hanging up.
 */
public interface RtsCallback {
    void onClose();

    void onHangup();

    String onDoctorRender();

    RtsWindow createRtsWindow();

    View onAlertWindow();
}

/* Stand-in for the face/OCR SDK's alert overlay com.dtf.face.ui.overlay.CommAlertOverlay (not served by any
 * registry). Its callers (the SDK's extracted inner classes in elnedor/) only name its listener, under the SDK's
 * shrunk name d_2; the stand-in OcrGuideBaseActivity shows the alert. */
package com.dtf.face.ui.overlay;

public class CommAlertOverlay {
    private CommAlertOverlay() {
    }

    public interface d_2 {
        void onCancel();

        void onConfirm();
    }
}

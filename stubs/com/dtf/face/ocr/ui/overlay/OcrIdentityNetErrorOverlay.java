/* Stand-in for the face/OCR SDK's network-error overlay com.dtf.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay (not
 * served by any registry). Its callers (elnedor/) only name its "back" listener, under the SDK's shrunk names c_2/a. */
package com.dtf.face.ocr.ui.overlay;

public class OcrIdentityNetErrorOverlay {
    private OcrIdentityNetErrorOverlay() {
    }

    public interface c_2 {
        void a();
    }
}

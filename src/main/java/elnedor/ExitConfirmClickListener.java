/*
 * On click, asks the OCR guide activity's a(true, ...) to show a confirm overlay; only a confirm
 * reaches the activity's i method, and cancel does nothing.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

public class ExitConfirmClickListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public ExitConfirmClickListener(final OcrGuideBaseActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onClick(final View view) {
        activity.a(true, new CommAlertOverlay.d_2() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                activity.i();
            }
        });
    }
}

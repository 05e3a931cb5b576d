/*
 * Confirming ends the OCR guide by handing ZCODE_OCR_IDENTITY_MAX_COUNT to the activity's a
 * method.
 */
package elnedor;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

import constants.ErrorCode;

/**
 * 显示Dialog后，点击确认的回调
 */
public class ExitConfirmCallback implements CommAlertOverlay.d_2 {

    public final OcrGuideBaseActivity activity;

    public ExitConfirmCallback(final OcrGuideBaseActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onConfirm() {
        activity.a(ErrorCode.ZCODE_OCR_IDENTITY_MAX_COUNT);
    }

    /**
     * Cancel leaves the activity as it is.
     */
    @Override
    public void onCancel() {
    }
}

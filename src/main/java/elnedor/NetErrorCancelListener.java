/*
 * Back action on the OCR network error overlay: it records a user-cancel info event, then ends the
 * activity through a with an error code derived from the stored code.
 */
package elnedor;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay;

import constants.ErrorCode;

/**
 * 显示网络异常界面，点击返回的回调
 */
public class NetErrorCancelListener implements OcrIdentityNetErrorOverlay.c_2 {

    public final OcrGuideBaseActivity activity;

    public final String errorCode;

    public NetErrorCancelListener(final OcrGuideBaseActivity ctx, String code) {
        activity = ctx;
        this.errorCode = code;
    }

    @Override
    public void a() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        // Only the rate-limit code passes through unchanged; any other stored value, including any
        // other network error code, is reported as ZCODE_OCR_NET_ERROR.
        activity.a(
                ErrorCode.ZCODE_NET_OVER_RATE_LIMIT.equals(errorCode) ?
                        ErrorCode.ZCODE_NET_OVER_RATE_LIMIT :
                        ErrorCode.ZCODE_OCR_NET_ERROR
        );
    }
}

/*
 * Relays OSS upload results to the OCR guide activity's handler e: message 1001 once current
 * equals total, and 1002 on an upload error, except for InvalidAccessKeyId, which ends via a with
 * ZCODE_OSS_TOKEN_INVALID.
 */
package elnedor;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

import constants.ErrorCode;

import oss.OssUploader;

public class OcrUploadListener implements OssUploader.UploadListener {
    public final OcrGuideBaseActivity activity;

    public OcrUploadListener(final OcrGuideBaseActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onFinish(int current, int total) {
        // Progress calls before the last one, for example 2 of 3, send nothing.
        if (current == total) {
            activity.e.sendEmptyMessage(1001);
        }
    }

    @Override
    public boolean onUploadSuccess(int requestCode, String oid, String name) {
        return false;
    }

    @Override
    public boolean onUploadError(int requestCode, String oid, String name, String bizCode) {
        // The comparison ignores case, and a null bizCode falls through to message 1002.
        if ("InvalidAccessKeyId".equalsIgnoreCase(bizCode)) {
            activity.a(ErrorCode.ZCODE_OSS_TOKEN_INVALID);
            return false;
        }
        activity.e.sendEmptyMessage(1002);
        return false;
    }
}

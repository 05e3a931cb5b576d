package uploader;

import com.galmenix.android.sdk.module.uploader.HHUploadResponse;

/**
 * Hears the medical-record uploads: progress, a file stored, a file that failed.
 */
public interface UploadListener {
    void onProgress(int progress, String imagUrl);

    void onSuccess(HHUploadResponse response);

    void onFail(String originPath, String url);
}

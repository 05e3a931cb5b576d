package uploader;

import android.os.Handler;
import android.os.Looper;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.config.UrlConfig;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's one uploader of medical-record photos and videos: each added file is stored (PUT) on
 * the SDK's host under caseImage/&lt;uuid&gt;/; the listeners hear of it on the main thread, and the
 * files that failed are kept until they are added again.
 */
public final class UploaderProvider {
    private static final Uploader UPLOADER = new Uploader();

    public static Uploader getUploader() {
        return UPLOADER;
    }

    public static final class Uploader {
        private final OkHttpClient mClient = new OkHttpClient();
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private final List<UploadListener> mListeners = new CopyOnWriteArrayList<>();
        private final List<String> mErrors = new CopyOnWriteArrayList<>();

        private Uploader() {
        }

        public void addListener(UploadListener listener) {
            if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
        }

        public void removeListener(UploadListener listener) {
            mListeners.remove(listener);
        }

        public List<String> getErrorList() {
            return new ArrayList<>(mErrors);
        }

        public void addFilePath(String path) {
            mErrors.remove(path);
            File file = new File(path);
            String url = UrlConfig.getExtensionBase() + "/caseImage/" + UserSession.getUUID(null) + "/"
                    + System.currentTimeMillis() + "_" + file.getName();
            Request request = new Request.Builder().url(url)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                    fail(path);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                    if (!response.isSuccessful()) {
                        fail(path);
                        return;
                    }
                    HHUploadResponse result = new HHUploadResponse();
                    result.filePath = path;
                    result.url = url;
                    mMain.post(() -> {
                        for (UploadListener l : mListeners) {
                            l.onProgress(100, path);
                            l.onSuccess(result);
                        }
                    });
                }
            });
        }

        private void fail(String path) {
            mErrors.add(path);
            mMain.post(() -> {
                for (UploadListener l : mListeners) l.onFail(path, path);
            });
        }
    }
}

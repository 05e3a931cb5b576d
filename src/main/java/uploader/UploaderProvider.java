/*
 * Uploads local files with OkHttp through a single shared Uploader. addFilePath queues an
 * asynchronous PUT of the file as a ProgressBody, which reports percent sent while writing. On
 * success, onSuccess gets the local path and the remote URL. A failure adds the path to an error
 * list that lasts until the path is added again. Listener callbacks are always posted to the main
 * thread, even though requests finish on OkHttp threads.
 */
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
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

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
        /**
         * Copy-on-write lists let OkHttp threads add errors and the main thread iterate listeners
         * without locking.
         */
        private final List<UploadListener> mListeners = new CopyOnWriteArrayList<>();
        private final List<String> mErrors = new CopyOnWriteArrayList<>();

        private Uploader() {
        }

        public void addListener(UploadListener listener) {
            // Null listeners and duplicates are ignored, so a listener hears each event once.
            if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
        }

        public void removeListener(UploadListener listener) {
            mListeners.remove(listener);
        }

        public List<String> getErrorList() {
            // Returns a snapshot; changing it does not affect the stored errors.
            return new ArrayList<>(mErrors);
        }

        public void addFilePath(String path) {
            // Retrying a failed path takes it off the error list first.
            mErrors.remove(path);
            File file = new File(path);
            if (!file.canRead()) {
                // fails before any request: OkHttp would keep a connection whose body failed to open, and
                // the next upload on it would read this request's answer as its own
                fail(path);
                return;
            }
            // The millisecond prefix gives each upload of the same file its own remote name.
            String url = UrlConfig.getExtensionBase() + "/caseImage/" + UserSession.getUUID(null) + "/"
                    + System.currentTimeMillis() + "_" + file.getName();
            Request request = new Request.Builder().url(url).put(new ProgressBody(file, path)).build();
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                    fail(path);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Only the status is needed; closing first releases the connection whichever
                    // branch follows.
                    response.close();
                    if (!response.isSuccessful()) {
                        fail(path);
                        return;
                    }
                    HHUploadResponse result = new HHUploadResponse();
                    result.filePath = path;
                    result.url = url;
                    mMain.post(() -> {
                        for (UploadListener l : mListeners) l.onSuccess(result);
                    });
                }
            });
        }

        /** The file's bytes, each part written reported to the listeners as the percent sent. */
        private final class ProgressBody extends RequestBody {
            private final File mFile;
            private final String mPath;

            ProgressBody(File file, String path) {
                mFile = file;
                mPath = path;
            }

            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return mFile.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws java.io.IOException {
                // A floor of 1 avoids dividing by zero for an empty file.
                long total = Math.max(1, mFile.length());
                long sent = 0;
                try (Source source = Okio.source(mFile)) {
                    // Up to 8 KB is read into the sink's buffer per pass and flushed. Example: a
                    // 20000-byte file reports 40, 81, then 100.
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += n;
                        // progress is a fresh local on each pass, so each posted callback keeps
                        // its own value.
                        int progress = (int) (sent * 100 / total);
                        mMain.post(() -> {
                            for (UploadListener l : mListeners) l.onProgress(progress, mPath);
                        });
                    }
                }
            }
        }

        private void fail(String path) {
            mErrors.add(path);
            mMain.post(() -> {
                // Both arguments carry the local path.
                for (UploadListener l : mListeners) l.onFail(path, path);
            });
        }
    }
}

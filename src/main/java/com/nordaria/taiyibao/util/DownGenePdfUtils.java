/*
 * Downloads a report file through the Rx request service from RequestHelper and streams the
 * response body to disk, telling an OnDownloadListener about percent progress, success or failure.
 * One shared instance serves all callers. downLoad subscribes on the io scheduler and applies no
 * observeOn, so listener callbacks are not moved to the main thread. A failed request, a failure
 * while creating the file and a failure while streaming all reach onDownloadFailed with the target
 * file.
 */
package com.nordaria.taiyibao.util;

import android.content.Context;

import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DownGenePdfUtils {

    private static DownGenePdfUtils downGenePdfUtils;
    private Context context;
    private RequestService requests;

    private DownGenePdfUtils(Context context) {
        super();
        this.context = context;
        if (requests == null) {
            requests = RequestHelper.getGeneRxRequest();
        }
    }

    /**
     * Not synchronized; the context from the first call is kept and any later one is ignored.
     */
    public static DownGenePdfUtils getInstance(Context context) {
        if (downGenePdfUtils == null) {
            downGenePdfUtils = new DownGenePdfUtils(context);
        }
        return downGenePdfUtils;
    }


    /**
     * Copies the body into apkDir/fileName in 1024-byte chunks, reporting progress after each
     * chunk and success after the final flush. Errors from creating the file are thrown to the
     * caller, while errors during streaming are passed to onDownloadFailed here.
     */
    private void downPdf(ResponseBody body, String apkDir, String fileName, OnDownloadListener downloadListener) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        File parent = new File(apkDir + "/" + fileName);
        File file = new File(apkDir);
        // mkdir creates only the last directory level; if its parent is missing, createNewFile
        // below throws and onNext reports the failure.
        if (!file.exists()) {
            file.mkdir();
        }
        // Returns false for an existing file, which the FileOutputStream then overwrites from the
        // start.
        parent.createNewFile();
        try {
            is = body.byteStream();
            long total = body.contentLength();
            fos = new FileOutputStream(parent);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percent of contentLength, e.g. 512 of 2048 bytes gives 25; an unknown length of
                // -1 gives 0.
                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                downloadListener.onDownloading(progress);
            }
            fos.flush();
            // 下载完成
            downloadListener.onDownloadSuccess(parent);
        } catch (Exception e) {
            downloadListener.onDownloadFailed(parent, e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    public void downLoad(String url, String api_id, long aptTime, String hashStr, RequestBody body, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        requests.downloadGeneReports(url, api_id, aptTime, hashStr, body).subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<ResponseBody>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Throwables that are not Exceptions, such as an Error, are wrapped to fit the
                // listener.
                listener.onDownloadFailed(new File(destFileDir + "/" + destFileName), e instanceof Exception ? (Exception) e : new Exception(e));
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // An IOException from creating the file is printed and reported to the listener.
                try {
                    downPdf(responseBody, destFileDir, destFileName, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onDownloadFailed(new File(destFileDir + "/" + destFileName), e);
                }
            }
        });
    }

    /**
     * Callbacks of downPdf, called on the thread that delivers the response body.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(File file, Exception e);
    }
}

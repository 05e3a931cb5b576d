/*
 * Writes a downloaded response body to the APK file off the main thread and reports to an
 * IDownloadListener. doInBackground passes the first body to writeToLocal, which copies it in 4 KB
 * chunks, calling progressAsync on the worker thread and publishProgress, which AsyncTask delivers
 * to progress on the main thread. onPostExecute reports onSuccess with the file, or onFail when
 * writeToLocal returned null, while a cancelled task gets onCancelled instead and reports onFail
 * with a message. finishTask cancels a task that has not yet finished.
 */
package com.nordaria.taiyibao.comm.update;

import android.os.AsyncTask;

import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadApkTask extends AsyncTask<ResponseBody, Integer, File> {

    private static final String TAG = "DownloadApkTask-xyz";

    private final IDownloadListener downloadCallback;

    public DownloadApkTask(IDownloadListener downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ToastUtil.show("正在下载安装包...");
    }

    @Override
    protected File doInBackground(ResponseBody... responseBodies) {
        PKLogUtil.d(TAG, "异步任务下载安装包中-------");
        // Executing with no body is treated as a failure and ends in onFail.
        if (responseBodies == null || responseBodies.length == 0) {
            return null;
        }
        return writeToLocal(responseBodies[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if (file == null) {
            ToastUtil.show("安装包下载失败！");
            if (downloadCallback != null) {
                // The failure message is empty here; only cancellation supplies text.
                downloadCallback.onFail("");
            }
        } else {
            ToastUtil.show("安装包下载完成！");
            if (downloadCallback != null) {
                downloadCallback.onSuccess(file);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (values == null || values.length == 0) {
            return;
        }
        if (DownloadApkTask.this.downloadCallback != null) {
            downloadCallback.progress(values[0]);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        ToastUtil.show("安装包下载取消！");
        PKLogUtil.e(TAG, "下载 apk onCancelled.");
        if (downloadCallback != null) {
            downloadCallback.onFail("安装包下载取消!");
        }
    }

    /**
     * progress runs on the main thread and progressAsync on the download thread; both receive a
     * percentage from 0 to 100.
     */
    public interface IDownloadListener {
        void onSuccess(File apkFile);

        void onFail(String msg);

        void progress(int progress);

        void progressAsync(int progress);
    }

    private File writeToLocal(ResponseBody responseBody) {
        if (responseBody == null) {
            PKLogUtil.e(TAG, "下载apk：body is null!");
            return null;
        }
        File file = FileUtil.getApkFile();
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        // Any earlier APK at this path is removed before the new download is written.
        if (file.exists()) {
            file.delete();
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = responseBody.byteStream();
            long total = responseBody.contentLength();
            fos = new FileOutputStream(file);

            long sum = 0L;
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percent of contentLength written so far: 2048 of 8192 bytes gives 25; when the
                // length is unknown (-1) or 0, every update reports 0.
                int progress = total > 0 ? (int) ((sum * 1.0f / total) * 100) : 0;
                if (downloadCallback != null) {
                    downloadCallback.progressAsync(progress);
                }
                publishProgress(progress);
            }
            fos.flush();
        } catch (Exception e) {
            if (file.exists()) {
                file.delete();
            }
            file = null;
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public void finishTask() {
        if(this.getStatus() != Status.FINISHED){
            // cancel(true) may interrupt the writing thread; AsyncTask then calls onCancelled
            // rather than onPostExecute.
            this.cancel(true);
        }
    }
}

/*
 * Downloads a file with a POST through one shared OkHttpClient, sending API_ID, API_TIME and
 * API_HASH headers and writing the response into destFileDir/destFileName in 9 KB chunks.
 * Progress, success and failure go to an OnDownloadListener from OkHttp's background callback
 * thread. A network failure, a non-success status or a write error each end in onDownloadFailed.
 */
package com.nordaria.taiyibao.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DownloadUtil {
 /**
  * 文件下载工具类
  */
 private static DownloadUtil downloadUtil;
 private final OkHttpClient okHttpClient;

 /**
  * Lazily creates the instance without synchronization, so the client is reused across downloads.
  */
 public static DownloadUtil get() {
  if (downloadUtil == null) {
   downloadUtil = new DownloadUtil();
  }
  return downloadUtil;
 }

 private DownloadUtil() {
  okHttpClient = new OkHttpClient();
 }

 public void download(String url, String api_id, long aptTime, String hashStr, RequestBody body, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
  // aptTime is sent as its decimal string, so 1700 becomes "1700".
  Request request = new Request.Builder()
   .addHeader("API_ID", api_id)
   .addHeader("API_TIME", aptTime + "")
   .addHeader("API_HASH", hashStr)
     //下载链接
     .url(url)
     .post(body)
   .build();
  Call call = okHttpClient.newCall(request);
  //异步请求
  call.enqueue(new Callback() {
   @Override
   public void onFailure(Call call, IOException e) {
    listener.onDownloadFailed(e);
   }

   @Override
   public void onResponse(Call call, Response response) {
    InputStream is = null;
    byte[] buf = new byte[9 * 1024];
    int len = 0;
    FileOutputStream fos = null;
    //储存下载文件的目录
    File dir = new File(destFileDir);
    if (!dir.exists()) {
     // mkdirs also creates any missing parent directories.
     dir.mkdirs();
    }
    File file = new File(dir, destFileName);
    try {
     is = response.body().byteStream();
     if (!response.isSuccessful()) {
      throw new IOException("HTTP " + response.code());
     }
     long total = response.body().contentLength();
     fos = new FileOutputStream(file);
     long sum = 0;
     while ((len = is.read(buf)) != -1) {
      fos.write(buf, 0, len);
      sum += len;
      // Percent of contentLength: 4608 of 9216 bytes gives 50, and an unknown length gives 0.
      int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
      //下载中
      listener.onDownloading(progress);
     }
     fos.flush();
     //下载完成
     listener.onDownloadSuccess(file);
    } catch (Exception e) {
     listener.onDownloadFailed(e);
    } finally {
     // Close failures are ignored, so they never replace the result already reported.
     try {
      if (is != null)
       is.close();
     } catch (IOException e) {
     }
     try {
      if (fos != null)
       fos.close();
     } catch (IOException e) {
     }
    }
   }
  });
 }

 public interface OnDownloadListener {
  /**
   * 下载成功
   */
  void onDownloadSuccess(File file);

  /**
   *
   * @param progress
   * 下载进度
   */
  void onDownloading(int progress);

  /**
   * 下载失败
   */
  void onDownloadFailed(Exception e);
 }
}

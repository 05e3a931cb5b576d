/*
 * Downloads an installer package in a started service and installs it when the download finishes.
 * Creating the service fires a Retrofit download request. A successful body goes to a
 * DownloadApkTask, which reports back through the IDownloadListener callbacks this class
 * implements. Progress notifications are posted only if the notification check in onStartCommand
 * passed. Both success and failure call the static stop helper, and onDestroy then finishes any
 * running task.
 */
package com.nordaria.taiyibao.comm.update;

import notification.NotificationHelper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.nordaria.permission.PermissionUtils;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.ToastUtil;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateService extends Service implements DownloadApkTask.IDownloadListener {

    private static final String TAG = "UpdateService";
    private DownloadApkTask downloadTask;

    /**
     * Set in onStartCommand. While it is false, progressAsync posts nothing.
     */
    private boolean notifyEnable = false;//通知权限是否打开

    /**
     * Any exception from startService is caught and printed, so a failed start is silent to the
     * caller.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, UpdateService.class);
            context.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void stop(Context context) {
        try {
            Intent intent = new Intent(context, UpdateService.class);
            context.stopService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only in started form.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PKLogUtil.d(TAG, "UpdateService------onCreate-------");
        // The request is issued once per service instance, in onCreate. Further start calls reach
        // only onStartCommand, so they do not start a second download.
        requestDownload();
    }

    @Override
    public void onDestroy() {
        // Finishes and drops the task whenever the service is destroyed, including through stop()
        // in onSuccess or onFail.
        if (downloadTask != null) {
            downloadTask.finishTask();
            downloadTask = null;
        }
        PKLogUtil.d(TAG, "UpdateService-------onDestroy-------");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PKLogUtil.d(TAG, "onStartCommand: flags=" + flags + ", startId=" + startId);

        if (CoreUtil.getApp() != null) {
            // Re-read on every start command. Without an application instance, it keeps its
            // previous value.
            notifyEnable = PermissionUtils.isNotificationEnable(CoreUtil.getApp());
        }
        PKLogUtil.d(TAG, "通知权限是否打开：" + notifyEnable);
        return super.onStartCommand(intent, flags, startId);
    }

    private void requestDownload() {
        String url = "http://download.example/";
        Call<ResponseBody> call = RequestHelper.getSimpleRequest(url).downloadApk();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                // The assignment inside the condition captures the body only after a successful
                // status. A successful response with a null body still takes the failure branch.
                if (response.isSuccessful() && (body = response.body()) != null) {
                    downloadTask = new DownloadApkTask(UpdateService.this);
                    downloadTask.execute(body);
                } else {
                    ToastUtil.show("安装包接口请求失败！");
                    PKLogUtil.e(TAG, "下载失败：code=" + response.code() + ", message=" + response.message());
                    // Reuses the listener's failure path, so the notification is cleared and the
                    // service stops exactly as for a task failure.
                    onFail("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show("安装包接口请求失败！");
                PKLogUtil.e(TAG, "下载失败：" + t);
                onFail("");
            }
        });
    }


    /**
     * Intentionally empty; only progressAsync acts on progress.
     */
    @Override
    public void progress(int pro) {

    }

    @Override
    public void progressAsync(int pro) {
        if (!notifyEnable) return;
        // Posts a notification carrying the reported progress value through the NotificationHelper
        // singleton.
        NotificationHelper.getInstance(CoreUtil.getApp()).sendDownloadApkNotify(CoreUtil.getApp(), pro);
    }

    @Override
    public void onFail(String fail) {
        // Clears notification 1, then stops the service, which triggers the cleanup in onDestroy.
        NotificationHelper.getInstance(CoreUtil.getApp()).clearNotify(1);
        stop(CoreUtil.getApp());
    }

    @Override
    public void onSuccess(File result) {
        // Starts installing the downloaded file, then stops the service.
        IntentUtil.installApk(CoreUtil.getApp(), result);
        stop(CoreUtil.getApp());
    }
}

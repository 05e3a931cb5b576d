/*
 * Runs an app-wide APK download with system-notification progress and installs the result. start
 * records whether notifications are enabled, ignores the call if a request or task is already
 * active, fetches the URL with Retrofit and hands a successful body to DownloadApkTask with itself
 * as listener. The task's callbacks then update the notification, install the APK on success, or
 * clear the notification on failure, and both outcomes call cleared, which cancels the task and
 * drops the singleton so the next get builds a fresh one.
 */
package com.nordaria.taiyibao.comm.update;

import notification.NotificationHelper;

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

public class DownloadHelper implements DownloadApkTask.IDownloadListener{
    private static final String TAG ="DownloadHelper";

    private static DownloadHelper instance;
    private DownloadApkTask downloadApkTask;
    /**
     * True from the moment the request is sent until its Retrofit callback runs, covering the gap
     * before downloadApkTask exists.
     */
    private boolean requestPending = false;

    private DownloadHelper() {

    }

    public static DownloadHelper get(){
        if(instance==null){
            instance = new DownloadHelper();
        }
        return instance;
    }

    public void cleared(){
        PKLogUtil.d(TAG,"下载清除---");
        if(downloadApkTask!=null){
            downloadApkTask.finishTask();
            downloadApkTask = null;
        }
        instance = null;
    }

    private boolean notifyEnable = false;

    @Override
    public void onFail(String msg) {
        // Clears notification id 1 before resetting, for HTTP errors and task failures alike.
        NotificationHelper.getInstance(CoreUtil.getApp()).clearNotify(1);
        cleared();
    }

    @Override
    public void onSuccess(File apkFile) {
        IntentUtil.installApk(CoreUtil.getApp(), apkFile);
        cleared();
    }

    @Override
    public void progress(int progress) {

    }

    @Override
    public void progressAsync(int progress) {
        // Called on the task's background thread; with notifications disabled no progress is
        // shown.
        if(!notifyEnable){
            return;
        }
        NotificationHelper.getInstance(CoreUtil.getApp()).sendDownloadApkNotify(CoreUtil.getApp(), progress);
    }


    public void start(String url){
        if(CoreUtil.getApp()!=null){
            notifyEnable = PermissionUtils.isNotificationEnable(CoreUtil.getApp());
        }
        PKLogUtil.d(TAG,"通知权限是否打开："+ notifyEnable);
        // A second start while downloading, e.g. a repeated tap, is ignored.
        if(downloadApkTask!=null || requestPending){
            PKLogUtil.d(TAG,"任务正在下载中------");
            return;
        }
        requestPending = true;
        RequestHelper.getSimpleRequest("http://download.app.example/")
                .downloadFileWithUrl(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reset before branching so a failed attempt lets a later start retry.
                requestPending = false;
                if (response.isSuccessful() && response.body() != null) {
                    downloadApkTask = new DownloadApkTask(DownloadHelper.this);
                    downloadApkTask.execute(response.body());
                } else {
                    ToastUtil.show("安装包接口请求失败！");
                    PKLogUtil.e(TAG, "下载失败：code=" + response.code() + ", message=" + response.message());
                    onFail("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                requestPending = false;
                PKLogUtil.e(TAG, "下载失败：" + e);
                ToastUtil.show("安装包接口请求失败！");
                onFail("");
            }
        });
    }
}

/*
 * Downloads a file on each start command through the progress request from RequestHelper, saving
 * it as update.pak in an M_DEFAULT_DIR folder under external storage. Progress and completion are
 * posted on RxBus as one FileLoadingBean shared by the callbacks of that download, while a failure
 * shows an error toast instead. Each outcome stops the service for its own startId, and binding is
 * not supported, since onBind returns null.
 */
package com.nordaria.taiyibao.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.event.RxBus;
import com.nordaria.taiyibao.model.eventModel.FileLoadingBean;
import com.nordaria.taiyibao.net.FileCallback;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.ToastUtil;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UploadService extends Service {
    private Context context;
    private FileLoadingBean fileLoadingBean;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service itself serves as the context for the request and for the failure toast.
        context = this;
        // Cleared so that each start command builds a fresh bean on its first callback.
        fileLoadingBean = null;
        RequestHelper.getProgressRequest(context).testProgressDownload()
                .enqueue(new FileCallback(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "M_DEFAULT_DIR", "update.pak") {

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.show(context, "error", Toast.LENGTH_SHORT);
                        stopSelf(startId);
                    }

                    @Override
                    public void onLoading(long current, long total) {
                        // One bean is reused across this download's callbacks, so subscribers
                        // receive the same instance with its progress and total updated.
                        if (fileLoadingBean == null) {
                            fileLoadingBean = new FileLoadingBean(total, current);
                            fileLoadingBean.setDown(false);
                        } else {
                            fileLoadingBean.setProgress(current);
                            fileLoadingBean.setTotal(total);
                        }
                        // When the whole body has arrived, for example 2048 of 2048 bytes, nothing
                        // is posted here; the final post comes from onSuccess with down set to
                        // true.
                        if (total == current)
                            return;
                        RxBus.getInstance().post(fileLoadingBean);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // If no progress was ever reported, a 1 of 1 bean is made so that
                        // subscribers still get a completed event carrying the file.
                        if (fileLoadingBean == null) {
                            fileLoadingBean = new FileLoadingBean(1L, 1L);
                        }
                        fileLoadingBean.setDown(true);
                        fileLoadingBean.setFile(file);
                        RxBus.getInstance().post(fileLoadingBean);
                        stopSelf(startId);
                    }
                });
        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }
}

/*
 * An activity shown as a centred dialog that downloads an APK and displays its progress. start
 * passes the URL as an extra; onCreate falls back to the cached version info, closes itself if
 * there is still no URL, then sizes the window, binds the views and sends the Retrofit request. A
 * successful body goes to a DownloadApkTask with this activity as listener, whose main-thread
 * progress updates drive the bar and text; success turns the text into an install button and
 * failure closes the dialog. onDestroy cancels both the call and the task, and the back key is
 * consumed so the user cannot dismiss the download.
 */
package com.nordaria.taiyibao.comm.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 展示 下载安装包 进度的弹窗
 * 导入方式： 静态方法-start()
 */
public class DownloadProgressDialog extends AppCompatActivity implements DownloadApkTask.IDownloadListener {

    private static final String TAG = "DownloadProgressDialog";

    private ProgressBar progressBar;
    private TextView progressNumTv;

    private DownloadApkTask downloadApkTask;

    /**
     * Kept, like downloadApkTask, so onDestroy can cancel whichever stage is running.
     */
    private Call<ResponseBody> downloadCall;


    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressNumTv = (TextView) findViewById(R.id.progress_num_tv);
    }

    private void requestDownload(String url) {
        downloadCall = RequestHelper.getSimpleRequest("http://download.app.example/")
                .downloadFileWithUrl(url);
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    downloadApkTask = new DownloadApkTask(DownloadProgressDialog.this);
                    downloadApkTask.execute(response.body());
                } else {
                    ToastUtil.show("安装包接口请求失败！");
                    PKLogUtil.e(TAG, "下载失败：code=" + response.code() + ", message=" + response.message());
                    onFail("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // A call cancelled in onDestroy reports failure here; returning early avoids a
                // toast and a second finish for an activity already closing.
                if (call.isCanceled()) {
                    return;
                }
                PKLogUtil.e(TAG, "下载失败：" + e);
                ToastUtil.show("安装包接口请求失败！");
                onFail("");
            }
        });
    }


    private void setWindowStyle() {
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = win.getAttributes();
            // 设置宽高
            params.width = (int) (DisplayUtil.getLcdWidth(this) * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            win.setAttributes(params);
        }
    }


    public static void start(Context context, String apkUrl) {
        Intent intent = new Intent(context, DownloadProgressDialog.class);
        intent.putExtra("apkUrl", apkUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_progress_dialog);

        Intent intent = getIntent();
        String apkUrl = intent.getStringExtra("apkUrl");
        // When StringUtil.isNull rejects the extra, the URL cached by VersionHelper is used
        // instead.
        if (StringUtil.isNull(apkUrl)) {
            VersionBean bean = VersionHelper.getVersionInfo();
            if (bean != null) {
                apkUrl = bean.url;
                PKLogUtil.d(TAG, "从缓存中取apk下载地址：" + bean.url);
            }
        }

        if (StringUtil.isNull(apkUrl)) {
            finish();
            return;
        }
        setWindowStyle();
        // Views are bound before the request starts because the download callbacks write to them.
        initView();
        requestDownload(apkUrl);
    }

    @Override
    protected void onDestroy() {
        if (downloadCall != null) {
            downloadCall.cancel();
            downloadCall = null;
        }
        if (downloadApkTask != null) {
            downloadApkTask.finishTask();
            downloadApkTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(File apkFile) {
        progressNumTv.setText("下载完成，点击安装");
        // The file from this download is captured, so each tap starts installing that same APK.
        progressNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.installApk(DownloadProgressDialog.this, apkFile);
            }
        });
    }

    @Override
    public void onFail(String msg) {
        // Also reached from the task's onCancelled and from a failed request, so any failure
        // closes the dialog.
        finish();
    }

    @Override
    public void progress(int progress) {
        progressBar.setProgress(progress);
        // %% emits a literal percent sign, so 42 displays as 42% after the label.
        progressNumTv.setText(String.format("下载进度：%d%%", progress));
    }

    @Override
    public void progressAsync(int progress) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is consumed; repeats of a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true; // 直接返回true，不执行系统操作
        }
        return super.onKeyDown(keyCode, event); // 完成其他操作
    }
}

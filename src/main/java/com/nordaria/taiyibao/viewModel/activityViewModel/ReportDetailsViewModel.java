/*
 * Displays a gene report PDF and lets the user share it. initData reads the report entry from the
 * intent, derives a local file path and then checks the storage permission. Once permission is
 * granted, a local file of at least 800 bytes is shown at once; otherwise signing headers are
 * fetched and the PDF is downloaded under a progress dialog before it is shown. The headers are
 * stored in apiId, apiHash and apiTime, which downloadReport reads, so fetchHeaders must run
 * first. PDFs are rendered by the bundled pdf.js viewer in a WebView, and the share menu sends the
 * file at filePath through the system share sheet.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityReportDetailsBinding;
import com.nordaria.taiyibao.model.GeneGetHeadersBean;
import com.nordaria.taiyibao.model.GeneTokenInfo;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.DownGenePdfUtils;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.ReportDetailsActivity;
import com.nordaria.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.observers.DisposableObserver;

/**
 * 功能：报告详情
 */

public class ReportDetailsViewModel extends BaseViewModel<ReportDetailsActivity, ActivityReportDetailsBinding> {
    private static String TAG = "ReportDetailsViewModel";
    /**
     * 显示进度对话框
     */
    private ProgressDialog progressDialog;

    /**
     * Created on the first fetchHeaders call and reused for later downloads.
     */
    private RequestService requestService;

    private GeneTokenInfo reportInfo;//报告详情实体

    private String reportName;//报告名称
    private String fileName;// 保存的文件名
    private String dirPath;// pdf的本地文件夹路径
    private String filePath;// pdf的本地文件路径

    /**
     * These three are set from the headers response in fetchHeaders and passed to the download
     * call. They stay null or 0 until that response arrives.
     */
    private String apiId;
    private String apiHash;
    private long apiTime;

    public ReportDetailsViewModel(ReportDetailsActivity mContext, ActivityReportDetailsBinding mBinding) {
        super(mContext, mBinding);
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle("");//标题设为空
        binding.toolbar.toolbar.setTitle("");//标题设为空
        context.setSupportActionBar(binding.toolbar.toolbar);

        binding.toolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());//点击返回事件

        // The report entry must be present under the "downDada" key, because a missing extra
        // leaves reportInfo null and the next line throws.
        reportInfo = (GeneTokenInfo) context.getIntent().getSerializableExtra("downDada");
        reportName = reportInfo.getReportName();

        //判断本地文件，如果不存在就下载
        String userCardCode = (String) SpUtil.getParam(context, "userCardCode", "");
        dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/geneReportFile";
        // The file name is the report name, an underscore and the saved card code. Report "A" with
        // code "123" gives dirPath + "/A_123.pdf", and with no saved code the default "" gives
        // "A_.pdf".
        filePath = dirPath + "/" + reportName + "_" + userCardCode + ".pdf";
        fileName = reportName + "_" + userCardCode + ".pdf";
        //如果没有存储权限，申请动态获取
        checkPermissionAndShow();
    }

    /**
     * 注册右上角分享
     *
     * @param menu 菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        context.getMenuInflater().inflate(R.menu.menu_gene_share, menu);
        return true;
    }

    //右上角分享
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item triggers sharing, because the item is not inspected.
        shareReport();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked and requestCode is not compared; this matches the
        // single permission requested with code 0 in checkPermissionAndShow. A denial or an empty
        // result closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //存储权限有了，检查本地是否有pdf
            File pdfFile = new File(filePath);
            // This is the same decision made in checkPermissionAndShow: a file under 800 bytes is
            // treated as incomplete, deleted and downloaded again, while a larger one is shown as
            // it is.
            if (pdfFile.exists()) {
                //如果已经有pdf文件，直接显示，但是要检查一下文件是否完整
                if (pdfFile.length() < 800) {
                    //文件不完整，删除本地文件，重新下载
                    pdfFile.delete();
                    fetchHeaders(reportInfo.getDownloadUrl());
                } else {
                    showPdf(pdfFile);
                }
            } else {
                //没有pdf文件，获取请求头后下载
                fetchHeaders(reportInfo.getDownloadUrl());
            }
        } else {
            context.finish();
        }
    }

    private void checkPermissionAndShow() {
        int readPer = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPer != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in onRequestPermissionsResult, which repeats the file check
            // below.
            ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        } else {
            //已经有权限，检查本地是否有pdf
            final File pdfFile = new File(filePath);
            if (pdfFile.exists()) {
                //如果已经有pdf文件，直接显示，但是要检查一下文件是否完整
                if (pdfFile.length() < 800) {
                    //文件不完整，删除本地文件，重新下载
                    pdfFile.delete();
                    fetchHeaders(reportInfo.getDownloadUrl());
                } else {
                    showPdf(pdfFile);
                }
            } else {
                //没有pdf文件，获取请求头后下载
                fetchHeaders(reportInfo.getDownloadUrl());
            }
        }

    }

    /**
     * 打开指定文件的pdf
     *
     * @param pdfFile 本地pdf文件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showPdf(File pdfFile) {
        binding.reportWebView.setVisibility(View.VISIBLE);

        WebSettings webSettings = binding.reportWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may read other file URLs so the asset viewer can load the local PDF, while
        // universal access from file URLs stays off.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Uri.encode keeps the slashes and escapes other characters, so a segment "my report.pdf"
        // reaches the viewer's file parameter as "my%20report.pdf".
        String url = "file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(pdfFile.getAbsolutePath(), "/");
        binding.reportWebView.loadUrl(url);

    }

    /**
     * 获取本次请求的请求头
     * 在方法中将请求头保存为成员属性
     *
     * @param downloadUrl 下载链接
     */
    private void fetchHeaders(String downloadUrl) {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // observer can create and show the progress dialog.
        requestService.getHeaders(downloadUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GeneGetHeadersBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(context, "", Toast.LENGTH_SHORT);
                    }

                    public void onHeadersResponse(GeneGetHeadersBean response) {
                        apiHash = response.getAPI_HASH();
                        apiId = response.getAPI_ID();
                        apiTime = response.getAPI_TIME();
                        // The three header values must be stored before downloadReport runs,
                        // because it reads them from the fields.
                        downloadReport();
                    }

                    @Override
                    public void onNext(GeneGetHeadersBean object) {
                        onHeadersResponse(object);
                    }
                });
    }

    /**
     * 下载报告pdf
     */
    private void downloadReport() {
        //开启进度对话框
        progressDialog = new ProgressDialog(context, R.style.AlertDialogCustom);
        progressDialog.setTitle("");
        progressDialog.setMessage("");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        // The dialog cannot be cancelled by the user, so it stays up until the success or failure
        // callback dismisses it.
        progressDialog.setCancelable(false);

        String reportUrl = reportInfo.getDownloadUrl();//这里是下载链接
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("sample_guid", reportInfo.getSample_guid());
        map.put("user_guid", reportInfo.getUser_guid());
        map.put("download_token", reportInfo.getDownload_token());

        // The body is a JSON object holding sample_guid, user_guid and download_token from
        // reportInfo, and it is sent together with the signing headers from fetchHeaders.
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        // The file is written into dirPath under fileName, so a later visit finds it at filePath
        // and skips the download.
        DownGenePdfUtils.getInstance(context).downLoad(reportUrl, apiId, apiTime, apiHash, requestBody, dirPath, fileName, new DownGenePdfUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Showing the PDF is posted to the UI thread, where the WebView has to be driven.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPdf(file);
                    }
                });

            }

            @Override
            public void onDownloading(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(File file, Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A partly written file is removed so it is not later shown as a finished report.
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, getString(R.string.loading_fail), Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }

    /**
     * 分享报告pdf文件
     */
    private void shareReport() {
        new gdut.bsx.share2.Share2.Builder(context)
                .setContentType("*/*")
                .setShareFileUri(shareUri())
                .setTitle("基因时代报告分享")
                .build()
                .shareBySystem();
    }

    /**
     * 获取报告文件的分享Uri
     */
    private Uri shareUri() {
        File file =new File(filePath);

        // Builds the Uri for the file at filePath through the share library's FileUtil, using the
        // same wildcard type as the share call.
        return gdut.bsx.share2.FileUtil.getFileUri(context,//上下文
                            "*/*",//连接分享app的Intent所携带的type
                            file);//文件-->URI
    }

}

/*
 * Uploads a signature image to OSS. As an AsyncTask, it compresses the given file off the main
 * thread. onPostExecute then asks the server for a temporary OSS token, and once the token arrives
 * on the main thread, it starts an asynchronous put of the compressed file. Both the file name and
 * the object key include the user's card code from shared preferences. The upload outcome is only
 * logged.
 */
package com.nordaria.taiyibao.comm.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.ImageCompressUtil;
import com.nordaria.taiyibao.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignatureUploadTask extends AsyncTask<File, Void, File> {

    public static final String TAG = "SignatureUploadTask";
    private final Context context;

    public SignatureUploadTask (Context context) {
        this.context = context;
    }

    private String getCardCode(Context context) {
        // Reads the "userCardCode" preference and returns an empty string when it is not set.
        return (String) SpUtil.getParam(context, "userCardCode", "");
    }


    /**
     * Writes the bitmap as a lossless PNG to the app's external pictures directory. The file name
     * is card code + "signature" + current milliseconds. If writing throws, the file is deleted,
     * but the File object is still returned.
     */
    private File saveBitmap(Context context, Bitmap bitmap) {

        FileOutputStream fos = null;

        String fileName = getCardCode(context) + "signature" + System.currentTimeMillis() + ".png";
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            file.delete();
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    private void upload(final Context context, final File signatureFile) {

        // The token request runs on the io scheduler and results come back on the main thread,
        // where the OSS client is created.
        RequestHelper.getRxRequest(context).getPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OSSInfo>(context) {
                    @Override
                    public void onNext(OSSInfo ossInfo) {
                        // The base subscriber handles the value first. A null token ends the
                        // upload without any request.
                        super.onNext(ossInfo);
                        if (ossInfo == null) {
                            return;
                        }
                        // The key is the same for every upload by one card code, so each upload
                        // replaces the previous one. Example: card code "C7" gives
                        // "signatureImage/C7/signature.png".
                        String ossKey = "signatureImage/" + getCardCode(context) + "/" + "signature.png";
                        PutObjectRequest request = new PutObjectRequest(ossInfo.getBucketName(), ossKey, signatureFile.getPath());
                        // The client is built from the temporary credentials, meaning key id,
                        // secret and security token, and is rebuilt on every upload.
                        OSSClient client = new OSSClient(context, ossInfo.getEndpoint(),
                                new OSSStsTokenCredentialProvider(ossInfo.getAccessKeyId(),
                                        ossInfo.getAccessKeySecret(), ossInfo.getSecurityToken()));
                        // Both callbacks only log. The caller is not told whether the upload
                        // succeeded.
                        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Log.e(TAG, "上传签名成功------");
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                Log.e(TAG, "上传签名失败------");
                                if (clientException != null) {
                                    Log.e(TAG, "clientException: " + clientException.getMessage());
                                }
                                if (serviceException != null) {
                                    Log.e(TAG, "serviceException: " + serviceException.getMessage());
                                }
                            }
                        });
                    }
                });


    }


    @Override
    protected File doInBackground(File... files) {
        // Only the first file is used. With no file, the task returns null and onPostExecute skips
        // the upload.
        if (files != null && files.length > 0) {
            // The compressor returns the path of the compressed image, and that file, not the
            // original, is what gets uploaded.
            String signature = ImageCompressUtil.compressSync(context, files[0].getAbsolutePath());
            return new File(signature);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // Runs on the main thread after doInBackground, and starts the upload only when a
        // compressed file exists.
        if (file != null) {
            upload(context, file);
        }
    }
}

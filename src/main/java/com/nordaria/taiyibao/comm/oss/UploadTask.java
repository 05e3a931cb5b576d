/*
 * Uploads one file to OSS, blocking until done, as a Callable so OssTaskManager.uploadImages can
 * run it on its thread pool and read the outcome through a Future. It does not throw the SDK's
 * client or service exceptions. Each one is logged and turned into a failed UploadResult carrying
 * the object key, so callers can match every result to its file.
 */
package com.nordaria.taiyibao.comm.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.nordaria.utils.PKLogUtil;

import java.util.concurrent.Callable;

public class UploadTask implements Callable<UploadResult> {
    private static final String TAG = "UploadTask";

    private final String bucketName;
    private final String objectKey;// 保存路径
    private final String filePath;
    private final OSSClient ossClient;

    public UploadTask(OSSClient ossClient, String bucketName, String objectKey, String filePath) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.filePath = filePath;
    }

    @Override
    public UploadResult call() {
        try {
            PKLogUtil.d(TAG, "上传图片:" + objectKey + ", path=" + filePath + ", thread=" + Thread.currentThread().getName());
            PutObjectRequest putRequest = new PutObjectRequest(bucketName, objectKey, filePath);
            putRequest.setCRC64(OSSRequest.CRC64Config.YES);

            OSSResult result = ossClient.putObject(putRequest);

            // Only HTTP 200 counts as success. Any other status gives a result with isOssSuccess
            // false and no error message.
            boolean isSuccess = result.getStatusCode() == 200;
            PKLogUtil.d(TAG, "上传图片成功:"
                    + ", objectKey=" + putRequest.getObjectKey() + ", statusCode=" + result.getStatusCode());

            return UploadResult.create(objectKey, isSuccess);

        } catch (ClientException e) {
            PKLogUtil.e(TAG, "上传oss客户端异常", e);
            return UploadResult.fail(objectKey, e.getMessage());

        } catch (ServiceException e) {
            PKLogUtil.e(TAG, "上传oss服务端异常", e);
            // Combines the HTTP status, the service error code and the message into one string, so
            // a single field shows why the server rejected the upload.
            return UploadResult.fail(objectKey, "[StatusCode]:" + e.getStatusCode()
                    + ", [Code]:" + e.getErrorCode()
                    + ", [Message]:" + e.getMessage());
        }
    }
}

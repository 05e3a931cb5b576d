/*
 * Handles completion of an OSS put-object upload and carries a caller-supplied value of any type.
 * The default handlers only log the object key, and getErrorMessage builds readable error text
 * that subclasses can use.
 */
package com.nordaria.taiyibao.comm.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordaria.utils.PKLogUtil;

public class OssCompleteListener<T> implements
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    
    /**
     * Set at construction and not read here; it is passed through for overriding handlers.
     */
    public T param;
    
    public OssCompleteListener(T param) {
        this.param = param;
    }
    
    // 请求异常。
    protected String getErrorMessage(ClientException clientException, ServiceException serviceException){
        // A service error wins over a client error; a 403 gives text starting "[StatusCode]:403",
        // and with both null the result is an empty string.
        if (serviceException != null){
            return "[StatusCode]:" + serviceException.getStatusCode()
                + ", [Code]:" + serviceException.getErrorCode()
                + ", [Message]:" + serviceException.getMessage();
        }else if (clientException != null){
            return clientException.getMessage();
        } else {
            return "";
        }
    }
    
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The client and service messages are appended after the object key, each only when
        // present.
        PKLogUtil.e("OssCompleteListener",
            "上传oss失败: " +
                request.getObjectKey() +
                (clientException != null ? clientException.getMessage() : "") +
                (serviceException != null ? serviceException.getMessage() : "")
        );
    }
    
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // Logs only the object key; the result is not inspected.
        PKLogUtil.d("OssCompleteListener", "上传oss成功: " + request.getObjectKey());
    }
}

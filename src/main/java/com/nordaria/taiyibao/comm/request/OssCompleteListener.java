/*
 * OSS upload callback that only logs the outcome and keeps the object key of each request. It also
 * carries a value of any type supplied by the creator.
 */
package com.nordaria.taiyibao.comm.request;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordaria.utils.PKLogUtil;

public class OssCompleteListener<T> implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Public so that whoever created the listener, or a subclass, can read the value it was given.
     */
    public T param;

    public OssCompleteListener(T param) {
        this.param = param;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // 请求异常。
        PKLogUtil.e("OssCompleteListener",
                "上传oss失败: " + request.getObjectKey()
                        + (clientException != null ? clientException.getMessage() : "")
                        + (serviceException != null ? serviceException.getMessage() : ""));
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        PKLogUtil.d("OssCompleteListener", "上传oss成功: " + request.getObjectKey());
    }

}

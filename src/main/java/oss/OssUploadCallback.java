/*
 * Completion callback for OSS put-object uploads. Both its success and failure handlers are empty,
 * so an upload using it ignores the result and any client or service exception.
 */
package oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
    }
}

/*
 * Receives the outcome of a face verification run by FaceVerifyTool. Subclasses override
 * onTokenFailed for token request errors, onVerifyFailed for a failed or errored result check, and
 * onSuccess when the server reports a pass. showFailedDialog fetches the face config for a type
 * and shows a failure dialog with the remaining daily count.
 */
package com.nordaria.taiyibao.comm.face;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.model.CertFaceBean;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @class purpose: 人脸识别回调
 */
public class FaceVerifyCallback implements SimplifyRequestListener<Boolean> {

    /**
     * 获取人脸识别token失败
     *
     * @param e 异常
     * @return 是否已处理该错误
     */
    public boolean onTokenFailed(ApiException e) {
        // Returning false reports the token error as not handled; a subclass returns true once it
        // has handled the error itself.
        return false;
    }

    /**
     * 人脸认证失败
     */
    public void onVerifyFailed(@Nullable String errorMessage) {
    }

    /**
     * Final with an empty body, so subclasses cannot act here; FaceVerifyTool reports failures
     * through onTokenFailed and onVerifyFailed instead.
     */
    @Override
    public final void onFailed(Throwable apiException) {
    }

    /**
     * 人脸认证成功
     */
    @Override
    public void onSuccess(Boolean aBoolean) {
    }

    /**
     * errorMsg is the dialog body unless StringUtil.isNull rejects it, in which case a fixed hint
     * is shown instead.
     */
    protected void showFailedDialog(final Context ctx, int type, final String errorMsg) {
        RequestHelper.getRxRequest()
                .getCertAndFaceConfig(type, 2)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<CertFaceBean>(ctx){
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // If the config request fails, the dialog is still shown, just without the
                        // remaining-count line.
                        super.onError(t);
                        String content = StringUtil.isNull(errorMsg) ? "正对屏幕，脸无遮挡，光线充足时更容易成功" : errorMsg;
                        DialogUtil.showSingleDialog(ctx, "识别失败", "", content, "我知道了", null);
                    }

                    @Override
                    public void onNexted(@Nullable CertFaceBean data) {
                        super.onNexted(data);
                        // A null body shows as zero remaining, giving the subtitle 您本日还可认证0次.
                        int num = data != null ? data.num : 0;
                        String content = StringUtil.isNull(errorMsg) ? "正对屏幕，脸无遮挡，光线充足时更容易成功" : errorMsg;
                        DialogUtil.showSingleDialog(ctx, "识别失败","您本日还可认证" + num + "次", content, "我知道了", null);
                    }
                });

    }
}

/*
 * Runs face verification through the ZIMFacade SDK and the app's server. startVerify checks the
 * inputs and the camera permission. innerStartVerify then sends the name, certificate number, SDK
 * meta info and temporary token to get a verification token. verify passes that token to the SDK,
 * and for SDK codes 1000, 2006 or 1001, checkVerifyResult asks the server whether the check passed
 * and reports the answer to the FaceVerifyCallback. After a pass, notifyFaceSuccess reports
 * success to the server for every type except TYPE_SECURE. The SDK is installed through init,
 * guarded by a static flag.
 */
package com.nordaria.taiyibao.comm.face;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.nordaria.permission.PKPermission;
import com.nordaria.permission.listener.PermissionCallback;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.selfverify.VerifyNextPageBean;
import com.nordaria.taiyibao.comm.selfverify.VerifySelfActivity;
import com.nordaria.taiyibao.model.CertFaceBean;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.net.NetParams;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.listener.SuccessRequestListener;
import com.nordaria.taiyibao.util.ComponentUtil;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * @class purpose: 人脸识别通用工具
 */
public class FaceVerifyTool {
    private static final String TAG = "FaceVerifyTool";

    /**
     * 系统错误
     */
    private static final int CODE_ERROR_SYS = 1001;
    /**
     * 交互中断
     */
    private static final int CODE_ERROR_INTERRUPT = 1003;
    /**
     * 网络异常
     */
    private static final int CODE_ERROR_NET = 2002;
    /**
     * 客户端设备错误
     */
    private static final int CODE_ERROR_DEVICE = 2003;
    /**
     * 认证成功
     */
    private static final int CODE_SUCCESS = 1000;
    /**
     * 认证失败
     */
    private static final int CODE_FAILED = 2006;

    public static final int ERROR_CODE_FACE_TOKEN = 1104;

    /**
     * Set before ZIMFacade.install runs, so later init calls return at once; a null context
     * returns before the flag is set, which leaves installation possible on a later call.
     */
    private static boolean faceSdkInit = false;

    /**
     * innerStartVerify calls this with the application context before every token request, so the
     * SDK is installed before the flow first uses it.
     */
    public static void init(Context ctx) {
        if (faceSdkInit) {
            return;
        }
        if (ctx == null) {
            return;
        }
        faceSdkInit = true;
        ZIMFacade.install(ctx);
    }

    /**
     * @param name      姓名
     * @param certId    证件号
     * @param tmpToken  临时token
     * @param type      人脸识别类型
     * @param callback  结果回调
     */
    public static void startVerify(Activity ctx, String name, String certId, String tmpToken,
                                   int type, final FaceVerifyCallback callback) {
        // Each failed input check only shows a toast and returns; the callback gets neither
        // onVerifyFailed nor onTokenFailed.
        if (ctx == null) {
            ToastUtil.show("context为空，请退出重试!");
            return;
        }

        if (StringUtil.isNull(name)) {
            ToastUtil.show("人脸认证失败：姓名为空!");
            return;
        }

        if (StringUtil.isNull(certId)) {
            ToastUtil.show("人脸认证失败：证件号为空!");
            return;
        }

        if (StringUtil.isNull(tmpToken)) {
            ToastUtil.show("人脸认证失败：临时token为空!");
            return;
        }

        // The verification flow starts only from onGranted, after the camera permission is
        // granted.
        PKPermission.with(ctx).permission(Manifest.permission.CAMERA).callback(new PermissionCallback() {

            @Override
            public void onGranted(@NonNull List<String> allPermissions) {
                // The activity may have been destroyed while the permission prompt was showing, so
                // the flow stops silently in that case.
                if (ComponentUtil.checkIfDestroyed(ctx)) {
                    return;
                }

                dispatchStartVerify(ctx, name, certId, tmpToken, type, callback);
            }

            @Override
            public void onDenied(@NonNull List<String> grantedPermissions,
                                 @NonNull List<String> deniedPermissions) {
                // Denial only shows a toast; the callback is not told.
                ToastUtil.show("人脸识别需要相机权限!");
            }

        }).request();
    }

    /**
     * @param requestId  人脸认证token
     * @param type       人脸识别类型
     */
    private static void checkVerifyResult(Activity ctx, String requestId, int type,
                                          final FaceVerifyCallback callback) {
        // The server's passed flag decides the outcome here, not the SDK response code that led to
        // this call.
        PKLogUtil.d(TAG, "开始检测人脸认证结果, verificationToken=" + requestId);
        RequestHelper.getRxRequest()
                .getVerificationResult(requestId, type)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ResponseData<VerificationResultBean>>(ctx) {

                    @Override
                    public void onSuccess(ResponseData<VerificationResultBean> data) {
                        super.onSuccess(data);

                        boolean isPassed = data.getData() != null && data.getData().passed;
                        PKLogUtil.d(TAG, "人脸认证结果返回:" + isPassed);
                        // A null data body counts as not passed and goes to onVerifyFailed with
                        // the response's error message.
                        if (data.getData() != null && data.getData().passed) {
                            notifySuccess(type);
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        } else if (callback != null) {
                            callback.onVerifyFailed(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Request errors are also reported as a verification failure, using the
                        // message picked by getApiExceptionMessage; the subscriber hides its own
                        // API toast and shows loading on ctx.
                        super.onError(throwable);
                        if (callback != null) {
                            callback.onVerifyFailed(getApiExceptionMessage(throwable));
                        }
                    }
                }.hideApiToast().loading(ctx));
    }

    /**
     * The server's message for an ApiException, else the throwable's own message.
     */
    private static String getApiExceptionMessage(Throwable throwable) {
        return throwable instanceof ApiException ? ((ApiException) throwable).getErrorMessage() : throwable.getMessage();
    }

    /**
     * Package-visible step used by startVerify after the permission grant; it only forwards to
     * innerStartVerify.
     */
    static void dispatchStartVerify(Activity ctx, String name, String certId, String tmpToken,
                                    int type, FaceVerifyCallback callback) {
        innerStartVerify(ctx, name, certId, tmpToken, type, callback);
    }

    /**
     * Called only after the server reports a pass; forwards to notifyFaceSuccess.
     */
    static void notifySuccess(int type) {
        notifyFaceSuccess(type);
    }

    /**
     * Builds toast text for an SDK code. For example, code 2002 with reason r gives
     * code:2002,reason:r,msg=网络错误, and any code other than 2003, 2002 or 1001 leaves msg empty.
     */
    private static String formatError(int code, String reason) {

        String innerMsg = "";
        if (code == CODE_ERROR_DEVICE) {
            innerMsg = "客户端设备时间错误";
        } else if (code == CODE_ERROR_NET) {
            innerMsg = "网络错误";
        } else if (code == CODE_ERROR_SYS) {
            innerMsg = "系统错误";
        }
        return String.format("code:%s,reason:%s,msg=%s", code, reason, innerMsg);
    }

    private static void innerStartVerify(Activity ctx, String name, String certId, String tmpToken,
                                         int type, final FaceVerifyCallback callback) {
        // Makes sure the SDK is installed with the application context before ZIMFacade is used
        // below.
        init(App.get());
        final NetParams params = new NetParams();
        // The token request body carries the face type, name, certificate number, the SDK meta
        // info for this activity and the temporary token.
        params.setNotNull("type", type).setNotNull("certificateName", name)
                .setNotNull("certificateNumber", certId)
                .setNotNull("metaInfo", ZIMFacade.getMetaInfos(ctx))
                .setNotNull("tempToken", tmpToken);


        // The map step runs after observeOn, so verify() is started on the main thread. The
        // Boolean only reports whether the response carried a token.
        RequestHelper.getRxRequest()
                .getVerificationToken(params.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tokenBeanResponseData -> {
                    // Only a non-empty verificationToken starts the SDK. A missing body or empty
                    // token yields false, which onSuccess turns into a toast without calling the
                    // callback.
                    if (tokenBeanResponseData.getData() != null &&
                            StringUtil.isNotNull(tokenBeanResponseData.getData().
                                    verificationToken)) {
                        verify(ctx, tokenBeanResponseData.getData().verificationToken, type,
                                callback);
                        return true;
                    }
                    return false;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<Boolean>(ctx) {

                    @Override
                    public boolean onApiError(ApiException e) {
                        // The callback's return value tells the subscriber whether the token error
                        // was handled; with no callback it returns false.
                        if (callback != null) {
                            return callback.onTokenFailed(e);
                        }
                        return false;
                    }

                    @Override
                    public void onSuccess(Boolean aLong) {
                        super.onSuccess(aLong);
                        // True means verify has already been started from the map step, so nothing
                        // more happens here.
                        if (!aLong) {
                            ToastUtil.show("身份认证唯一标识为空!");
                        }
                    }
                }.loading(ctx));
    }

    private static void notifyFaceSuccess(int type) {
        // Verifications of TYPE_SECURE are never reported to the server as a face success.
        if (type == IFaceType.TYPE_SECURE) {
            return;
        }
        // The report carries the device id and the face type converted by FaceTypeMapper.
        NetParams params = new NetParams()
                .setNotEmpty("equipment", AppConfig.getDeviceUniqueId())
                .setNotNull("type", FaceTypeMapper.toRequestType(type));
        // The bare PKSubscriber has no overrides, so the reply is not acted on here.
        RequestHelper.getRxRequest()
                .updateFaceSuccess(params.getData())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<>());
    }

    private static void verify(final Activity ctx, final String requestId, final int type,
                               final FaceVerifyCallback callback) {

        PKLogUtil.d(TAG, "开始人脸认证, verificationToken=" + requestId);
        // These string pairs are handed to the SDK verify call as its extension parameters.
        HashMap<String, String> metaInfoExtParams = new HashMap<>();
        metaInfoExtParams.put("ext_params_key_use_video", "true");
        metaInfoExtParams.put("ext_params_key_face_progress_color", "#FF0000");

        // The SDK runs face capture for the token and reports each result through this lambda,
        // which returns true for every code.
        ZIMFacadeBuilder.create(ctx).verify(requestId, true, metaInfoExtParams, response -> {
            PKLogUtil.d(TAG, String.format("人脸认证三方返回：code=%s, reason=%s, msg=%s",
                    response.code, response.reason, response.msg));

            // Codes 1000, 2006 and 1001 all lead to the server check, so even an SDK failure code
            // can end in onSuccess or onVerifyFailed, depending on the server.
            if (response.code == CODE_SUCCESS || response.code == CODE_FAILED
                    || response.code == CODE_ERROR_SYS) {
                // 说明本次人脸识别上传的结果是有效的
                checkVerifyResult(ctx, requestId, type, callback);
                // 有效结果中，只有在系统错误时，同时弹一个提示，方便定位问题
                if (response.code == CODE_ERROR_SYS) {
                    ToastUtil.show(formatError(response.code, response.reason));
                }
            } else if (response.code == CODE_ERROR_INTERRUPT) {
                // 用户中断行为，不弹任何提示
            } else {
                // Any other code, such as 2002 or 2003, gets a long toast with the formatError
                // text, and the callback is not called.
                String code = formatError(response.code, response.reason);
                ToastUtil.show(CoreUtil.getApp(), code, Toast.LENGTH_LONG);
            }
            return true;
        });
    }

    public static void showFaceNoCountDialog(Activity ctx, int faceType, boolean isNeedCheckFace,
                                             VerifyNextPageBean nextPage) {
        // The click listener opens VerifySelfActivity with the same face type, check flag and next
        // page, passing null as its fourth argument.
        DialogUtil.showPKCustomDialog(ctx, "",
                "您本日人脸识别失败次数过多，建议您明天再试或使用其他认证方式认证", "", "我知道了",
                "其他认证方式", (dialog, which) -> VerifySelfActivity.start(ctx, faceType, isNeedCheckFace, null, nextPage), null);
    }

    /**
     * 仅仅检测用户的认证次数
     * @param context activity
     * @param type 业务类型
     * @param callback 回调
     */
    public static void checkFaceCount(Activity context, int type, SuccessRequestListener<CertFaceBean>
            callback) {
        // A destroyed activity stops the request with a toast, and the callback is never called.
        if (ComponentUtil.checkIfDestroyed(context)) {
            ToastUtil.show("context为空，请退出重试!");
            return;
        }

        // This is the same config request, with the fixed second argument 2, that showFailedDialog
        // uses to read the daily count.
        RequestHelper.getRxRequest()
                .getCertAndFaceConfig(type, 2)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<CertFaceBean>(context){

                    @Override
                    public void onNexted(@Nullable CertFaceBean data) {
                        super.onNexted(data);
                        // A null body is dropped without notifying the callback.
                        if (data == null) {
                            return;
                        }

                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }.loading(context));
    }
}

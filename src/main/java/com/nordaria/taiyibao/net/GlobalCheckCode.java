/*
 * Central error handling for network calls. check sorts a failure by type and decides whether to
 * toast it, covering API errors, HTTP status errors, timeouts, missing hosts, JSON parse errors
 * and anything else. checkCode reads a JSON object's code and message and throws unless the code
 * means success. checkHttpCode turns statuses 401 and 418 into app broadcasts.
 */
package com.nordaria.taiyibao.net;

import com.google.gson.JsonSyntaxException;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.exception.PKHttpException;
import com.nordaria.taiyibao.net.exception.TokenInvalidException;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.ToastUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.HttpException;

public class GlobalCheckCode {

    private static final String TAG = "GlobalCheckCode";

    /**
     * showToast gates every toast except the debug-only empty-body one; quietly is read only for
     * API errors, where it suppresses the toast even when showToast is true.
     */
    public static void check(Throwable e, boolean showToast, boolean quietly){
        if (e instanceof ApiException){
            ApiException apiException = (ApiException) e;
            // PKResponseBodyConverter throws code -9999 for an empty body; that case is always
            // logged and toasted only in debug builds, whatever the flags say.
            if (apiException.getErrorCode() == HttpConstant.CODE_BODY_EMPTY){
                PKLogUtil.e(TAG, "数据body为空", e);
                if (AppConfig.DEBUG) ToastUtil.show("返回数据body为空");
            }else {
                //其他全局异常抛到交互页去处理
                if (!quietly) {
                    if (showToast) {
                        ToastUtil.show(apiException.getErrorMessage());
                    }
                }
            }

        }else if (e instanceof HttpException){
            HttpException httpException = (HttpException) e;
            // A 401 or 418 status is handled by checkHttpCode, which broadcasts and returns true,
            // so no toast follows; other codes, e.g. 500, fall through to a toast with code and
            // message.
            if (checkHttpCode(httpException.code(), httpException.getMessage())) return;
            //其他http异常后续处理
            if (showToast) ToastUtil.show("网络请求失败：http code is " + httpException.code() + ", message is " + httpException.getMessage());
        }else if (e instanceof PKHttpException){
            PKHttpException pkHttpException = (PKHttpException) e;
            //同样在这里处理http异常
            if (checkHttpCode(pkHttpException.getCode(), pkHttpException.getMessage())) return;
            //其他http异常后续处理
            if (showToast) ToastUtil.show("网络请求失败：http code is " + pkHttpException.getCode() + ", message is " + pkHttpException.getMessage());
        }else if (e instanceof SocketTimeoutException){
            //网络超时
            if (showToast) ToastUtil.show("网络请求超时，请稍后重试！");
        }else if (e instanceof UnknownHostException){
            //没网
            if (showToast) ToastUtil.show("网络异常，请检查网络连接！");
        }else if (e instanceof JsonSyntaxException){
            if (showToast) ToastUtil.show("数据解析异常!");
        }else {
            //其他异常
            if (showToast) ToastUtil.show(e.getMessage());
        }
    }

    public static void checkCode(JSONObject jsonObject) throws Exception{
        // A missing code defaults to 0, which equals CODE_SUCCESS, so an object without a code
        // field passes as success.
        int code = jsonObject.optInt("code", 0);
        String message = jsonObject.optString("message", "");
        switch (code){
            case HttpConstant.CODE_SUCCESS:
                return;
            // Code 1001 gets its own exception type, letting catch sites treat token expiry apart
            // from the general ApiException.
            case HttpConstant.CODE_TOKEN_INVALID:
                //token失效
                throw new TokenInvalidException(code, message);
            default:
                //其他的异常情况给外层处理
                throw new ApiException(code, message);
        }
    }

    //return是否是已处理的异常
    public static boolean checkHttpCode(int code, String msg){
        // Returns true only for 401 and 418; any other code returns false and leaves the handling
        // to the caller.
        switch (code){
            case HttpConstant.CODE_HTTP_TIMEOUT:
                //登录超时
                Constants.sendBroadcast("com.nordaria.taiyibao.broadcast_login_timeout");
                return true;
            case HttpConstant.CODE_HTTP_UPDATE:
                //需更新
                Constants.sendBroadcast("com.nordaria.taiyibao.broadcast_update_timeout");
                return true;
        }
        return false;
    }
}

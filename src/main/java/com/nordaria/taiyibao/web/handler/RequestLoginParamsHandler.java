/*
 * Lets page script fetch login parameters: GetSignMD5 requests them through
 * SystemRequest.getH5LoginParams and passes the raw response body, unparsed, to the page's
 * getLoginInfo function. Failures go to that same function as a JSON object with errorCode and
 * errorMessage. The code is the server's for an ApiException and 9999 for local failures, so the
 * page must tell the two kinds apart by content.
 */
package com.nordaria.taiyibao.web.handler;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nordaria.pkweb.handler.NativeHandler;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.utils.PKLogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求login参数JS接口
 */
public class RequestLoginParamsHandler implements NativeHandler {
    private final Activity context;
    private final WebView webView;

    // 数据放在单引号字符串里，需转义
    private String getExecUrl(String data) {
        // Newlines and carriage returns are escaped as well because the server body is raw text,
        // and a line break inside a single-quoted JavaScript string leaves the literal
        // unterminated; a body of two lines arrives as one string with \n between them.
        String escaped = data.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        return "javascript:getLoginInfo('" + escaped + "')";
    }

    public RequestLoginParamsHandler(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public String name() {
        return "requestParams";
    }

    //  H5 获取 Android 端的登录参数
    @JavascriptInterface
    public void GetSignMD5() {
        PKLogUtil.d("pkb", "-----GetSignMD5 start------");
        if (context == null || webView == null) {
            PKLogUtil.e("pkb", "h5->android: GetSignMD5 context is null or webview is null");
            parseErrorMessage(9999, "数据出错，请退出重试！");
            return;
        }
        SystemRequest.getH5LoginParams(new PKSubscriber<ResponseBody>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    parseErrorMessage(exception.getErrorCode(), exception.getErrorMessage());

                } else {
                    // A throwable with no message puts null, which JSONObject.put treats as
                    // removing the key, so errorMessage is then absent.
                    parseErrorMessage(9999, e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody h5LoginParams) {
                super.onNext(h5LoginParams);

                if (h5LoginParams != null) {
                    try {
                        // string() reads the whole body into memory and can be read only once; a
                        // read failure becomes error 9999.
                        String data = h5LoginParams.string();
                        PKLogUtil.d("pkb", "getH5LoginParams：" + data);
                        webView.evaluateJavascript(getExecUrl(data), value -> {
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        parseErrorMessage(9999, "解析数据出错，请退出重试！");
                    }
                } else {
                    parseErrorMessage(9999, "数据为空，请退出重试！");
                }
            }
        });
    }


    private void parseErrorMessage(int errorCode, String errorMessage) {
        JSONObject result = new JSONObject();
        try {
            result.put("errorCode", errorCode);
            result.put("errorMessage", errorMessage);
            String data = result.toString();  //这个数据是JavaScript需要的
            PKLogUtil.e("pkb", "h5->android: GetSignMD5 错误提示=" + data);
            webView.evaluateJavascript(getExecUrl(data), value -> {
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}

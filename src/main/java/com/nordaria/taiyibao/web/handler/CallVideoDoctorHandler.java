/*
 * Bridges page calls into the SDK reached through HHManager: each JavaScript method moves onto the
 * UI thread, initialises the SDK through App.initHhmSdk, reads userToken and orderId from the JSON
 * argument, logs in with the token and then opens a screen from the login success callback.
 * callVideoDoctor starts a call after login. skipChatHome opens the message page, and when the SDK
 * already reports a logged-in user it skips login and JSON parsing entirely.
 */
package com.nordaria.taiyibao.web.handler;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.nordaria.hhm.HHManager;
import com.nordaria.hhm.listener.SimpleHHCallListener;
import com.nordaria.hhm.listener.SimpleHHLoginListener;
import com.nordaria.pkweb.handler.NativeHandler;
import com.nordaria.taiyibao.App;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 拨打视频医生
 */
public class CallVideoDoctorHandler implements NativeHandler {
    private static final String TAG = "CallVideoDoctorHandler";
    private final Activity context;

    public CallVideoDoctorHandler(Activity context) {
        this.context = context;
    }

    @Override
    public String name() {
        return "hhm";
    }

    @JavascriptInterface
    public void callVideoDoctor(String json) {
        // An absent activity or an empty argument stops the call before any thread switch, so the
        // user sees nothing in either case.
        if (context == null || StringUtil.isNull(json)) {
            PKLogUtil.e(TAG, "context is null or 视频医生json is empty: " + json);
            return;
        }

        PKLogUtil.d(TAG, "json: " + json);

        // JavaScript interface methods are invoked off the main thread, so SDK setup and login are
        // posted to the activity's UI thread.
        context.runOnUiThread(() -> {
            App.initHhmSdk();

            try {
                JSONObject jsonObject = new JSONObject(json);
                String userToken = jsonObject.optString("userToken");
                String orderId = jsonObject.optString("orderId");

                PKLogUtil.d(TAG, "userToken=" + userToken + ", orderId=" + orderId);
                if (StringUtil.isNull(userToken)) {
                    PKLogUtil.e(TAG, "userToken is empty!");
                    return;
                }

                // orderId is handed over before login starts; a missing key reaches here as the
                // empty string that optString returns.
                HHManager.setExtensionBeforeLogin(orderId);
                HHManager.login(context, userToken, new SimpleHHLoginListener() {
                    @Override
                    public void onSuccess() {
                        // The same token used to log in is passed to the call, together with a
                        // plain SimpleHHCallListener that has no overrides.
                        HHManager.call(context, userToken, new SimpleHHCallListener());
                    }
                });
            } catch (Exception e) {
                ToastUtil.show("参数有误！");
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void skipChatHome(String json) {
        PKLogUtil.d(TAG, "h5 call Android [skipChatHome] method, json=" + json);
        if (context == null) {
            PKLogUtil.e(TAG, "context is null!");
            return;
        }

        context.runOnUiThread(() -> {
            App.initHhmSdk();

            // 已登录则直接进入消息页
            if (HHManager.isLogined(context)) {
                HHManager.message(context);
                return;
            }

            // The JSON is needed only for the login path, so an empty argument is checked after
            // the logged-in shortcut.
            if (StringUtil.isNull(json)) {
                PKLogUtil.e(TAG, "json is null!");
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                String userToken = jsonObject.optString("userToken");
                String orderId = jsonObject.optString("orderId");

                PKLogUtil.d(TAG, "userToken=" + userToken + ", orderId=" + orderId);
                if (StringUtil.isNull(userToken)) {
                    PKLogUtil.e(TAG, "userToken is empty!");
                    return;
                }
                HHManager.setExtensionBeforeLogin(orderId);
                HHManager.login(context, userToken, new SimpleHHLoginListener() {
                    @Override
                    public void onSuccess() {
                        HHManager.message(context);
                    }
                });
            } catch (Exception e) {
                // Unlike callVideoDoctor, a malformed argument here is only printed, with no
                // toast.
                e.printStackTrace();
            }
        });
    }

}

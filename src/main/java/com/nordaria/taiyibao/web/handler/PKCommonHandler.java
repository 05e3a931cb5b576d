/*
 * Exposes native helpers to page script. Each JavaScript call is moved to the UI thread with
 * runOnUiThread or webView.post, and answers go back by evaluating a javascript: call to a fixed
 * page function such as getAppInfo or canGoBack, with a JSON string as its only argument. Action
 * bar, title and back handling are delegated to an optional ActionBarHiddenListener set through
 * setHiddenListener; until one is set, goBack, setNavBarHidden and SetNavTitle have no visible
 * effect.
 */
package com.nordaria.taiyibao.web.handler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.pkweb.handler.NativeHandler;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.home.SignAuthorSuccessActivity;
import com.nordaria.taiyibao.home.SignUpHelper;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.web.base.PKResultBackCode;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StatusBarUtils;
import com.nordaria.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PKCommonHandler implements NativeHandler {
    private static final String TAG = "pkweb";
    private final Activity context;
    private final WebView webView;
    private ActionBarHiddenListener hiddenListener;

    // 拼接调用 h5 方法的 js，数据放在单引号字符串里
    private String getExecUrl(String function, String data) {
        String escaped = data.replace("\\", "\\\\").replace("'", "\\'");
        return "javascript:" + function + "('" + escaped + "')";
    }

    /**
     * 改变 ActionBar 是否隐藏
     */
    public interface ActionBarHiddenListener {
        /**
         * Called with true or false whenever the page or updateActionBar asks to hide or show the
         * bar.
         */
        void onHidden(boolean hidden);

        void updateActionBarTitle(String navTitle);

        /**
         * goBack finishes the activity only when this returns true.
         */
        boolean webNeedBack();
    }

    public PKCommonHandler(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Returns this so the listener can be set in the same expression as construction.
     */
    public PKCommonHandler setHiddenListener(ActionBarHiddenListener listener) {
        this.hiddenListener = listener;
        return this;
    }

    @Override
    public String name() {
        return "pukangbao";
    }

    @JavascriptInterface
    public void goBack() {
        PKLogUtil.d("PKCommonHandler", "h5->android: goBack()");
        if (context != null) {
            context.runOnUiThread(() -> {
                // Without a listener, or when it returns false, the call is ignored; the WebView's
                // own history is not touched here.
                if (hiddenListener != null && hiddenListener.webNeedBack()) {
                    context.finish();
                }
            });
        }
    }

    /**
     * Not exposed to script. It changes the support ActionBar directly and then reports the new
     * state to the listener, and it returns silently for an activity that is not an
     * AppCompatActivity or has no support action bar. The activity parameter is used instead of
     * the held one.
     */
    public void updateActionBar(Activity context, boolean hidden) {
        if (context == null || !(context instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) context;
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (hidden) {
            actionBar.hide();
            if (hiddenListener != null) {
                hiddenListener.onHidden(true);
            }
        } else {
            actionBar.show();
            if (hiddenListener != null) {
                hiddenListener.onHidden(false);
            }
        }
    }

    /**
     * 隐藏或显示 ActionBar
     * {@param hidden} 是否隐藏 ActionBar ，1: 隐藏， 0：显示
     */
    @JavascriptInterface
    public void setNavBarHidden(final int hidden) {
        PKLogUtil.d("PKCommonHandler", "setNavBarHidden: " + hidden);

        if (context != null) {
            context.runOnUiThread(() -> {
                if (hiddenListener != null) {
                    // Only 1 means hidden; 0 and every other value, such as 2 or -1, show the bar.
                    // The bar itself is not changed here; that is left to the listener.
                    hiddenListener.onHidden(hidden == 1);
                }
            });
        }
    }

    /**
     * {@param r} 红[0,255]
     * {@param g} 绿[0,255]
     * {@param b} 蓝[0,255]
     * {@param a} 透明度[0,255]
     */
    @JavascriptInterface
    public void setStatusBarBgColor(final int r, final int g, final int b, final int a) {
        PKLogUtil.d("PKCommonHandler", "setStatusBarBgColor: " + r + ", " + g + ", " + b + ", " + a);
        if (context != null) {
            context.runOnUiThread(() -> {
                // Color.argb takes alpha first, so (r,g,b,a) = (255,255,255,255) gives 0xFFFFFFFF
                // and sets the flag, while the same white with a = 254 gives 0xFEFFFFFF and does
                // not.
                int color = Color.argb(a, r, g, b);
                boolean isWhiteColor = (color == 0xFFFFFFFF);
                StatusBarUtils.setSystemBarTint(context, color, isWhiteColor);
            });
        }
    }

    /**
     * 设置Nav标题
     */
    @JavascriptInterface
    public void SetNavTitle(String json) {
        if (context == null || StringUtil.isNull(json)) {
            PKLogUtil.e(TAG, "context is null or 设置标题json is empty: " + json);
            return;
        }

        PKLogUtil.d(TAG, "json: " + json);
        try {
            // Parsing happens on the calling thread and only the listener call is posted; a
            // missing or empty title sends nothing.
            JSONObject jsonObject = new JSONObject(json);
            String navTitle = jsonObject.optString("title");

            if (StringUtil.isNotNull(navTitle)) {
                context.runOnUiThread(() -> {
                    if (hiddenListener != null) {
                        hiddenListener.updateActionBarTitle(navTitle);
                    }
                });
            }
        } catch (JSONException e) {
            PKLogUtil.e(TAG, "SetNavTitle exception", e);
        }
    }

    // 获取当前位置
    @JavascriptInterface
    public void GetCurrentCoordinate() {
        PKLogUtil.d("PKCommonHandler", "--GetCurrentCoordinate method--");
        if (context == null || webView == null) {
            return;
        }

        context.runOnUiThread(() -> {
            try {
                JSONObject result = new JSONObject();
                LocationInfo locationInfo = LocationManager.get().getLocation();
                // A location without a city name counts as failure, errorCode 1, even if
                // coordinates are present; on success errorCode 0 comes with latitude, longitude
                // and cityName.
                if (locationInfo == null || StringUtil.isNull(locationInfo.getCity())) {
                    result.put("errorCode", 1);
                } else {
                    result.put("errorCode", 0);
                    result.put("latitude", locationInfo.getLatitude());
                    result.put("longitude", locationInfo.getLongitude());
                    result.put("cityName", locationInfo.getCity());
                }

                final String data = result.toString();  //这个数据是JavaScript需要的
                PKLogUtil.e("pkb", "h5->android: GetCurrentCoordinate: " + data);
                // The page receives the result through its getCurrentLocation function; the return
                // value of the evaluation is ignored.
                webView.evaluateJavascript(getExecUrl("getCurrentLocation", data), value -> {
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    //获取App信息
    @JavascriptInterface
    public void GetAppInfo() {
        PKLogUtil.d(TAG, "h5->android GetAppInfo()");
        if (webView == null) {
            PKLogUtil.e(TAG, "h5->android GetAppInfo(): webview is null!");
            return;
        }

        // errorCode is put first, so if a JSONException stops filling part way, the fields put so
        // far are still sent with errorCode 0.
        webView.post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("errorCode", 0);
                String version = AppConfig.VERSION_NAME;
                result.put("appVersion", version);
                result.put("terminal", "Android-taiyibao");
                result.put("needBack", false);
                // 状态栏高度
                int statusBarHeight = StatusBarUtils.getTopHighestHeight(context);
                PKLogUtil.d(TAG, "状态栏高度：" + statusBarHeight);
                // The measured pixel height is sent converted to dp only when needDealStatusBar is
                // true; otherwise 0 is sent.
                result.put("statusBarHeight", StatusBarUtils.needDealStatusBar() ?
                        DisplayUtil.px2dip(context, statusBarHeight) : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String json = result.toString();
            PKLogUtil.d(TAG, "h5->android: GetAppInfo: " + json);
            webView.evaluateJavascript(getExecUrl("getAppInfo", json), value -> {
            });
        });
    }

    //是否可以返回上一页
    @JavascriptInterface
    public void WebCanGoBack() {
        PKLogUtil.d(TAG, "h5->android WebCanGoBack()");
        if (webView == null) {
            PKLogUtil.e(TAG, "h5->android WebCanGoBack(): webview is null!");
            return;
        }

        webView.post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("errorCode", 0);
                // canGoBack is read inside the posted task because WebView methods must be called
                // on the UI thread.
                result.put("canGoBack", webView.canGoBack());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String json = result.toString();
            PKLogUtil.d(TAG, "h5->android: canGoBack: " + json);
            webView.evaluateJavascript(getExecUrl("canGoBack", json), value -> {
            });
        });
    }

    //  医保授权登录  getLybAuthInfo
    @JavascriptInterface
    public void getLybAuthInfo(String json) {
        PKLogUtil.d(TAG, "h5->android getLybAuthInfo(): json=" + json);
        if (webView == null) {
            PKLogUtil.e(TAG, "h5->android getLybAuthInfo(): webview is null!");
            return;
        }
        // json is not read. On success the success page is opened, and the sign result code is set
        // before finish so the caller receives it.
        webView.post(() -> SignUpHelper.INSTANCE.updateSignUpState(new PKSubscriber<ErrorResponse>(context) {
            @Override
            public void onSuccess(ErrorResponse response) {
                super.onSuccess(response);
                context.startActivity(new Intent(context, SignAuthorSuccessActivity.class));
                context.setResult(PKResultBackCode.RESULT_CODE_SIGN);
                context.finish();
            }
        }.loading(context)));
    }
}

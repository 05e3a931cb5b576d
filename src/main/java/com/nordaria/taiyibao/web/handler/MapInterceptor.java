/*
 * Catches WebView navigations whose URL starts with the amapuri: or baidumap: scheme and hands
 * them to an outside app through a view intent. The prefix test is case-sensitive, and every other
 * URL returns false.
 */
package com.nordaria.taiyibao.web.handler;

import android.app.Activity;
import android.webkit.WebView;

import com.nordaria.pkweb.urlinterceptor.IUrlInterceptor;
import com.nordaria.taiyibao.util.ComponentUtil;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

/**
 * 拦截 url 是地图的 h5，使用外部地图打开
 */
public class MapInterceptor implements IUrlInterceptor {

    private final Activity context;

    public MapInterceptor(Activity context) {
        this.context = context;
    }

    /**
     * 用外部地图应用打开
     */
    private boolean goExternalMapApp(String url) {
        // A destroyed activity cannot start the intent, so the URL is reported as not handled.
        if (ComponentUtil.checkIfDestroyed(context)) {
            return false;
        }
        return IntentUtil.startView(context, url);
    }

    @Override
    public boolean doInterceptor(WebView view, String url) {
        if (StringUtil.isNotNull(url) && (url.startsWith("amapuri:") || url.startsWith("baidumap:"))) {
            PKLogUtil.d("MapInterceptor", "拦截高德 or 百度地图 url");
            return goExternalMapApp(url);
        }

        return false;
    }
}

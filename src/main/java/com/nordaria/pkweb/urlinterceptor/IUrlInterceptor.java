package com.nordaria.pkweb.urlinterceptor;

import android.webkit.WebView;

/**
 * url 拦截器
 */
public interface IUrlInterceptor {

    /**
     * 执行拦截
     */
    boolean doInterceptor(WebView view, String url);
}

/*
 * Static WebView helpers: one tears a WebView down for disposal, the other turns on the settings
 * its pages rely on.
 */
package com.nordaria.pkweb.util;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BridgeWebUtils {


    /**
     * @description 释放webview
     */
    public static final void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Off the main thread the call returns without touching the WebView, as WebView methods
        // belong on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        // Loading a blank page first replaces the current page, so its content is gone before
        // loading stops and the view is dismantled.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        if (webView.getHandler() != null) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        // The view is detached from its parent and its clients are cleared before destroy; after
        // this call the WebView must not be used again.
        final ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();

    }

    /**
     * The settings the app's pages need: JavaScript, DOM storage, pages fitted to the screen, and
     * http pictures inside https pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}

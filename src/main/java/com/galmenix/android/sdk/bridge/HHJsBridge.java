package com.galmenix.android.sdk.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import jsbridge.HomeWebCallListener;

/**
 * The SDK's JS object ("android") on the web message home: the page's calls reach the screen's
 * HomeWebCallListener on the main thread.
 */
public class HHJsBridge {
    private final WebView mWebView;
    final HomeWebCallListener jsCallback;

    public HHJsBridge(WebView webView, HomeWebCallListener callback) {
        mWebView = webView;
        jsCallback = callback;
    }

    @JavascriptInterface
    public void joinHealthAppoint(String token, String orderId) {
        mWebView.post(() -> jsCallback.joinHealthAppoint(token, orderId));
    }

    @JavascriptInterface
    public void call(String token, String orderId) {
        mWebView.post(() -> jsCallback.call(token, orderId));
    }

    @JavascriptInterface
    public void callback(String data) {
        mWebView.post(() -> jsCallback.callback(data));
    }

    @JavascriptInterface
    public void openUrl(String url, boolean show) {
        mWebView.post(() -> jsCallback.openUrl(url, show));
    }

    @JavascriptInterface
    public void waitExpert(String token) {
        mWebView.post(() -> jsCallback.waitExpert(token));
    }
}

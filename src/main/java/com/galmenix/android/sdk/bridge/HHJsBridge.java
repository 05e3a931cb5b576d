/*
 * Exposes methods that page JavaScript calls; WebView runs these on its own background thread, so
 * each one posts its arguments to the WebView's message queue, and the HomeWebCallListener gets
 * them on the UI thread in the order the page called. ScriptResultCallback hands the result of an
 * evaluated script to the same listener's callback.
 */
package com.galmenix.android.sdk.bridge;

import sdk.util.logging.Log2;

import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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
        // Posting, rather than calling straight through, moves the listener's UI work off the
        // bridge thread.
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

    private class ScriptResultCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(String value) {
            Log2.debug("HHJsBridge", "evaluateJavascript result: " + value);
            // With no listener, the script's value is only logged.
            if (jsCallback != null) {
                jsCallback.callback(value);
            }
        }
    }
}

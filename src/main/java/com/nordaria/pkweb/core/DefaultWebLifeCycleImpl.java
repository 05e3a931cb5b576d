/*
 * Forwards lifecycle events to a single WebView. Pause and resume call the WebView's own
 * onPause/onResume when it is non-null, destroy hands it to BridgeWebUtils.clearWebView, and
 * create, start and stop do nothing.
 */
package com.nordaria.pkweb.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebView;

import com.nordaria.pkweb.util.BridgeWebUtils;

public class DefaultWebLifeCycleImpl implements IWebLifeCycle {

    private WebView mWebView;

    public DefaultWebLifeCycleImpl(WebView webView) {
        mWebView = webView;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        // Unlike pause and resume, there is no null check here, so a null view is passed on as is.
        BridgeWebUtils.clearWebView(mWebView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}

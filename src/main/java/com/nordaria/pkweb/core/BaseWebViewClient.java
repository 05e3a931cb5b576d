/*
 * A WebViewClient that runs an ordered list of URL interceptors for each navigation decision. It
 * forwards page-start, page-finish and error callbacks to an optional delegate and falls back to
 * the default behaviour when none is set. Visited-history updates go to a MainDoHistoryBack once
 * one has been installed. Interceptors, the delegate and the history manager can be changed at any
 * time and apply from the next callback.
 */
package com.nordaria.pkweb.core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.nordaria.pkweb.urlinterceptor.IUrlInterceptor;

import java.util.ArrayList;
import java.util.List;

public class BaseWebViewClient extends WebViewClient {

    /**
     * Created in the constructor and only ever cleared afterwards, kept in insertion order.
     */
    private List<IUrlInterceptor> mUrlInterceptors;

    /**
     * Null until BaseWebView.getHistoryBack installs one.
     */
    private MainDoHistoryBack mDoHistoryBack;

    private WebViewClient mDelegate;

    public BaseWebViewClient() {
        mUrlInterceptors = new ArrayList<>();
    }

    public void addUrlInterceptor(IUrlInterceptor interceptor) {
        if (mUrlInterceptors == null) {
            mUrlInterceptors = new ArrayList<>();
        }

        mUrlInterceptors.add(interceptor);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Log.d("pkweb", "doUpdateVisitedHistory: " + url);
        // The manager's boolean result is ignored, and the default implementation is skipped
        // whenever a manager is set.
        if (mDoHistoryBack != null) {
            mDoHistoryBack.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("pkweb", "onPageFinished: " + url);

        if (mDelegate != null) {
            mDelegate.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("pkweb", "onPageStarted: " + url);
        if (mDelegate != null) {
            mDelegate.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("pkweb", "onReceivedError: errorCode=" + errorCode + ", description=" + description + ", failingUrl=" + failingUrl);
        if (mDelegate != null) {
            mDelegate.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The delegate's resource-error callback is used only from API 23 on; below that, or with
        // no delegate, the default implementation runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mDelegate != null) {
            mDelegate.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Neither the delegate nor the interceptors see SSL errors.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时取消加载
        super.onReceivedSslError(view, handler, error);
    }

    public void removeAllInterceptor() {
        if (mUrlInterceptors != null) {
            // Clearing rather than nulling leaves the URL loops iterating an empty list, so they
            // return false and the WebView loads URLs itself.
            mUrlInterceptors.clear();
        }
    }

    public void setDelegate(WebViewClient client) {
        mDelegate = client;
    }

    public void setDoHistoryBack(MainDoHistoryBack doHistoryBack) {
        mDoHistoryBack = doHistoryBack;
    }

    /**
     * 5.0以上
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Example: with interceptors A then B, if A returns true for a link, B is not asked and
        // true is returned, so the WebView does not load it. If both return false, the WebView
        // loads it normally.
        String url = request.getUrl().toString();
        Log.d("pkweb", "shouldOverrideUrlLoading5.0----" + url);
        for (IUrlInterceptor interceptor : mUrlInterceptors) {
            if (interceptor.doInterceptor(view, url)) {
                return true;
            }
        }
        return false;

    }

    /**
     * 5.0以下
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("pkweb", "shouldOverrideUrlLoading----" + url);
        // Same loop as the request-based overload, for callers that pass the URL as a string.
        for (IUrlInterceptor interceptor : mUrlInterceptors) {
            if (interceptor.doInterceptor(view, url)) {
                return true;
            }
        }
        return false;
    }
}

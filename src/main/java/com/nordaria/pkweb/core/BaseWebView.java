/*
 * A WebView subclass that sets its web settings once at construction and routes page callbacks and
 * URL interception through its own BaseWebViewClient. It also lazily builds helpers for back
 * navigation, visited-history observers and activity results. Callers chain setup calls
 * (interceptors, JavaScript handlers, chrome and client delegates, lifecycle binding) and then
 * call loadMainUrl. Back presses and key events share one EventHandlerImpl, created on first use.
 * destroy() empties the result and interceptor lists before the WebView itself is torn down.
 */
package com.nordaria.pkweb.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.web.back.EventHandlerImpl;
import com.nordaria.taiyibao.web.back.IEventHandler;
import com.nordaria.pkweb.handler.NativeHandler;
import com.nordaria.pkweb.resultback.MainResultBack;
import com.nordaria.pkweb.urlinterceptor.IUrlInterceptor;

public class BaseWebView extends WebView {

    //event handler
    private IEventHandler mEventHandler;
    //url intercepter
    private BaseWebViewClient mClient;
    //生命周期处理
    private IWebLifeCycle mLifeCycle;
    //onactivityresult处理类
    private MainResultBack mResultBack;
    //onUpdateVisitedHistory回调处理类
    private MainDoHistoryBack mHistoryBack;

    /**
     * The URL last passed to loadMainUrl; redirects and later navigation inside the page don't
     * change it.
     */
    private String mMainUrl;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Shared by all four constructors, so every instance gets the same settings and client
     * whichever inflation path created it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);

        //配置
        WebSettings webSettings = this.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //允许文件
        webSettings.setAllowFileAccess(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //图片加载
        webSettings.setBlockNetworkImage(false);
        //webview缓存
        webSettings.setAppCacheEnabled(true);
        //支持打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //调整图片至适合webview
        webSettings.setUseWideViewPort(true);
        //调整图片至适合webview
        webSettings.setLoadWithOverviewMode(true);
        //DOM存储
        webSettings.setDomStorageEnabled(true);
        //定位
        webSettings.setGeolocationEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //支持手动缩放
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false);
        //布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //设置混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per WebView, so it is applied to this instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            this.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        }

        // The reference is kept so interceptors and delegates can be added after setWebViewClient,
        // since they live on this client object.
        mClient = new BaseWebViewClient();
        //设置webview处理类
        this.setWebViewClient(mClient);

        //生命周期处理
        mLifeCycle = new DefaultWebLifeCycleImpl(this);
    }

    //释放某些资源
    private void release() {
        // Only the collections are cleared; the helper objects stay referenced, so a later
        // getResultBack returns the same, now empty, instance.
        if (mResultBack != null) {
            mResultBack.clear();
        }

        if (mClient != null) {
            mClient.removeAllInterceptor();
        }
    }

    /**
     * 添加链接拦截器
     */
    public BaseWebView addUrlInterceptor(IUrlInterceptor interceptor) {
        // Interceptors run in the order added; the first one that returns true stops both the
        // remaining interceptors and the load.
        mClient.addUrlInterceptor(interceptor);
        return this;
    }

    /**
     * back
     */
    public boolean back() {
        if (mEventHandler == null) {
            // Because the handler is built with a null interceptor, back() goes back in web
            // history when there is any and otherwise returns false.
            mEventHandler = EventHandlerImpl.getInstance(this, null);
        }
        return mEventHandler.back();
    }

    /**
     * 销毁当前webview
     */
    @Override
    public void destroy() {
        // release() runs only through this method; the onDestroy path in bindLifecycle goes
        // through DefaultWebLifeCycleImpl and does not call destroy().
        release();
        super.destroy();
    }

    public MainDoHistoryBack getHistoryBack() {
        if (mHistoryBack == null) {
            mHistoryBack = new MainDoHistoryBack();
        }
        // The manager is installed on the client on every call. From then on, visited-history
        // updates go to it instead of the default WebViewClient handling, even while it has no
        // observers.
        mClient.setDoHistoryBack(mHistoryBack);
        return mHistoryBack;
    }

    public String getMainUrl() {
        return mMainUrl;
    }

    /**
     * get onactivity result
     */
    public MainResultBack getResultBack() {
        if (mResultBack == null) {
            mResultBack = new MainResultBack();
        }
        return mResultBack;
    }

    public IWebLifeCycle getWebLifeCycle() {
        // init always sets mLifeCycle and nothing here resets it, so this returns the instance
        // built at construction.
        if (mLifeCycle == null) {
            mLifeCycle = new DefaultWebLifeCycleImpl(this);
        }
        return mLifeCycle;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (mEventHandler == null) {
            mEventHandler = EventHandlerImpl.getInstance(this, null);
        }
        return mEventHandler.onKeyDown(keyCode, event);
    }

    /**
     * 加载url
     */
    public void loadMainUrl(String url) {
        // Recorded before loading, so getMainUrl reports the requested URL even if the load fails
        // or redirects.
        mMainUrl = url;

        this.loadUrl(url);
    }

    /**
     * 注册javascriptInterface handler
     */
    @SuppressLint("JavascriptInterface")
    public void registerHandler(String name, NativeHandler handler) {
        // Exposes the handler object to page JavaScript under the given name. Objects added this
        // way become visible to scripts after the next page load, so register them before
        // loadMainUrl.
        addJavascriptInterface(handler, name);
    }

    /**
     * 注册 handler under its own name(); returns this for chained calls.
     */
    public BaseWebView registerHandler(NativeHandler handler) {
        // Passes handler.name() as the JavaScript name and returns this for chaining; a null
        // handler throws here when name() is called.
        registerHandler(handler.name(), handler);
        return this;
    }

    public BaseWebView setWebChromeDelegate(WebChromeClient client) {
        setWebChromeClient(client);
        return this;
    }

    /**
     * The web view pauses, resumes and is cleared with the owner's lifecycle.
     */
    public BaseWebView bindLifecycle(LifecycleOwner owner) {
        // Each event goes through getWebLifeCycle, so pause and resume reach the WebView's own
        // onPause/onResume. The observer is never removed, so calling this twice adds two
        // observers and each event is forwarded twice.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner o) {
                getWebLifeCycle().onResume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner o) {
                getWebLifeCycle().onPause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner o) {
                getWebLifeCycle().onDestroy();
            }
        });
        return this;
    }

    public void setWebClientDelegate(WebViewClient client) {
        // Only page start, page finish and error callbacks reach the delegate; URL overriding
        // stays with the interceptors, and SSL errors and history updates never reach it.
        mClient.setDelegate(client);
    }
}

/*
 * Decides what a back press does for a BaseWebView: an optional EventInterceptor gets the first
 * chance to consume it, then the WebView steps back through its history if it can. getInstance
 * builds a new handler on every call.
 */
package com.nordaria.taiyibao.web.back;

import android.view.KeyEvent;

import com.nordaria.pkweb.core.BaseWebView;

public class EventHandlerImpl implements IEventHandler {

    private BaseWebView mWebView;

    private EventInterceptor mEventInterceptor;

    public EventHandlerImpl(BaseWebView web, EventInterceptor interceptor) {
        mWebView = web;
        this.mEventInterceptor = interceptor;
    }

    public final static EventHandlerImpl getInstance(BaseWebView web, EventInterceptor interceptor) {
        return new EventHandlerImpl(web, interceptor);
    }

    @Override
    public boolean back() {
        if (mEventInterceptor != null && mEventInterceptor.event()) {
            return true;
        }

        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the back key is handled; any other key code returns false so the caller can
                // pass the event on.
                b = back() ? true : false;
                break;
        }
        return b;
    }
}

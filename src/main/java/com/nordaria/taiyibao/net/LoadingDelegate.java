/*
 * Process-wide singleton that forwards loading-dialog calls to whatever handler init installed.
 * Until init runs, or after init(null), create, showLoading and dismissLoading do nothing; calling
 * init again swaps the handler.
 */
package com.nordaria.taiyibao.net;

import android.content.Context;

import com.nordaria.taiyibao.base.LoadingHandler;

/**
 * 使用代理分离具体弹窗代码
 */

public class LoadingDelegate implements LoadingHandler {

    private static LoadingDelegate instance;
    private LoadingHandler delegate;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized LoadingDelegate getInstance(){
        if (instance == null){
            instance = new LoadingDelegate();
        }
        return instance;
    }

    @Override
    public void create(Context context) {
        if (delegate != null){
            delegate.create(context);
        }
    }

    @Override
    public void dismissLoading() {
        if (delegate != null){
            delegate.dismissLoading();
        }
    }

    public void init(LoadingHandler loadingHandler){
        delegate = loadingHandler;
    }

    @Override
    public void showLoading(String msg) {
        if (delegate != null){
            delegate.showLoading(msg);
        }
    }
}

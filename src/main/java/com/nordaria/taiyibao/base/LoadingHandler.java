package com.nordaria.taiyibao.base;

import android.content.Context;

/**
 * A loading indicator: create binds it to the screen it shows on, then showLoading and
 * dismissLoading open and close it.
 */
public interface LoadingHandler {
    void create(Context context);

    void showLoading(String msg);

    void dismissLoading();
}

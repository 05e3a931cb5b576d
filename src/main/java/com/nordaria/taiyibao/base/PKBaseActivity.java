/*
 * Base activity that locks the screen to portrait and reads Intent extras through an
 * ExtraBinderProxy. It then inflates the subclass layout and hands off to the subclass hooks. The
 * order in onCreate is fixed: the proxy is built from the Intent, then the layout is set (which
 * triggers injectViews through onContentChanged), then initData runs. As a result, both hooks can
 * already read extras.
 */
package com.nordaria.taiyibao.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.comm.ExtraBinderProxy;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class PKBaseActivity extends SupportActivity {

    public PKBaseActivity() {
    }

    private ExtraBinderProxy bundleProxy;

    @LayoutRes
    protected abstract int getLayoutId();

    protected void injectViews() {
    }


    protected void initData(Bundle savedInstanceState) {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the activity starts in portrait instead of rotating after
        // it appears.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        getProxy().build(getIntent());
        this.setContentView();
        initData(savedInstanceState);
    }

    protected void setContentView() {
        this.setContentView(getLayoutId());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after every setContentView, so subclasses can look up views from the new layout
        // here.
        this.injectViews();
    }

    private ExtraBinderProxy getProxy() {
        if (bundleProxy == null) {
            bundleProxy = new ExtraBinderProxy();
        }
        return bundleProxy;
    }

    protected <O> O bindExtra(String key, Boolean isRequired, O defaultValue) {
        // Covers a bindExtra call made before onCreate has built the proxy. Unlike getProxy, this
        // path also fills the new proxy from the current Intent.
        if (bundleProxy == null) {
            bundleProxy = new ExtraBinderProxy();
            bundleProxy.build(this.getIntent());
        }
        return this.bundleProxy.bindExtra(key, isRequired, defaultValue);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent before rebuilding, so later bindExtra calls see the extras of
        // the new Intent.
        setIntent(intent);
        getProxy().build(getIntent());
    }
}

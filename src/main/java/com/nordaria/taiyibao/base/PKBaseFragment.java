package com.nordaria.taiyibao.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.comm.ExtraBinderProxy;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment counterpart of PKBaseActivity: arguments read through bindExtra, the view made by
 * setCreateView (the getLayoutId layout unless overridden), then initData (which reads the
 * arguments the views are filled from) and injectViews, in that order, and a loading dialog.
 */
public abstract class PKBaseFragment extends SupportFragment {

    protected Activity context;
    private ExtraBinderProxy bundleProxy;
    private ProgressLoadingHandler loadingHandler;

    @LayoutRes
    protected abstract int getLayoutId();

    protected View setCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void injectViews(View view) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setCreateView(inflater, container);
        initData(savedInstanceState);
        injectViews(view);
        return view;
    }

    /**
     * Reads an argument with ExtraBinderProxy's rules (the arguments stand in for the extras).
     */
    protected <O> O bindExtra(String key, Boolean isRequired, O defaultValue) {
        if (bundleProxy == null) {
            bundleProxy = new ExtraBinderProxy();
            Intent intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
            }
            bundleProxy.build(intent);
        }
        return bundleProxy.bindExtra(key, isRequired, defaultValue);
    }

    public void showLoading(String msg) {
        if (loadingHandler == null) {
            loadingHandler = new ProgressLoadingHandler();
        }
        loadingHandler.create(context);
        loadingHandler.showLoading(msg);
    }

    public void dismissLoading() {
        if (loadingHandler != null) {
            loadingHandler.dismissLoading();
        }
    }
}

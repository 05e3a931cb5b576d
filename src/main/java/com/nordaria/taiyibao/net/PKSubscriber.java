package com.nordaria.taiyibao.net;

import android.app.Activity;
import android.content.Context;

import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.listener.IRequestLifecycle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * The Observer for Retrofit calls. onNext hands the reply to onSuccess. A failure first goes to
 * onApiError when it is an ApiException; unless that returns true, GlobalCheckCode shows the
 * message. loading() shows the shared loading dialog from subscribe to the end of the call and
 * cancels the call when that activity is destroyed.
 */
public class PKSubscriber<T> implements Observer<T>, IRequestLifecycle {

    private Disposable disposable;

    private boolean mShowErrorToast = true;
    private boolean mShowLoading = false;
    private boolean mHideApiToast = false;

    private WeakReference<Activity> lifecycleRef;

    public PKSubscriber() {
    }

    /**
     * The context is not kept: messages go through ToastUtil, and loading() takes its own activity.
     */
    public PKSubscriber(Context context) {
    }

    /**
     * Must be called before subscribe for the loading dialog to appear.
     */
    public PKSubscriber<T> loading(Activity activity) {
        mShowLoading = true;
        LoadingDelegate.getInstance().create(activity);
        lifecycleRef = new WeakReference<>(activity);
        if (activity != null) {
            RequestLifecycle.get().register(activity, this);
        }
        return this;
    }

    /**
     * No toast for any error.
     */
    public PKSubscriber<T> hideToast() {
        mShowErrorToast = false;
        return this;
    }

    /**
     * No toast for errors the server reports (ApiException); other errors still show one.
     */
    public PKSubscriber<T> hideApiToast() {
        mHideApiToast = true;
        return this;
    }

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onCompleted() {
    }

    /**
     * Return true when the error has been dealt with, so no toast is shown for it.
     */
    public boolean onApiError(ApiException e) {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (mShowLoading) {
            LoadingDelegate.getInstance().showLoading(null);
        }
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        finish();
        boolean handled = e instanceof ApiException && onApiError((ApiException) e);
        if (!handled) {
            GlobalCheckCode.check(e, mShowErrorToast, mHideApiToast);
        }
    }

    @Override
    public void onComplete() {
        finish();
        onCompleted();
    }

    @Override
    public void onCancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (mShowLoading) {
            LoadingDelegate.getInstance().dismissLoading();
        }
    }

    private void finish() {
        if (mShowLoading) {
            LoadingDelegate.getInstance().dismissLoading();
        }
        Activity activity = lifecycleRef != null ? lifecycleRef.get() : null;
        if (activity != null) {
            RequestLifecycle.get().unregister(activity, this);
        }
    }
}

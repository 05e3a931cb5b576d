/*
 * RxJava observer base that keeps the Disposable it receives on subscription so unsubscribe can
 * cancel it later. Each item goes through the overridable onNexted hook, and any Exception that
 * hook throws is passed to onError instead of escaping the stream.
 */
package com.nordaria.taiyibao.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {

    private Disposable mDisposable;

    protected void onNexted(T t) {
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
    }

    //链式操作中抛出异常
    @Override
    public final void onNext(T t) {
        try {
            onNexted(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    public void unsubscribe(){
        // Does nothing if onSubscribe has not run yet or the subscription is already disposed.
        if (null != mDisposable && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }


}

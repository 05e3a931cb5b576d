/*
 * Subscriber for responses wrapped in ResponseData. After the parent's onNext runs, it unwraps the
 * data payload (null if the wrapper is null) and passes it to onNexted, routing any Exception from
 * that hook to onError.
 */
package com.nordaria.taiyibao.net;

import android.content.Context;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.model.ResponseData;

/**
 * Desc : 用于data为一个实体类的情况
 */

public class PKDataSubscriber<R> extends PKSubscriber<ResponseData<R>> {

    public PKDataSubscriber(Context context) {
        super(context);
    }
    public void onNexted(@Nullable R t) {
    }

    @Override
    public void onNext(ResponseData<R> data) {
        super.onNext(data);
        try {
            onNexted(data != null ? data.getData() : null);
        }catch (Exception e){
            onError(e);
        }
    }
}

package com.galmenix.android.sdk.base.controller;

import android.content.Context;

import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.galmenix.android.sdk.base.net.request.HttpRequester;

import request.BaseRequest;

/**
 * Loads one piece of data through a request and keeps it (getData); the listener hears whether it
 * came, or the error's text.
 */
public class HHDataController<T> {
    protected Context mContext;
    public T mData;
    protected ResultListener mNetListener;

    public HHDataController(Context context) {
        mContext = context;
    }

    public T getData() {
        return mData;
    }

    protected void request(BaseRequest request, ResultListener listener) {
        mNetListener = listener;
        HttpRequester.<T>request(mContext, request, data -> {
            mData = data;
            if (listener != null) listener.onResult(true, null);
        }, error -> {
            if (listener != null) listener.onResult(false, NetErrorMessages.getMessage(mContext, error));
        });
    }
}

package com.galmenix.android.sdk.okhttputils.okhttp.callback;

import okhttp3.Response;

/**
 * What a download or request callback does with an OkHttp response: parse it into T, and hear
 * the progress of a body being read.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void inProgress(float progress, long total, int id) {
    }
}

/*
 * Wraps a RequestConfig in a GsonRequest and adds it to the application-wide Volley queue. Volley
 * later calls the listener with the parsed data or the error listener on failure.
 */
package com.galmenix.android.sdk.base.net.request;

import android.content.Context;

import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.AppRequestQueue;
import com.galmenix.android.sdk.base.net.GsonRequest;

/**
 * Puts an SDK request on the application's Volley queue; the listener gets the reply's data.
 */
public class HttpRequester {

    public static <T> void request(Context context, RequestConfig config,
                                   Response.Listener<T> listener, Response.ErrorListener errorListener) {
        AppRequestQueue.getApplicationQueue(context).add(new GsonRequest<T>(config, listener, errorListener));
    }

    public static <T> void send(Context context, RequestConfig config,
                                Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Does exactly the same as request().
        request(context, config, listener, errorListener);
    }
}

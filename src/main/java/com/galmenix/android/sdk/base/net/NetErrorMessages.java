/*
 * Maps a Volley failure to a user-facing string resource and a numeric code. getMessage checks the
 * most specific kinds first: parse, then timeout, then server or auth, then network or no
 * connection. After that it returns any other VolleyError's own message, with a generic
 * network-exception text for anything else.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.galmenix.android.sdk.base.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class NetErrorMessages {

    private static String buildServerMessage(Context context, Object e) {
        String prefix = context.getString(R.string.hh_sdk_net_exception);
        if (e instanceof VolleyError) {
            VolleyError error = (VolleyError) e;
            // For a ServerError carrying a 500 response, the result is the generic text followed
            // by a full-width colon and 500.
            NetworkResponse response = error.networkResponse;
            if (response != null)
                prefix += "：" + response.statusCode;
        }
        return prefix;
    }

    private static boolean isNetworkError(Object e) {
        return e instanceof NetworkError || e instanceof NoConnectionError;
    }

    private static boolean isServerError(Object e) {
        return e instanceof ServerError || e instanceof AuthFailureError;
    }

    public static int getHHCode(Object e) {
        if (e instanceof VolleyError) {
            VolleyError error = (VolleyError) e;
            // Returns the HTTP status when the error carries a response, otherwise -3, which also
            // covers any object that is not a VolleyError.
            return error.networkResponse != null ? error.networkResponse.statusCode : -3;
        }
        return -3;
    }

    public static String getMessage(Context context, Object e) {
        if (e instanceof ParseError) {
            return context.getString(R.string.hh_sdk_net_json_error);
        } else if (e instanceof TimeoutError) {
            return context.getString(R.string.hh_sdk_net_time_out);
        } else if (isServerError(e)) {
            return buildServerMessage(context, e);
        } else if (isNetworkError(e)) {
            return context.getString(R.string.hh_sdk_net_error);
        } else if (e instanceof VolleyError) {
            VolleyError error = (VolleyError) e;
            // This can be the empty message GsonRequest uses for a 401 body status, or the
            // server's error_msg for other non-200 statuses.
            return error.getMessage();
        }
        return context.getString(R.string.hh_sdk_net_exception);
    }
}

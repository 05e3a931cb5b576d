/*
 * POST variant sending the string from body() with a JSON media type; query parameters come only
 * from the client option, since params() returns null.
 */
package com.nordaria.taiyibao.net.request;

import com.nordaria.taiyibao.net.core.PKHttpClientOption;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public abstract class JSONRequest<T> extends BaseRequest<T> {

    @Override
    protected Map<String, String> params() throws Exception {
        return null;
    }

    @Override
    protected RequestBody buildBody() throws Exception {
        // A null from body() is sent as an empty payload instead of failing.
        return RequestBody.create(getMediaType(), body() == null ? "" : body());
    }

    @Override
    protected Request build(PKHttpClientOption option) throws Exception {
        return builder.post(buildBody()).build();
    }

    protected abstract String body() throws JSONException;

    protected MediaType getMediaType() {
        return MediaType.parse("application/json; charset=utf-8");
    }
}

package com.nordaria.taiyibao.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request parameters gathered before they go out as a query map or JSON body. The setters chain.
 */
public class NetParams {
    private final Map<String, Object> data = new HashMap<>();

    /**
     * Always puts the value, null included.
     */
    public NetParams set(String key, Object value) {
        data.put(key, value);
        return this;
    }

    /**
     * Leaves the key out when the value is null.
     */
    public NetParams setNotNull(String key, Object value) {
        if (value != null) {
            data.put(key, value);
        }
        return this;
    }

    /**
     * Leaves the key out when the value is null or "".
     */
    public NetParams setNotEmpty(String key, String value) {
        if (value != null && !value.isEmpty()) {
            data.put(key, value);
        }
        return this;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void clearAll() {
        data.clear();
    }

    /**
     * A plain-text multipart field.
     */
    public static RequestBody toTextRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}

package com.galmenix.android.sdk.okhttputils.okhttp.callback;

/**
 * Turns a response body into an object of the given class (GenericsCallback).
 */
public interface GenericsSerializator {
    <T> T parse(String response, Class<T> classOfT);
}

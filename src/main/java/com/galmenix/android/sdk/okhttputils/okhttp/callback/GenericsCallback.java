/*
 * Parses a response body into T, using the class of T read from the subclass's generic superclass
 * and handing the text to the supplied serializator.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
    GenericsSerializator mGenericsSerializator;

    public GenericsCallback(GenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String s = response.body().string();
        // the concrete type argument comes from the subclass that fixes T
        Class<T> entityClass = (Class<T>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        // When T is String the raw body is returned without calling the serializator.
        if (entityClass == String.class) {
            return (T) s;
        }
        return mGenericsSerializator.parse(s, entityClass);
    }
}

/*
 * Retrofit converter factory backed by Gson. For each request or response type it looks up the
 * matching Gson type adapter and wraps it in the app's request or response body converter, and
 * every converter it builds shares the factory's single Gson instance. create() uses a default
 * Gson, while create(Gson) rejects null.
 */
package com.nordaria.taiyibao.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PKConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static PKConverterFactory create() {
        return create(new Gson());
    }

    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.
    public static PKConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new PKConverterFactory(gson);
    }

    private PKConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // This never returns null, so Retrofit picks this factory for every response type whenever
        // it is consulted before other converter factories.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new PKResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Same lookup as for responses; every request body type is accepted as well.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new PKRequestBodyConverter<>(gson, adapter);
    }
}

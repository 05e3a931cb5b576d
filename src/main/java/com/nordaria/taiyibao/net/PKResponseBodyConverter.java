/*
 * Retrofit response converter that reads the whole body into a string, checks it for an error code
 * first and only then parses it into the target type. An empty body throws an ApiException with
 * code -9999. A nonzero errorCode throws an ApiException carrying that code, the message and the
 * raw body.
 */
package com.nordaria.taiyibao.net;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.exception.ApiException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Desc : 请求结果再转换
 */

class PKResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    PKResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        String body = value.string();
        if (body == null || body.isEmpty()){
            value.close();
            throw new ApiException(-9999, "body为空", body);
        }
        // The body is parsed twice: first as ErrorResponse for the error fields, then again by the
        // type adapter.
        ErrorResponse errorResponse = gson.fromJson(body, ErrorResponse.class);
        //errorCode不为0时直接抛出异常
        if (errorResponse.getErrorCode() != 0){
            value.close();
            throw new ApiException(errorResponse.getErrorCode(), errorResponse.getErrorMessage(), body);
        }

        MediaType mediaType = value.contentType();
        // The string is encoded back to bytes with the body's declared charset, or UTF-8 if none
        // is declared, and the reader decodes with the same one so the text comes through
        // unchanged.
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        ByteArrayInputStream bais = new ByteArrayInputStream(body.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bais, charset);

        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        }
        finally {
            value.close();
        }
    }
}

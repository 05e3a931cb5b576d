package com.nordaria.taiyibao.model;

/**
 * A reply whose payload sits in the "data" field.
 */
public class ResponseData<T> extends ErrorResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

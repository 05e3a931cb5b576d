/*
 * Abstract hooks a subclass fills in to configure an HTTP client: an auth value, a
 * PKHttpClientOptionBuilder of cookie jar and interceptors, and optional query parameters and
 * headers whose null defaults add nothing.
 */
package com.nordaria.taiyibao.net.core;

import androidx.annotation.Nullable;

import java.util.Map;

import okhttp3.Headers;

/**
 * httpClient的Option封装，继承该类扩展开放注册
 */
public abstract class PKHttpClientOption {

    public abstract String getAuth();

    /**
     * option的keyvalue自己定义
     *
     * @return 返回null代表不需要新增或修改
     */
    @Nullable
    public Map<String, String> urlQueryParameter() {
        return null;
    }

    /**
     * option的keyvalue自己定义
     */
    public abstract PKHttpClientOptionBuilder options();

    @Nullable
    public Headers headers(boolean removeLogin) {
        return null;
    }
}

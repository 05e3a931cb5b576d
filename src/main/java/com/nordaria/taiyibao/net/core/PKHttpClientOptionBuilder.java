/*
 * Public holder for a cookie jar plus application and network interceptor lists, each null until
 * assigned.
 */
package com.nordaria.taiyibao.net.core;

import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public class PKHttpClientOptionBuilder {
    public CookieJar cookieJar;
    public List<Interceptor> interceptors;
    public List<Interceptor> networkInterceptors;
}

/*
 * OkHttp interceptor that replaces every outgoing request's headers with a fixed set: platform,
 * app version name, device model, OS release, client id and an authorization header. The set is
 * rebuilt for each request, so a token change in the user data manager applies from the next call
 * on.
 */
package com.nordaria.taiyibao.net;

import android.os.Build;
import android.text.TextUtils;

import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.utils.PKLogUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private Headers.Builder add(Headers.Builder builder, String name, String value){
        // Empty names or values are skipped; set replaces any earlier value under the same name
        // instead of adding a second one.
        return !(TextUtils.isEmpty(name) || TextUtils.isEmpty(value))
                    ? builder.set(name, value)
                    : builder;
    }

    private void addToken(Headers.Builder builder){
        TokenInfo tokenInfo = UserDataManager.get().getTokenInfo();
        // Without token info a fixed bearer value is sent; otherwise both the header name and its
        // value come from the token info.
        if (tokenInfo == null){
            add(builder, "Authorization", "Bearer YOUR_DEFAULT_TOKEN");
        }else{
            PKLogUtil.d("HeaderInterceptor", "token head:"+ tokenInfo.getDefaultTokenHead());
            add(builder, tokenInfo.getDefaultTokenHead(), tokenInfo.getDefaultToken());
        }

    }

    public Headers headers() {
        Headers.Builder builder = new Headers.Builder();
        add(builder, "edition", "Android");
        add(builder, "version", AppConfig.VERSION_NAME);
        add(builder, "phoneModel", Build.MODEL);
        add(builder, "osVersion", Build.VERSION.RELEASE);
        add(builder, "cid", AppConfig.getClientId());
        addToken(builder);
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Request.Builder.headers replaces all existing headers, so any header the caller set on
        // the request is dropped.
        request = request.newBuilder()
                .headers(headers())
                .build();

        return chain.proceed(request);
    }
}

/*
 * Supplies the app's HTTP client settings. options returns a builder with a cookie jar kept in
 * shared preferences and two network interceptors, logging and the SDK's. headers builds
 * per-request headers with platform, version, device, OS release, client id and, unless skipped,
 * the token header. No URL query parameters are added, and getAuth reads the raw token from the
 * user data manager.
 */
package com.nordaria.taiyibao.net;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import sdk.AppSdk;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.net.core.PKHttpClientOption;
import com.nordaria.taiyibao.net.core.PKHttpClientOptionBuilder;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class PKHttpClientOptionImpl extends PKHttpClientOption {

    /**
     * Manufacturer and model joined by a pipe, computed once per instance.
     */
    private final String PHONE_MODEL = Build.MANUFACTURER + "|" + Build.MODEL;


    @Override
    public PKHttpClientOptionBuilder options() {
        PKHttpClientOptionBuilder builder = new PKHttpClientOptionBuilder();
        builder.cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CoreUtil.getApp()));
        List<Interceptor> interceptors = new ArrayList<>();
        // Listed first, so OkHttp calls the logging interceptor before the SDK interceptor.
        interceptors.add(RequestHelper.getLoggingInterceptor());
        interceptors.add(AppSdk.get().getInterceptor());
        builder.networkInterceptors = interceptors;
        return builder;
    }

    /**
     * 如果返回null，则不需要带参数
     */
    @Override
    public Map<String, String> urlQueryParameter() {
        return null;
    }

    @Override
    public String getAuth() {
        return UserDataManager.get().getTokenInfo().token;
    }

    /**
     *
     * @param skipToken 是否跳过token
     */
    @Nullable
    @Override
    public Headers headers(boolean skipToken) {
        Headers.Builder builder = new Headers.Builder();
        add(builder, "edition", "Android-taiyibao");
        add(builder, "version", AppConfig.VERSION_NAME);
        // OkHttp's Headers.Builder.set throws IllegalArgumentException for characters not allowed
        // in a header value, such as some non-ASCII device names. The fallback sends the
        // URL-encoded form instead, where for example a space becomes a plus sign.
        try {
            add(builder, "phoneModel", PHONE_MODEL);
        } catch (IllegalArgumentException e){
            PKLogUtil.e("PKHttpClientOptionImpl", e.getMessage(), e);
            try {
                add(builder, "phoneModel", URLEncoder.encode(PHONE_MODEL, "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                PKLogUtil.e("PKHttpClientOptionImpl", e.getMessage(), e);
            }
        }

        add(builder, "osVersion", Build.VERSION.RELEASE);
        add(builder, "cid", AppConfig.getClientId());
        // With skipToken true no token header is added, and addToken also adds none when token
        // info is missing.
        if (!skipToken) addToken(builder);
        return builder.build();
    }

    private Headers.Builder add(Headers.Builder builder, String name, String value){
        return !(TextUtils.isEmpty(name) || TextUtils.isEmpty(value))
                ? builder.set(name, value)
                : builder;
    }

    private void addToken(Headers.Builder builder){
        TokenInfo tokenInfo = UserDataManager.get().getTokenInfo();
        // Unlike HeaderInterceptor, no fallback authorization value is sent when token info is
        // missing.
        if (tokenInfo == null) return;
        PKLogUtil.d("PKHttpClientOptionImpl", "token head:"+ tokenInfo.getDefaultTokenHead());
        add(builder, tokenInfo.getDefaultTokenHead(), tokenInfo.getDefaultToken());
    }

}

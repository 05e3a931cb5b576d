package com.galmenix.android.sdk.base.net.request;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.config.UrlConfig;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One SDK request: its host and path, its parameters (sent in the query together with the common
 * ones: product id, user token, uuid), its JSON body and the type its reply is parsed into.
 */
public abstract class RequestConfig {
    private final Map<String, Object> mParams;
    public Object mBody;
    public byte[] mBodyByte;

    public RequestConfig(Map<String, Object> params, Map<String, Object> body) {
        mParams = params;
        mBody = body;
    }

    public abstract String serverApiPath();

    public abstract Type parserJsonType();

    /** Another host for this request, or null for the SDK's own. */
    public String extensionUrl() {
        return null;
    }

    /** Volley's method: 0 GET, 1 POST. */
    public int requestMethod() {
        return Request.Method.POST;
    }

    public boolean needCommonParams() {
        return true;
    }

    protected boolean needSign() {
        return false;
    }

    public boolean print() {
        return SdkConfig.DEBUG;
    }

    public boolean decrypt() {
        return false;
    }

    public boolean useHttpDNS() {
        return false;
    }

    public String getHost() {
        return Uri.parse(getRequestUrl()).getHost();
    }

    public String getRequestUrl() {
        // another host stays the SDK's own where backend.url points the SDK at a stand-in (UrlConfig)
        String base = TextUtils.isEmpty(extensionUrl()) || System.getProperty("backend.url") != null
                ? UrlConfig.getExtensionBase() : extensionUrl();
        Uri.Builder builder = Uri.parse(base + serverApiPath()).buildUpon();
        if (needCommonParams()) {
            builder.appendQueryParameter("sdkProductId", SdkConfig.getPid());
            String token = UserSession.getUserToken(null);
            if (!TextUtils.isEmpty(token)) builder.appendQueryParameter("userToken", token);
            String uuid = UserSession.getUUID(null);
            if (!TextUtils.isEmpty(uuid)) builder.appendQueryParameter("uuid", uuid);
        }
        if (mParams != null) {
            for (Map.Entry<String, Object> e : mParams.entrySet()) {
                if (e.getValue() != null) builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build().toString();
    }
}

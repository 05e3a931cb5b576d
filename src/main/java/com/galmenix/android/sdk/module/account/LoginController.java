/*
 * Signs the user in to the SDK's server in one of two ways: by a token, or by a map of the host's
 * user data. Each way builds a LoginRequest with its own path, and both share the flow in login.
 * That flow sends the request and reads the reply as an HHModel of UserExtension. It caches the
 * user through UserSession before it reports success to the optional listener, and on failure it
 * reports false with a message from NetErrorMessages.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import request.BaseRequest;
import util.ParamMap;

/**
 * Logs the user in to the SDK's server, by the host's user token or by the host's user data, and
 * keeps the user it returns in the session.
 */
public final class LoginController {

    public static void loginByToken(Context context, String userToken, ResultListener listener) {
        login(context, new LoginRequest("/user/loginByToken", ParamMap.of("token", userToken)), userToken, listener);
    }

    public static void loginByThirdInfo(Context context, HashMap<String, Object> info, ResultListener listener) {
        login(context, new LoginRequest("/user/loginByThirdInfo", info), null, listener);
    }

    private static void login(Context context, LoginRequest request, String userToken, ResultListener listener) {
        HttpRequester.request(context, request, (UserExtension user) -> {
            // A reply without a token keeps the one used to log in; for loginByThirdInfo that
            // token is null, so the field stays null.
            if (user.userToken == null) user.userToken = userToken;
            UserSession.cacheInfo(user, context);
            if (listener != null) listener.onResult(true, null);
        }, error -> {
            if (listener != null) listener.onResult(false, NetErrorMessages.getMessage(context, error));
        });
    }

    static class LoginRequest extends BaseRequest {
        private final String path;

        LoginRequest(String path, Map<String, Object> body) {
            // Passes the map as BaseRequest's second argument and null as the first, the reverse
            // of CallDC's CallRequest.
            super(null, body);
            this.path = path;
        }

        @Override
        public String serverApiPath() {
            return path;
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<UserExtension>>() {
            }.getType();
        }
    }
}

/*
 * Static entry points for network setup: one registers the request lifecycle tracker for the
 * application's activity callbacks, and the other two set or reset the valid token kept by the
 * token checker singleton.
 */
package com.nordaria.taiyibao.net;

import android.app.Application;

import com.nordaria.taiyibao.net.core.TokenChecker;

public class NetClient {

    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(RequestLifecycle.get());
    }

    public static void setValidToken(String prefix, long time, String token) {
        TokenChecker.get().setValidToken(prefix, time, token);
    }


    public static void resetValidToken() {
        TokenChecker.get().resetValidToken();
    }
}

/*
 * Holds two cookie helpers: a static sync that turns cookie acceptance on and flushes cookies to
 * storage, and a helper that takes the host part of a URL.
 */
package com.nordaria.pkweb.core;

import android.util.Log;
import android.webkit.CookieManager;

import com.nordaria.utils.StringUtil;

public class CookieHolder {

    public static final String URL_COOKIE = ".healthapp.example";

    private static final String TAG = "pkweb";

    private String getDomain(String url) {
        if (StringUtil.isNull(url)) {
            return "";
        }

        String newUrl = url.replace("http://", "")
                .replace("https://", "");

        if (newUrl.contains("/")) {
            newUrl = newUrl.substring(0, newUrl.indexOf('/'));
        }

        return newUrl;
    }

    //同步cookies
    public static void syncCookies() {
        // flush() writes in-memory cookies to storage. Any failure is only logged.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

}

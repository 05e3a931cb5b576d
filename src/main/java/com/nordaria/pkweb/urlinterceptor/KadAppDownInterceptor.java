/*
 * Hands app-download links to another app through an ACTION_VIEW intent and returns true for them;
 * null and any other url return false.
 */
package com.nordaria.pkweb.urlinterceptor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.nordaria.utils.PKLogUtil;

/**
 * App 下载链接（an .apk file or a market:// page）交给系统打开；a web view does not download.
 */
public class KadAppDownInterceptor implements IUrlInterceptor {

    private final Activity context;

    public KadAppDownInterceptor(Activity context) {
        this.context = context;
    }

    @Override
    public boolean doInterceptor(WebView view, String url) {
        if (url == null) {
            return false;
        }
        // Drops the query and lowercases the rest before the .apk test, so a path ending in a.APK
        // followed by ?v=2 still matches.
        String path = url.split("\\?")[0].toLowerCase();
        if (url.startsWith("market://") || path.endsWith(".apk")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                PKLogUtil.e("UrlInterceptor", "no app opens " + url);
            }
            // Returns true even when no app could open the link; that failure is only logged.
            return true;
        }
        return false;
    }
}

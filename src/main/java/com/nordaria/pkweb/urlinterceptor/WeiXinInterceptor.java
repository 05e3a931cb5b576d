package com.nordaria.pkweb.urlinterceptor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.nordaria.utils.PKLogUtil;

/**
 * 微信链接（weixin://）交给微信打开；a web view cannot load that scheme itself.
 */
public class WeiXinInterceptor implements IUrlInterceptor {

    private final Activity context;

    public WeiXinInterceptor(Activity context) {
        this.context = context;
    }

    @Override
    public boolean doInterceptor(WebView view, String url) {
        // The scheme test is case-sensitive and runs on the whole url.
        if (url != null && url.startsWith("weixin://")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                PKLogUtil.e("UrlInterceptor", "no app opens " + url);
            }
            // Reported as handled even when starting the activity failed and was only logged.
            return true;
        }
        return false;
    }
}

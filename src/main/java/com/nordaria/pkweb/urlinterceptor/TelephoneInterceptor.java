/*
 * Claims tel: URLs and passes them, together with the is_call_store_phone string, to
 * IntentUtil.intentToTel; any other URL returns false.
 */
package com.nordaria.pkweb.urlinterceptor;

import android.app.Activity;
import android.webkit.WebView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.pkweb.urlinterceptor.IUrlInterceptor;

public class TelephoneInterceptor implements IUrlInterceptor {

    private Activity context;

    public TelephoneInterceptor(Activity context) {
        this.context = context;
    }

    @Override
    public boolean doInterceptor(WebView webView, String url) {
        // url must not be null, since startsWith on null throws NullPointerException.
        if (url.startsWith("tel:")) {
            IntentUtil.intentToTel(context, url, context.getString(R.string.is_call_store_phone));
            return true;
        }
        return false;
    }
}

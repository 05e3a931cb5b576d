/*
 * Lets page JavaScript close its hosting Activity: name() supplies the handler name goBack, and
 * the annotated goBack() method finishes the stored activity.
 */
package com.nordaria.taiyibao.web.handler;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.nordaria.pkweb.handler.NativeHandler;

public class GoBackHandler implements NativeHandler {

    private Activity context;

    public GoBackHandler(Activity activity) {
        this.context = activity;
    }

    /** Closes the hosting activity when called from the web page. */
    @Override
    public String name() {
        return "goBack";
    }

    /**
     * The annotation makes this method callable from page JavaScript.
     */
    @JavascriptInterface
    public void goBack() {
        // A null activity passed to the constructor turns this call into a no-op.
        if(null != context) context.finish();
    }

}

package com.nordaria.taiyibao.web.base;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.nordaria.pkweb.resultback.ResultBackManager;

/**
 * The app's WebChromeClient: a page's file input opens the picker of FileWebChromeClient, whose
 * result comes back through backManager.
 */
public class PKWebChromeClient extends WebChromeClient {

    private final FileWebChromeClient fileChooser;

    public PKWebChromeClient(Activity activity, ResultBackManager backManager) {
        fileChooser = new FileWebChromeClient(activity, backManager);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return fileChooser.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}

/*
 * Callback for a WebView visited-history update, carrying the URL and whether it was a reload.
 */
package com.nordaria.pkweb.core;

import android.webkit.WebView;

public interface IDoHistoryBack {

    boolean doUpdateVisitedHistory(WebView view, String url, boolean isReload);
}

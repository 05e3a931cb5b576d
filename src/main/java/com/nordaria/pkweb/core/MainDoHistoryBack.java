/*
 * Fans each visited-history update out to every registered observer in registration order. It also
 * implements the observer interface itself, so BaseWebViewClient can hold it as one callback.
 * Registration skips an observer already present by equals.
 */
package com.nordaria.pkweb.core;

import android.webkit.WebView;

import com.nordaria.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MainDoHistoryBack implements DoHistoryBackManager, IDoHistoryBack {

    private List<IDoHistoryBack> mDoHistoryBackObservers;

    {
        mDoHistoryBackObservers = new ArrayList<>();
    }

    @Override
    public void clear() {
        mDoHistoryBackObservers.clear();
    }

    @Override
    public boolean doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (ListUtil.isNotEmpty(mDoHistoryBackObservers)) {
            for (int i = 0; i < mDoHistoryBackObservers.size(); i++) {
                mDoHistoryBackObservers.get(i).doUpdateVisitedHistory(view, url, isReload);
            }
            // True as soon as any observer exists, whatever the observers return;
            // BaseWebViewClient ignores this value.
            return true;
        }
        return false;
    }

    @Override
    public void registerCallBack(IDoHistoryBack callBack) {
        if (!mDoHistoryBackObservers.contains(callBack))
            mDoHistoryBackObservers.add(callBack);
    }

    @Override
    public void unregisterCallBack(IDoHistoryBack callBack) {
        mDoHistoryBackObservers.remove(callBack);
    }
}

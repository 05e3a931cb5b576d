/*
 * Resolves the URL to open for a card message by fetching open-card info for the message id
 * through OpenCardDC. It prefers the returned forwardUrl and falls back to the given default. The
 * callback overload leaves the handling of the URL to the caller, while the boolean overload opens
 * it in the SDK browser. build only creates a new instance.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.data.OpenCardDC;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import tips.TipsHelper;

public class OpenCardHelper {

    private final Context mContext;

    private final TipsHelper mTips = new TipsHelper();

    public OpenCardHelper(Context context) {
        this.mContext = context;
    }

    public static OpenCardHelper build(Context context) {
        return new OpenCardHelper(context);
    }

    /**
     * The progress shown here is hidden only inside result. The callback runs only for a non-empty
     * URL, so a missing forwardUrl together with an empty default opens nothing.
     */
    public void openCardResult(long megId, String defaultUrl, OpenCallback callback) {
        mTips.showProgress(mContext);
        OpenCardDC dc = new OpenCardDC(mContext);
        dc.getOpenCardInfo(megId, new OpenCardDC.OpenCardCallback() {
            @Override
            public void result(OpenCardModel model) {
                mTips.hideProgress(mContext);
                String url = defaultUrl;
                if (model != null && !TextUtils.isEmpty(model.forwardUrl)) {
                    url = model.forwardUrl;
                }
                if (!TextUtils.isEmpty(url)) {
                    callback.open(url);
                }
            }
        });
    }


    public void openCardResult(long megId, String url, boolean hhaction) {
        openCardResult(megId, url, new OpenCallback() {
            @Override
            public void open(String url) {
                if (!TextUtils.isEmpty(url)) {
                    SDKRoute.browser(mContext, "", url, hhaction);
                }
            }
        });
    }

    public interface OpenCallback {
        void open(String url);
    }
}

/*
 * Card showing a title and button text whose button opens the buy-VIP page in the SDK browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardBuyServiceView;

import app.hosts.WebUrls;

public class BuyServiceCard extends BaseCard<CardBuyServiceView> {
    private String mTitle;
    private String mBtnTitle;
    /**
     * Kept for the card's lifetime, because it is used both to build the URL and to open the
     * browser when the button is tapped.
     */
    private Context mContext;

    public BuyServiceCard(Context context, String title, String btnTitle) {
        this.mContext = context;
        this.mTitle = title;
        this.mBtnTitle = btnTitle;
    }

    public String getCardTitle() {
        return mTitle;
    }

    public String getCardBtnTitle() {
        return mBtnTitle;
    }

    /**
     * Builds a new listener on each call; the URL is looked up through WebUrls at click time, not
     * when the listener is created.
     */
    public View.OnClickListener getBuyClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDKRoute.browser(mContext, getServiceUrl());
            }
        };
    }

    private String getServiceUrl() {
        return WebUrls.getBuyVipUrl(mContext);
    }

    @Override
    int getViewId() {
        return R.id.hh_buy_service_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_buy_service_layout;
    }

    @Override
    public int typeId() {
        return 1007;
    }
}

/*
 * Card view model that shows a title and button text and, on tap, opens the buy-service page in
 * the SDK browser. The page URL is looked up from ServiceUrls with the stored context only when
 * the button is tapped. Layout, card view id and type id 1007 fill the ICardViewModel contract.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardBuyServiceView;
import com.galmenix.android.sdk.module.urls.ServiceUrls;

public class BuyServiceVM extends ICardViewModel<CardBuyServiceView> {
    private String mBtnTitle;
    private Context mContext;
    private String mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_buy_service_layout;
    }

    @Override
    int getId() {
        return R.id.hh_buy_service_card;
    }

    @Override
    public int typeId() {
        return 1007;
    }

    public BuyServiceVM(Context context, String title, String btnTitle) {
        this.mContext = context;
        this.mTitle = title;
        this.mBtnTitle = btnTitle;
    }

    public String getCardTitle() {
        return this.mTitle;
    }

    public String getCardBtnTitle() {
        return this.mBtnTitle;
    }

    /**
     * Each call builds a new listener; every listener looks up the URL again at click time.
     */
    public View.OnClickListener getBuyClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SDKRoute.browser(BuyServiceVM.this.mContext, BuyServiceVM.this.getBuyUrl());
            }
        };
    }

    private String getBuyUrl() {
        return ServiceUrls.getBuyServiceUrl(this.mContext);
    }
}

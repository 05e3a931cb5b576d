/*
 * Card view model for a named list of text lines with a bottom label, whose tap checks the
 * patient's real-name status on the server before opening a service link. addClickListener stores
 * the link and creates the listener, so getCardClickListener returns null until it is called. A
 * tap shows a progress indicator, requests user info for patientUserToken, and then routes to
 * real-name verification, to LinkServer or to the SDK browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.NetErrors;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.widget.CardCommonListView;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.uikit.widget.ProgressTips;

import java.util.ArrayList;
import java.util.List;

public class CommonListVM extends ICardViewModel<CardCommonListView> {
    private String mBottomName;
    private final String mCardName;
    private final List<String> mContent = new ArrayList<>();
    private final Context mContext;
    private View.OnClickListener mClickListener;
    private final ProgressTips mTips = new ProgressTips();
    /**
     * Public and set by the owner before a tap; it is passed unchanged to the user-info check.
     */
    public String patientUserToken;
    public boolean isEnable = true;
    private String url;
    private boolean isIgnore;

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_common_list_layout;
    }

    @Override
    int getId() {
        return R.id.common_list_card;
    }

    @Override
    public int typeId() {
        return 1008;
    }

    public CommonListVM(Context context, String cardName) {
        this.mContext = context;
        this.mCardName = cardName;
    }

    /**
     * Null or empty strings are dropped here, while addAllContent adds list entries without that
     * filter.
     */
    public void addContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.mContent.add(content);
        }
    }

    public void addAllContent(List<String> list) {
        if (list != null) {
            this.mContent.addAll(list);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it show on the card.
     */
    public List<String> getShowContent() {
        return this.mContent;
    }

    /**
     * The url and isIgnore are stored in fields and read at tap time, so a later call replaces
     * both for the listener too.
     */
    public void addClickListener(String url, boolean isIgnore) {
        this.url = url;
        this.isIgnore = isIgnore;
        this.mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonListVM.this.doServiceClick();
            }
        };
    }

    /**
     * Both callbacks dismiss the progress first. A missing user or auth false sends the user to
     * RealUserAct with the url and the LVTONG scene; otherwise the link-server flag chooses
     * LinkServer for this card's megId, else the browser with an empty title. Errors show the
     * NetErrors message.
     */
    private void doServiceClick() {
        this.mTips.showProgress(this.mContext);
        HttpRequester.request(this.mContext, new RxBuy.CheckUserInfoByTokenConfig(this.patientUserToken), (HHUserPro userPro) -> {
            mTips.dismissProgress(mContext);
            if (userPro == null || !userPro.auth) {
                RealUserAct.start(mContext, userPro, url, RealName.SCENE.LVTONG.value);
            } else if (getISLinkServer()) {
                LinkServer.with(mContext).open(getMegId(), url, false);
            } else {
                SDKRoute.browser(mContext, "", url, isIgnore);
            }
        }, (VolleyError volleyError) -> {
            mTips.dismissProgress(mContext);
            mTips.showError(mContext, NetErrors.getMessage(mContext, volleyError));
        });
    }

    /**
     * TextUtils.isEmpty covers null, so views get "" instead of null.
     */
    public String getCardName() {
        if (TextUtils.isEmpty(this.mCardName)) {
            return "";
        }
        return this.mCardName;
    }

    public String getBottomName() {
        return this.mBottomName;
    }

    public void setBottomName(String bottomName) {
        this.mBottomName = bottomName;
    }

    public View.OnClickListener getCardClickListener() {
        return this.mClickListener;
    }
}

/*
 * Card with a name, content lines and a bottom label whose click first checks the patient's
 * real-name status by token. An unverified user is sent to the real-name screen with the card URL.
 * A verified user has the URL resolved through OpenCardHelper when the link-server flag is set, or
 * opened directly in the SDK browser otherwise. The click only exists after addClickListener runs;
 * before that, getCardClickListener returns null.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.widget.CardCommonListView;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.UserInfoByTokenRequest;

import java.util.ArrayList;
import java.util.List;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import tips.TipsHelper;

public class CommonListCard extends BaseCard<CardCommonListView> {
    private final String mCardName;
    private String mBottomName;

    private final Context mContext;
    private final List<String> mContent = new ArrayList<>();

    /**
     * Public and read only when the click fires, so it must hold the right token before the user
     * taps.
     */
    public String patientUserToken;
    private View.OnClickListener mClickListener;
    private String url;
    private boolean isIgnore;

    public boolean isEnable = true;

    private final TipsHelper mTips = new TipsHelper();

    public CommonListCard(Context context, String name) {
        mContext = context;
        mCardName = name;
    }

    /**
     * Null or empty strings are dropped, so addContent("") leaves the list unchanged;
     * addAllContent adds a list as is, including any empty entries.
     */
    public void addContent(String content) {
        if (!TextUtils.isEmpty(content)) mContent.add(content);
    }

    public void addAllContent(List<String> list) {
        if (list != null) mContent.addAll(list);
    }

    public void setBottomName(String name) {
        mBottomName = name;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller also change what the card
     * shows.
     */
    public List<String> getShowContent() {
        return mContent;
    }

    public String getCardName() {
        if (TextUtils.isEmpty(mCardName)) return "";
        return mCardName;
    }

    public String getBottomName() {
        return mBottomName;
    }

    public View.OnClickListener getCardClickListener() {
        return mClickListener;
    }

    public void addClickListener(String uri, boolean hhaction) {
        this.url = uri;
        this.isIgnore = hhaction;
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRealName();
            }
        };
    }

    /**
     * Shows a progress indicator that each of the two callbacks hides before doing anything else.
     */
    private void requestRealName() {
        mTips.showProgress(mContext);
        HttpRequester.request(mContext,
                new UserInfoByTokenRequest(patientUserToken),
                (HHUserPro pro) -> onRealNameChecked(pro),
                (e) -> onRealNameError(e));
    }

    private void onRealNameError(VolleyError e) {
        mTips.hideProgress(mContext);
        mTips.errorTips(mContext, NetErrorMessages.getMessage(mContext, e));
    }

    /**
     * A null result is handled like an unverified user and is passed on to the real-name screen
     * with the LVTONG scene value. On the link-server path, false is passed instead of isIgnore.
     */
    private void onRealNameChecked(HHUserPro pro) {
        mTips.hideProgress(mContext);
        if (pro == null || !pro.auth) {
            RealUserAct.forRealService(mContext, pro, url, RealName.SCENE.LVTONG.value);
        } else {
            if (getISLinkServer()) {
                OpenCardHelper.build(mContext).openCardResult(getMegId(), url, false);
            } else {
                SDKRoute.browser(mContext, "", url, isIgnore);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_common_list_layout;
    }

    @Override
    public int typeId() {
        return 1008;
    }

    @Override
    int getViewId() {
        return R.id.common_list_card;
    }
}

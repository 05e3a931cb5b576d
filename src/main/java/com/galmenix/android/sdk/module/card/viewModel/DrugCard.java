/*
 * View model for a prescription drug card: it holds the drug list, order and patient data, and
 * derives the button look from the bought and isO20 flags. Its content click, set by
 * initContentClick, routes on an integer type: -1 ignores the tap, 0 shows an auth dialog first,
 * and any other value goes straight to the buy path. The buy path splits on whether the drug
 * source is Ele: Ele drugs are bought or their orders listed, and the rest go to the cart.
 * doRealName and buildRxData pass the same patient and order data to the real-name screen.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.CardDrugView;
import com.galmenix.android.sdk.module.drug.EleChecker;
import com.galmenix.android.sdk.module.drug.UpdateCountAct;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.ele.EleRoute;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.module.drug.rx.UserInfoRequest;
import com.galmenix.android.sdk.uikit.widget.dialog.HHAuthDialog;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import cart.CartNavigator;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import tips.TipsHelper;

public class DrugCard extends BaseCard<CardDrugView> {
    public String mName;

    public List<DrugInfo> mDrugList;

    public CardParser.DrugJson mJson;
    public String mCardBtnTitle;
    public String mOrderId;

    public long mPatientUUID;

    public boolean isO20;

    public boolean isRx;
    /**
     * Package-private; only the constructor and setBuy change it, and once it is true it overrides
     * isO20 in getBtnBg.
     */
    boolean bought;
    public long messageId;

    public boolean isFail;

    public boolean showBottomTips = false;
    public String tips;

    public SpannableString systemTips;

    private Context mContext;

    private final TipsHelper mTips = new TipsHelper();

    public View.OnClickListener mContentClick;
    public View.OnClickListener mSystemClick;

    public DrugCard(Context context, String name, List<DrugInfo> list, boolean isBuy, String orderId) {
        this.mName = name;
        this.mDrugList = list;
        this.bought = isBuy;
        this.mOrderId = orderId;
        this.mContext = context;
    }

    @Override
    int getViewId() {
        return R.id.drug;
    }

    /**
     * Opens a fixed page whose host depends on SdkConfig.isTest, so test builds get the test host.
     */
    public void sample() {
        String url = SdkConfig.isTest()
                ? "https://test.clinic-portal.example/familyapph5/visit-information/home.html"
                : "https://sec.clinic-portal.example/familyapph5/visit-information/home.html";
        SDKRoute.browser(mContext, url);
    }

    /**
     * Buying needs a card that has not failed and a non-empty order id; for example, isFail false
     * with orderId "" still returns false.
     */
    public boolean canBuy() {
        return !isFail && !TextUtils.isEmpty(mOrderId);
    }

    /**
     * Marks the card bought and swaps the button title; getBtnBg then gives the white background
     * and getBntTextColor the blue text.
     */
    public void setBuy() {
        this.bought = true;
        mCardBtnTitle = "查看订单";
    }

    /**
     * Order of checks is bought, then isO20, then the default; for example, bought with isO20 true
     * still yields the white background.
     */
    public int getBtnBg() {
        if (bought) {
            return R.drawable.hh_sdk_btn_white_bg;
        }
        if (isO20) {
            return R.drawable.hh_sdk_btn_blue_bg;
        }
        return R.drawable.hh_sdk_btn_org_bg;
    }

    public int getBntTextColor() {
        if (bought) {
            return R.color.hp_sdk_blue;
        }
        return android.R.color.white;
    }

    /**
     * Looks the user up by mPatientUUID, so that field must be set before this is called.
     */
    public void doRealName() {
        mTips.showProgress(mContext);
        HttpRequester.request(mContext,
                new UserInfoRequest(mPatientUUID),
                (HHUserPro pro) -> onRealUserChecked(pro),
                (e) -> onRealUserError(e));
    }

    private void onRealUserError(VolleyError e) {
        mTips.hideProgress(mContext);
        mTips.errorTips(mContext, NetErrorMessages.getMessage(mContext, e));
    }

    /**
     * Only an unverified user, or a null result, goes on to the real-name screen with RxData built
     * from mJson; the last argument is the inverse of isRx. A verified user only sees a tip, shown
     * through errorTips.
     */
    private void onRealUserChecked(HHUserPro pro) {
        mTips.hideProgress(mContext);
        if (pro == null || !pro.auth) {
            RxData data = buildRxData(mJson);
            RealUserAct.forRealUser(mContext, pro, data, !isRx);
            return;
        }
        mTips.errorTips(mContext, R.string.hh_drug_card_has_real_name_tips);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_drug_layout;
    }

    @Override
    public int typeId() {
        return 1001;
    }

    /**
     * The lambda captures context, drugJson and type at this call; calling it again replaces
     * mContentClick.
     */
    public void initContentClick(Context context, CardParser.DrugJson drugJson, int type) {
        mContentClick = view -> onContentClick(type, context, drugJson, view);
    }

    /**
     * Exceptions raised while showing the dialog or routing the purchase are logged, not rethrown.
     */
    private void onContentClick(int type, Context context, CardParser.DrugJson drugJson, View view) {
        if (type == -1) return;
        try {
            if (type == 0) {
                // Cancel returns to the message screen; Next continues with type 0, which
                // handleBuyClick treats as buying Ele drugs rather than listing their orders.
                new HHAuthDialog.Builder(context)
                        .setCancelListener(v -> goBackMessage(context, v))
                        .setNextListener(v -> onAuthNext(context, drugJson, type, v))
                        .build()
                        .show();
            } else {
                handleBuyClick(context, drugJson, type);
            }
        } catch (Exception e) {
            Logger.e("drug click error:" + e.getLocalizedMessage());
        }
    }

    private static void goBackMessage(Context context, View view) {
        SDKRoute.backMessage(context);
    }

    private void onAuthNext(Context context, CardParser.DrugJson drugJson, int type, View v) {
        handleBuyClick(context, drugJson, type);
    }

    /**
     * Example: an Ele source with type 0 buys, while with type 2 it opens the Ele order list; a
     * non-Ele source goes to the cart whatever the type.
     */
    private void handleBuyClick(Context context, CardParser.DrugJson drugJson, int type) {
        if (EleChecker.isEle(drugJson.source)) {
            if (type == 0) buyEle(context, drugJson);
            else EleRoute.h5OrderList(context);
        } else buyCart(context, drugJson);
    }

    private void buyCart(Context context, CardParser.DrugJson drugJson) {
        CartNavigator.buy(context, drugJson.drugOrderId, drugJson.cartUrl, false);
    }

    /**
     * A count above 1 opens the count editor with the full RxData; a count of 0 or 1 opens the Ele
     * purchase URL directly.
     */
    private void buyEle(Context context, CardParser.DrugJson drugJson) {
        if (drugJson.drugCount > 1) UpdateCountAct.start(context, buildRxData(drugJson));
        else EleRoute.buy(context, EleData.getEleUrl(drugJson));
    }

    /**
     * Copies patient, order, button and message state from this card and the drug fields from the
     * JSON; isEle is derived by the same check that handleBuyClick uses.
     */
    private RxData buildRxData(CardParser.DrugJson drugJson) {
        RxData data = new RxData();
        data.patientUUID = mPatientUUID;
        data.mDrugCount = drugJson.drugCount;
        data.rx = isRx;
        data.mDrugOrderId = drugJson.drugOrderId;
        data.mRecordId = drugJson.medicRecordId;
        data.mEleData = EleData.getEleUrl(drugJson);
        data.mBtnStr = mCardBtnTitle;
        data.mMessageId = messageId;
        data.cartUrl = drugJson.cartUrl;
        data.isEle = EleChecker.isEle(drugJson.source);
        return data;
    }

    /**
     * Each getter replaces a null or empty field with "" when it is read, so callers never get
     * null from it.
     */
    public static class DrugInfo implements Serializable {
        private String mName;
        private String mCount;
        private String mDes;
        private boolean mRx;

        public DrugInfo(String name, String count, String desc, boolean rx) {
            this.mName = name;
            this.mCount = count;
            this.mDes = desc;
            this.mRx = rx;
        }

        public String getCount() {
            if (TextUtils.isEmpty(mCount)) {
                mCount = "";
            }
            return mCount;
        }

        public String getDes() {
            if (TextUtils.isEmpty(mDes)) {
                mDes = "";
            }
            return mDes;
        }

        public String getName() {
            if (TextUtils.isEmpty(mName)) {
                mName = "";
            }
            return mName;
        }

        public boolean isRx() {
            return mRx;
        }
    }
}

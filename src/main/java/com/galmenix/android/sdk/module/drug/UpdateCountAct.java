/*
 * Screen that updates a drug order's count before buying. The start method passes RxData as the
 * "data" extra, initData reads it and labels the add button, and a tap posts the count, order id
 * and message id to the update endpoint. On success, the returned card content is parsed as
 * DrugJson and turned into EleData, which is stored on the RxData and handed to EleRoute.buy. On
 * failure, an error tip is shown.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.ele.EleRoute;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.HHActivity;

import request.BaseRequest;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import util.ParamMap;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import tips.TipsHelper;

public class UpdateCountAct extends HHActivity {

    /**
     * Request for the update endpoint whose reply parses as HHModel wrapping CardMessageInfo.
     */
    private static class UpdateCountRequest extends BaseRequest {
        public UpdateCountRequest(HashMap<String, Object> param) {
            super(param, null);
        }

        @Override
        public String serverApiPath() {
            return "/drug/order/updateDrugCount";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<CardMessageInfo>>() {
            }.getType();
        }
    }

    private RxData mRxData;
    private TipsHelper mTips = new TipsHelper();

    private void doUpdateRequest() {
        // The progress shown here is hidden by both the success and the error callbacks.
        mTips.showProgress(this);
        HttpRequester.request(this, new UpdateCountRequest(getConfigParam())
                , (CardMessageInfo info) -> doUpdateNext(info)
                , error -> errorTips(error));
    }

    private void doUpdateNext(CardMessageInfo data) {
        mTips.hideProgress(this);
        // The progress is already hidden, so a null reply or missing data ends quietly, with no
        // purchase and no error tip.
        if(data == null || mRxData == null) return;
        CardParser.DrugJson json = new Gson().fromJson(data.content, CardParser.DrugJson.class);
        // The result is saved on mRxData so that the purchase uses the eleme data from the updated
        // order.
        mRxData.mEleData = EleData.getEleUrl(json);
        EleRoute.buy(this, mRxData.mEleData);
    }

    private void errorTips(VolleyError error) {
        mTips.hideProgress(this);
        mTips.errorTips(this, NetErrorMessages.getMessage(this, error));
    }

    private HashMap<String, Object> getConfigParam() {
        if(mRxData == null) return ParamMap.of("", "");
        return ParamMap.of("drugCount", mRxData.mDrugCount
            , "drugOrderId", mRxData.mDrugOrderId
            , "informationId", mRxData.mMessageId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_drug_update_count_layout;
    }

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        initData();
    }

    private void initData() {
        Serializable data = getIntent().getSerializableExtra("data");
        // A missing or wrong-type extra leaves the button without a label or listener, so nothing
        // can be submitted.
        if(data instanceof RxData) {
            mRxData = (RxData) data;
            Button btn = findViewById(R.id.add_btn);
            // The format string takes the drug count and mBtnStr as its arguments, in that order.
            btn.setText(getString(R.string.hh_drug_add_count_btn_title, mRxData.mDrugCount, mRxData.mBtnStr));
            btn.setOnClickListener(v -> doUpdateRequest());
        }
    }

    public static void start(Context context, @Nullable RxData data) {
        Intent intent = new Intent(context, UpdateCountAct.class);
        // Null data opens the screen with no extra, which initData treats as having no order.
        if(data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }
}

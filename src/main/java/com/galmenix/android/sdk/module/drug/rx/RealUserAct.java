/*
 * Form screen for entering or confirming real-name details. The static starters store the user, an
 * optional RxData or URL, an auto-buy flag and a scene in the intent, and initData reads them
 * back. Submitting checks the form, compares it with the stored user, shows one or two
 * confirmation dialogs, then sends SaveIdCardRequest. On success doRealResult opens the URL,
 * places a call, prompts to buy, warns about an age under 7, or just closes.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.base.net.request.HttpRequester;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.widget.DialogHelper;
import com.galmenix.android.sdk.module.drug.DrugPurchase;
import com.galmenix.android.sdk.module.realname.widget.RealNameContainerView;
import com.galmenix.android.sdk.uikit.HHActivity;

import tips.TipsHelper;
import userinfo.UserInfoUtils;

public class RealUserAct extends HHActivity {
    /**
     * These extra keys link the static starters to initData; the value under KEY_SCENE overrides
     * RealName.scene on submit.
     */
    private static final String KEY_USER = "user";
    private static final String KEY_URL = "url";
    private static final String KEY_AUTO_BUY = "autoBuy";
    private static final String KEY_DATA = "data";
    private static final String KEY_SCENE = "real_name_scene";

    private HHUserPro mUser;
    private String mUrl;
    private RxData mRxData;
    private boolean isAutoBuy;
    private Button mTopSubmitBtn;
    private RealNameContainerView mRealNameView;

    private final TipsHelper mTips = new TipsHelper();
    /**
     * Set only when a request is sent; doRealResult reads its idCard for the under-7 check.
     */
    private RealName realNameData;
    private String scene;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_real_name_layout;
    }

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        mRealNameView = findViewById(R.id.hh_real_name);
        mTopSubmitBtn = findViewById(R.id.submit_btn);
        // The toolbar button always submits with call set to false.
        mTopSubmitBtn.setOnClickListener(v -> doSubmitAndNext());
        initData();
    }

    private void initData() {
        // A missing extra or one of the wrong type leaves the field null, and later steps skip on
        // null.
        Object o = getIntent().getSerializableExtra(KEY_USER);
        if (o instanceof HHUserPro) mUser = (HHUserPro) o;
        mUrl = getIntent().getStringExtra(KEY_URL);
        Object oData = getIntent().getSerializableExtra(KEY_DATA);
        if (oData instanceof RxData) mRxData = (RxData) oData;
        isAutoBuy = getIntent().getBooleanExtra(KEY_AUTO_BUY, false);
        scene = getIntent().getStringExtra(KEY_SCENE);
        if (mUser != null) mRealNameView.bindInfo(UserInfoUtils.parseHHSdkUser(mUser));
        initRxTip();
    }

    private void initRxTip() {
        // The under-7 tip appears only on the prescription path: RxData present and auto-buy off.
        if (mRxData == null || isAutoBuy) return;
        String tip = getResources().getString(R.string.hh_real_name_less_7_tip);
        mRealNameView.showYellowTip(tip);
    }


    private void doSubmitAndNext() {
        doSubmitClick(false);
    }

    private void doSubmitClick(boolean call) {
        if (!canSubmit()) return;
        // A form that differs from the stored user first shows a warning, then continues to the
        // confirmation dialog.
        boolean match = UserInfoUtils.userInfoMatch(UserInfoUtils.parseHHSdkUser(mUser), mRealNameView.getRealName());
        if (match) {
            realNameDialogHint(call);
        } else {
            showInfoNotMatch(call);
        }
    }

    /**
     * Only the cancel callback goes on to realNameDialogHint; the submit callback does nothing
     * here.
     */
    private void showInfoNotMatch(final boolean call) {
        DialogHelper.SubmitCancelListener listener = new DialogHelper.SubmitCancelListener() {
            @Override
            public void submit() {
            }

            @Override
            public void cancel() {
                realNameDialogHint(call);
            }
        };
        DialogHelper.alertWith2Button(this, R.string.hh_real_name_info_match_no,
                R.string.hh_real_name_info_match_no_cancel,
                R.string.hh_real_name_info_match_no_submit, listener);
    }

    /**
     * Only the submit callback sends the request; cancel leaves the form as it is.
     */
    private void realNameDialogHint(final boolean call) {
        DialogHelper.SubmitCancelListener listener = new DialogHelper.SubmitCancelListener() {
            @Override
            public void submit() {
                requestRealName(call);
            }

            @Override
            public void cancel() {
            }
        };
        DialogHelper.alertWith2Button(this, R.string.hh_real_name_no_change,
                R.string.hh_real_name_alert_tip_submit,
                R.string.hh_real_name_alert_tip_cancel, listener);
    }

    private boolean canSubmit() {
        if (mRealNameView == null) return false;
        return mRealNameView.canSubmit();
    }

    private void requestRealName(final boolean call) {
        // A new RealName comes from the form. The token, message id and scene are then laid over
        // it, and scene stays "default" when no scene extra was passed.
        realNameData = mRealNameView.getRealName();
        if (mUser != null) realNameData.memberUserToken = mUser.userToken;
        if (mRxData != null) realNameData.informationId = mRxData.mMessageId;
        if(scene!= null){
            realNameData.scene = scene;
        }
        mTips.showProgress(this);
        mRealNameView.sendUI();
        RealName.SaveIdCardRequest request = new RealName.SaveIdCardRequest(realNameData);
        // Both callbacks hide the progress. On error the network message appears as a red tip and
        // the screen stays open for another try.
        HttpRequester.request(this, request, model -> {
            mTips.hideProgress(RealUserAct.this);
            doRealResult(call);
        }, error -> {
            mTips.hideProgress(RealUserAct.this);
            if (mRealNameView != null) {
                String msg = NetErrorMessages.getMessage(RealUserAct.this, error);
                mRealNameView.showRedTip(msg);
            }
        });
    }

    /**
     * The first matching branch wins: URL, then call, then auto-buy, then the age check. RxData
     * with autoBuy off and a card under 7 shows the alert. A 15-digit or unparsable number makes
     * isRxAge true, so that case just finishes.
     */
    private void doRealResult(boolean call) {
        mTips.hideProgress(this);
        mTips.successTips(this, getString(R.string.hh_submit_real_name_data_success));
        if (!TextUtils.isEmpty(mUrl)) {
            //针对实名
            SDKRoute.browser(this, "", mUrl, false);
            finish();
        } else if (call) {
            HHCall.create(this).call(mUser.userToken);
            finish();
        } else if (mRxData != null && isAutoBuy) {
            DrugPurchase.showTipToBuy(this, mRxData, v -> finish());
        } else if (realNameData != null && !IdCardUtils.isRxAge(realNameData.idCard)) {
            DialogHelper.alertWith1Button(this, R.string.hh_real_name_less_7_alert_msg, this::finish);
        } else {
            finish();
        }
    }

    /**
     * autoBuy selects the "otc" scene, otherwise "rx"; the flag itself is also stored for
     * doRealResult.
     */
    public static void forRealUser(Context context, HHUserPro user, RxData data,boolean autoBuy) {
        Intent intent = new Intent(context, RealUserAct.class);
        if (user != null) intent.putExtra(KEY_USER, user);
        if (data != null) intent.putExtra(KEY_DATA, data);
        if(autoBuy){
            intent.putExtra(KEY_SCENE,RealName.SCENE.OTC.value);
        }else{
            intent.putExtra(KEY_SCENE,RealName.SCENE.RX.value);
        }
        intent.putExtra(KEY_AUTO_BUY, autoBuy);
        context.startActivity(intent);
    }

    /**
     * scene may be null, in which case the request keeps its default scene.
     */
    public static void forRealService(Context context, HHUserPro user, String url,String scene) {
        Intent intent = new Intent(context, RealUserAct.class);
        if (user != null) intent.putExtra(KEY_USER, user);
        if (url != null) intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SCENE,scene);
        context.startActivity(intent);
    }
    /**
     * Sends no URL or RxData, so after a successful submit only the under-7 check can show a
     * dialog.
     */
    public static void forHomeRealName(Context context, HHUserPro user) {
        Intent intent = new Intent(context, RealUserAct.class);
        if (user != null) intent.putExtra(KEY_USER, user);
        intent.putExtra(KEY_SCENE,RealName.SCENE.HOME.value);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Frees the form view's resources before the base class tears down the activity.
        if (mRealNameView != null) mRealNameView.release();
        super.onDestroy();
    }
}

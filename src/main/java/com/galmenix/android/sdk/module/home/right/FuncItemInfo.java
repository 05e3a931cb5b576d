/*
 * Represents one tappable service entry built from a VipRight and runs the flow a tap starts.
 * doClick stores the context and, when a rule is present, shows a progress tip and loads the
 * member list through a lazily created HHMembersDC. On success, chooseMember parses the rule as
 * RuleJson and picks the patient, either from a selection dialog or as the logged-in member.
 * doAfterSelectUser then either starts a call or builds a forward URL, optionally checks real-name
 * status over HTTP, and opens the page in the SDK browser. The context saved by doClick is read by
 * every later step and asynchronous callback, so doClick has to run first.
 */
package com.galmenix.android.sdk.module.home.right;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.call.widget.CallDialog;
import com.galmenix.android.sdk.module.call.widget.DialogHelper;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.UserInfoByTokenRequest;
import com.galmenix.android.sdk.module.home.CallPermissionManager;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.orhanobut.logger.Logger;

import app.talnevio.CallLauncher;

import java.io.Serializable;
import java.util.HashMap;

import expert.ExpertPhoneCheck;

import com.galmenix.android.sdk.uikit.adapter.MultiItemEntity;

import tips.TipsHelper;

import com.galmenix.android.sdk.base.net.request.HttpRequester;

import com.galmenix.android.sdk.base.net.UserSession;

import util.HtmlUtils;

public final class FuncItemInfo implements MultiItemEntity{
    /**
     * The single view-type value, matched by the registration in FuncAdapter.
     */
    public static final int FUNC = 10000;

    public String mTitle;
    public String mIcon;
    /**
     * JSON text that is parsed into RuleJson again at each step that needs it. When it is empty, a
     * tap does nothing.
     */
    public String rule;
    public String serviceType;
    public String forwardUrl;
    /**
     * Set only in doClick. It is reused by the member loader, dialogs, tips and callbacks that run
     * after the click.
     */
    private Context mContext;
    private HHMembersDC mMembersDC;
    public HHUserPro mLoginUser;
    private final TipsHelper mTips = new TipsHelper();

    public FuncItemInfo(String mTitle, String mIcon) {
        this.mTitle = mTitle;
        this.mIcon = mIcon;
    }

    public static FuncItemInfo create(VipRight right, HHUserPro loginUser){
        // The right's icon2 field supplies the icon address shown in the grid.
        FuncItemInfo item = new FuncItemInfo(right.title, right.icon2);
        item.mLoginUser = loginUser;
        item.rule = right.rule;
        item.serviceType = right.serviceType;
        item.forwardUrl = right.forwardUrl;
        return item;
    }

    public void doClick(Context context){
        this.mContext = context;
        // With no rule, nothing is fetched and no progress tip appears.
        if(TextUtils.isEmpty(rule)){
            return;
        }
        fetchMembers();
    }

    private HHMembersDC getMembersDC(){
        // The loader is created once and then reused, so chooseMember reads the data loaded by the
        // same instance that fetched it.
        if(mMembersDC == null){
            mMembersDC = new HHMembersDC(mContext);
        }
        return mMembersDC;
    }

    @Override
    public int getItemType() {
        return FUNC;
    }

    /**
     * The first argument is the logged-in member, used for the expert-phone check before a call.
     * The second is the chosen patient, whose token is forwarded.
     */
    private void doAfterSelectUser(HHUserPro user, HHUserPro userPro) {
        try {
            Gson gson = new Gson();
            if(userPro == null){
                Logger.e("doAfterSelectUser userPro is null ");
                return;
            }
            // Malformed rule JSON throws here. The catch below logs the error, and nothing further
            // happens.
            RuleJson json = gson.fromJson(this.rule, RuleJson.class);
            if(json == null){
                Logger.e("doAfterSelectUser json is null ");
                return;
            }
            String realPatientUserToken = userPro.userToken;
            if(TextUtils.isEmpty(realPatientUserToken)){
                realPatientUserToken = UserSession.getUserToken(mContext);
            }
            // A rule that leaves out isCall takes the call path. Gson builds RuleJson through its
            // no-arg constructor, which keeps the field's default value of true.
            if(json.isCall){
                callDoctor(user, userPro);
            }else{
                requestAuthAndOpen(userPro, realPatientUserToken, json);
            }
        } catch (Exception e) {
            Logger.e("doAfterSelectUser error:" + e.getMessage());
        }
    }

    private void callDoctor(HHUserPro user, HHUserPro userPro) {
        // The logged-in member's expert phone is checked first, then the patient's info. If either
        // check fails, an edit dialog opens instead of a call.
        if(ExpertPhoneCheck.isExpertPhoneNull(user)){
            DialogHelper.alertEditMember(mContext, user);
            return;
        }
        if(userPro.needAddInfo()){
            //需要弹框，添加信息
            DialogHelper.alertEditMember(mContext, userPro);
            return;
        }
        String userToken = userPro.userToken;
        if(TextUtils.isEmpty(userToken)){
            userToken = UserSession.getUserToken(mContext);
        }

        final String token = userToken;

        // Without an Activity, the permission flow is skipped and the call starts at once.
        // Otherwise the call starts only from the permission manager's startCall callback.
        if(!(mContext instanceof Activity)) {
            CallLauncher.callWithType(mContext, this.serviceType, token);
            return;
        }
        CallPermissionManager.getInstance().start(mContext, new CallPermissionManager.PermissionCallback2() {
            @Override
            public void startCall() {
                CallLauncher.callWithType(mContext, serviceType, token);
            }
        });
    }

    /**
     * 直接打开服务链接
     */
    private void openServiceUrl(HHUserPro user, String urlString) {
        if(user.needAddInfo()){
            //需要弹框，添加信息
            DialogHelper.alertEditMemberForService(mContext, user);
            return;
        }
        SDKRoute.browser(mContext, urlString);
    }

    private void fetchMembers(){
        // The tip shown here is hidden inside the result callback, on success and on failure
        // alike.
        mTips.showProgress(mContext);
        getMembersDC().getMembers(new ResultListener() {
            @Override
            public void onResult(boolean bSuccess, String message) {
                try {
                    mTips.hideProgress(mContext);
                    if(bSuccess){
                        chooseMember();
                    }else{
                        mTips.errorTips(mContext, message);
                    }
                } catch (Exception e) {
                    Logger.e(" createMembersDC().getMembers error:" + e.getMessage());
                }
            }
        });
    }


    /**
     * 处理选择成员的情况
     */
    private void chooseMember(){
        Gson gson = new Gson();
        RuleJson json = gson.fromJson(this.rule, RuleJson.class);
        if(json == null) return;
        HHUserPro loginUser = getMembersDC().mData.user;
        // When isChooseMember is set, the patient comes from the dialog. Otherwise the logged-in
        // member from the loaded data is both the caller and the patient.
        if(json.isChooseMember){    //必须选择就诊人
            CallDialog.onlySelectMember(mContext, getMembersDC().mData, new CallDialog.OnlySelectListener() {
                @Override
                public void onSelect(HHUserPro user) {
                    doAfterSelectUser(loginUser, user);
                }
            });
        }else{
            if(getMembersDC().mData != null){
                doAfterSelectUser(loginUser, getMembersDC().mData.user);
            }

        }
    }

    private void requestAuthAndOpen(final HHUserPro user, final String tokenStr, final RuleJson json) {
        final String urlString = buildForwardUrl(tokenStr, json);
        // Without isNeedAuth the page opens at once. Otherwise the token's user info is requested
        // first, and onAuthResult or onAuthError hides the progress tip.
        if(!json.isNeedAuth) {
            openServiceUrl(user, urlString);
            return;
        }
        mTips.showProgress(mContext);
        HttpRequester.request(mContext, new UserInfoByTokenRequest(tokenStr), (HHUserPro reqUser) -> onAuthResult(user, urlString, reqUser), error -> onAuthError(error));
    }

    /**
     * Adds type, isNeedCheck and source=user to forwardUrl, plus title and token only when they
     * are non-empty. For example, "/page?a=1" gets "&" plus the encoded pairs, while "/page" gets
     * "?" plus the pairs.
     */
    private String buildForwardUrl(String tokenStr, RuleJson json){
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "user");
        params.put("type", serviceType);
        if (!TextUtils.isEmpty(mTitle)) {
            params.put("title", mTitle);
        }
        if (!TextUtils.isEmpty(tokenStr)) {
            params.put("realPatientUserToken", tokenStr);
        }
        params.put("isNeedCheck", json.isNeedCheck);
        String extra = HtmlUtils.createLinkString(params, true);
        extra = forwardUrl.contains("?") ? forwardUrl+"&"+extra :  forwardUrl+"?"+extra;
        return extra;
    }

    private void onAuthResult(HHUserPro user, String urlString, HHUserPro requestedUser) {
        mTips.hideProgress(mContext);
        // A verified user goes straight to the page. An unverified user, or a null response, is
        // sent to the real-name screen with the same URL and the MORE scene.
        if (requestedUser != null && requestedUser.auth) {
            openServiceUrl(user, urlString);
        } else {
            RealUserAct.forRealService(mContext, requestedUser, urlString, RealName.SCENE.MORE.value);
        }
    }

    private void onAuthError(VolleyError error) {
        mTips.hideProgress(mContext);
        mTips.errorTips(mContext, NetErrorMessages.getMessage(mContext, error));
    }

    /**
     * Its fields mirror the keys of the rule JSON. Gson fills the package-private fields by
     * reflection, so a key missing from the JSON keeps the default shown here.
     */
    public static final class RuleJson implements Serializable {
        boolean isCall = true;
        boolean isNeedAuth;
        boolean isNeedCheck;
        boolean isChooseMember;
        public boolean isShowUser = true;
    }
}

/*
 * Backs the "more" screen with the user-info and members flow of the home view model but no card
 * list. onResume and refreshUserInfo2 both fetch HHUserPro into mUserInfo, and only onResume
 * reports auth state to the listener. openRealName and getFuncItems read that cached value, so
 * they do nothing or return empty until a fetch has succeeded. requestMembers shows progress,
 * loads members through a lazily created HHMembersDC and passes its data to the listener.
 */
package com.galmenix.android.sdk.module.home;

import android.content.Context;

import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.account.UserProInfoRequest;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import tips.TipsHelper;

final class MoreViewModel {
    private final Context mContext;
    private final TipsHelper mTips = new TipsHelper();
    private HHUserPro mUserInfo;
    private MoreListener mListener;
    private HHMembersDC mMembersDC;

    MoreViewModel(Context context){
        this.mContext = context;
    }

    void addListener(MoreListener l){
        this.mListener = l;
    }

    void requestMembers(){
        mTips.showProgress(mContext);
        // Progress is hidden in the callback whether the load succeeds or fails; a success shows
        // the dialog only while a listener is set.
        getMembersDC().getMembers((success, errorMsg) -> onGetMembersResult(success, errorMsg));
    }

    private void onGetMembersResult(boolean success, String errorMsg) {
        try {
            mTips.hideProgress(mContext);
            if(success){
                if (mListener != null){
                    mListener.onShowCallDialog(getMembersDC().mData);
                }
            }else{
                mTips.errorTips(mContext, errorMsg);
            }
        } catch (Exception e) {
            Logger.e("doGetMembersResult error:" + e.getMessage() );
        }
    }


    void onResume(){
        try {
            // Failures of the user-info request are only logged, so mUserInfo keeps its previous
            // value.
            new InitUserDC(mContext).refreshUserInfo(null);
            HttpRequester.request(
                    mContext,
                    new UserProInfoRequest(),
                    (HHUserPro pro) -> onUserInfoLoaded(pro),
                    error -> onUserInfoError(error));
        } catch (Exception e){
            Logger.e("doResume error:" + e.getMessage() );
        }
    }

    void openRealName(){
        if (mUserInfo != null) RealUserAct.forHomeRealName(mContext, mUserInfo);
    }

    List<FuncItemInfo> getFuncItems(){
        List<FuncItemInfo> list = new ArrayList<>();
        do
        {
            // Any missing link from user to product to rights list breaks out with an empty list.
            if (mUserInfo == null || mUserInfo.product == null || mUserInfo.product.productRightsList == null){
                break;
            }
            for (VipRight right : mUserInfo.product.productRightsList){
                if (right.canShowInMoreFunction()) {
                    list.add(FuncItemInfo.create(right, mUserInfo));
                }
            }
        } while(false);
        return list;
    }

    private HHMembersDC getMembersDC() {
        if (mMembersDC == null) mMembersDC = new HHMembersDC(mContext);
        return mMembersDC;
    }

    private void onUserInfoLoaded(HHUserPro pro){
        // A null pro clears the cache, so openRealName stops working until the next successful
        // fetch.
        this.mUserInfo = pro;
        if (mListener != null && pro != null){
            mListener.onAuthState(pro.auth);
        }
    }

    private void onUserInfoError(VolleyError error){
        Logger.e("UserInfo onErrorResponse error:" + NetErrorMessages.getMessage(mContext, error));
    }


    /**
     * Refreshes the cached user quietly: no auth callback, and errors are only logged.
     */
    void refreshUserInfo2(){
        HttpRequester.request(
                mContext,
                new UserProInfoRequest(),
                (HHUserPro pro) -> onUserInfoSaved(pro),
                error -> onUserInfoSaveError(error));
    }

    void release(){
        // Requests still in flight can update mUserInfo after release; only listener calls stop.
        mListener = null;
    }

    private void onUserInfoSaved(HHUserPro pro) {
        this.mUserInfo = pro;
    }

    private void onUserInfoSaveError(VolleyError error) {
        Logger.e("UserInfo onErrorResponse error:" + NetErrorMessages.getMessage(mContext, error));
    }

    public interface MoreListener{
        void onShowCallDialog(Members members);
        void onRefresh();
        void onAuthState(boolean auth);
    }
}

/*
 * Drives the home screen's card list and user state. requestUserInfo fetches the user's HHUserPro
 * and, whether that succeeds or fails, starts the CardManager load; the loader's callbacks parse
 * each CardMessageInfo into a CardItem held by a single CardAdapter. Cards pushed later through
 * onMessage or onNewCard are appended, onUpdateList replaces the whole list, and a card's delete
 * callback runs CardManager.delete before the item leaves the adapter. The adapter and the cached
 * user info are shared state read by the lookup and menu methods, so those return early or empty
 * until loading has produced them.
 */
package com.galmenix.android.sdk.module.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UserProInfoRequest;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.card.CardAdapter;
import com.galmenix.android.sdk.module.card.CardFilter;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.CardManager;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.entity.CardItem;
import com.galmenix.android.sdk.module.card.viewModel.BaseCard;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.message.Body;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import tips.TipsHelper;

final class HomeViewModel2 implements BaseCard.DelListener {
    private final Context mContext;
    private final TipsHelper mTips = new TipsHelper();
    private HHUserPro mUserInfo;
    private final CardManager mLoader = new CardManager();
    private HomeListener mListener;
    private HHMembersDC mMembersDC;
    private CardAdapter mAdapter;

    HomeViewModel2(Context context){
        this.mContext = context;
        // The loader listener is registered in the constructor so it is in place before
        // requestUserInfo triggers mLoader.load. onUpdateList ignores null lists and onNewCard
        // ignores null or empty ones.
        mLoader.addListener(new CardManager.CardListener() {
            @Override
            public void onCardList(List<CardMessageInfo> data) {
                showCards(data);
            }


            @Override
            public void onUpdateList(List<CardMessageInfo> data) {
                if (data != null){
                    updateCardList(data);
                }
            }

            @Override
            public void onNewCard(List<CardMessageInfo> data) {
                if (data != null && !data.isEmpty()){
                    addNewCards(data);
                }
            }

            @Override
            public void onError(String msg) {
                mTips.errorTips(mContext, msg);
            }
        });
    }

    void addListener(HomeListener l){
        this.mListener = l;
    }

    private void showCards(List<CardMessageInfo> data){
        if (data == null) return;
        List<CardItem> list = new ArrayList<>();
        // Existing items are kept and the newly parsed ones appended, then a fresh CardAdapter is
        // built and handed to the listener, e.g. 3 shown cards plus 2 parsed gives a new adapter
        // of 5. Messages for which CardParser returns null are dropped.
        if (mAdapter != null && mAdapter.getData() != null){
            list.addAll(mAdapter.getData());
        }
        for (CardMessageInfo info : data){
            CardItem item = CardParser.parser(mContext, info, this);
            if (item != null) list.add(item);
        }
        mAdapter = new CardAdapter(list);
        if (mListener != null) mListener.onShowCard(mAdapter);
    }

    private void updateCardList(List<CardMessageInfo> data){
        try {
            List<CardItem> list = new ArrayList<>();
            for (CardMessageInfo info : data){
                CardItem item = CardParser.parser(mContext, info, id -> onDel(id));
                if (item != null) list.add(item);
            }
            if (mAdapter != null){
                boolean isNew = false;
                // A list counts as new only when it is longer than the current one, e.g. 4 old and
                // 5 new fires onNewCard, while 5 replaced by 5 different cards does not. With no
                // adapter yet, the parsed list is discarded.
                if (mAdapter.getData() != null && list.size() > mAdapter.getData().size()){
                    isNew = true;
                }
                mAdapter.replaceAllData(list);
                if (isNew && mListener != null) mListener.onNewCard();
            }
        } catch (Exception e){
            Logger.e("updateCardList error:" + e.getLocalizedMessage());
        }
    }

    private void addNewCards(List<CardMessageInfo> data){
        if (data != null && !data.isEmpty()){
            // Without an adapter the cards go through showCards, so the host gets the first
            // adapter via onShowCard rather than onNewCard.
            if (mAdapter == null){
                showCards(data);
            }else {
                List<CardItem> list = new ArrayList<>();
                for (CardMessageInfo info : data){
                    CardItem item = CardParser.parser(mContext, info, this::onDel);
                    if (item != null) list.add(item);
                }
                mAdapter.addData(list);
                if (mListener != null){
                    mListener.onNewCard();
                }
            }
        }
    }

    // 拉取用户信息
    void requestUserInfo(){
        // Cards load only after this request finishes; both callbacks call mLoader.load, so a
        // failed fetch still shows cards, just with mUserInfo left unset.
        HttpRequester.request(
                mContext,
                new UserProInfoRequest(),
                (HHUserPro pro) -> onUserInfoLoadedAndLoadCards(pro),
                error -> onUserInfoErrorAndLoadCards(error));
    }

    void onMessage(Body b, String text) {
        try{
            if(TextUtils.isEmpty(b.command)){
                return;
            }
            // Only commands accepted by CardFilter are handled. The text is decoded as one
            // CardMessageInfo, and a card whose id already matches an item in the adapter is
            // dropped, so a repeated push adds no duplicate; parse errors end in the catch below.
            if (CardFilter.isCard(b.command)) {
                CardMessageInfo card = (new Gson()).fromJson(text, CardMessageInfo.class);
                if(card != null && !hasCard(card.id)){
                    List<CardMessageInfo> list = new ArrayList<>();
                    list.add(card);
                    addNewCards(list);
                }
            }
        } catch (Exception e){
            Logger.e("HomeVm onMessage error:" + e.getLocalizedMessage());
        }
    }



    void refreshBuy(String vip){
        try{
            if (mAdapter != null && !TextUtils.isEmpty(vip)){
                List<CardItem> list = mAdapter.getData();
                if (list != null && !list.isEmpty()){
                    for (CardItem item : list){
                        // Each type-1001 item is offered the vip value until one setBuy returns
                        // true, which triggers one full redraw and ends the loop; if none returns
                        // true nothing is redrawn.
                        if (item.getItemType() == 1001 && item.setBuy(vip)){
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e){
            Logger.e("refreshBuy error:" + e.getLocalizedMessage() );
        }
    }

    /**
     * After this, loader callbacks can still change the adapter, but every listener call is
     * skipped by its null check.
     */
    void release(){
        mListener = null;
        mLoader.release();
    }


    boolean hasMoreFunction() {
        if (mUserInfo == null || mUserInfo.product == null){
            return false;
        }
        return mUserInfo.product.containMoreFunction();
    }

    @Override
    public void onDel(long megId) {
        deleteCard(megId);
    }

    void requestMembers(){
        // The progress shown here is hidden in onGetMembersResult on both outcomes; the members
        // object is created once and reused, and its mData is read after a success.
        mTips.showProgress(mContext);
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
            // mLoader.update runs only once an adapter exists, and its result arrives through
            // onUpdateList. The user-info request that follows refreshes mUserInfo and reports
            // auth state without reloading cards.
            if (mAdapter != null) mLoader.update(mContext);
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
            // The do/while(false) is a breakable block: any missing link from user to product to
            // rights list yields an empty list instead of a NullPointerException. Only rights
            // passing canShowInMoreFunction get an entry.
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

    private void deleteCard(long megId){
        if (mAdapter == null){
            return;
        }
        List<CardItem> list = mAdapter.getData();
        for (CardItem item : list){
            // Only a positive megId can match, so cards with id 0 or below cannot be deleted. The
            // first match is sent to the loader, and the item is removed only in its callback.
            if (item.getCardVM() != null && item.getCardVM().getMegId() > 0
                    && item.getCardVM().getMegId() == megId){
                mLoader.delete(mContext, megId, response -> removeCard(list, item, response));
                break;
            }
        }
    }

    /**
     * Compares the pushed id with item.getId() by linear scan; returns false when there is no
     * adapter or it is empty.
     */
    private boolean hasCard(long ncId) {
        if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()){
            for (CardItem item : mAdapter.getData()){
                if (ncId == item.getId()){
                    return true;
                }
            }
        }
        return false;
    }

    private void removeCard(List<CardItem> list, CardItem item, Object response) {
        // the position must be taken before the item is removed
        List<CardItem> current = mAdapter == null ? null : mAdapter.getData();
        int index = current == null ? -1 : current.indexOf(item);
        // The adapter may have been replaced or updated while the delete ran, so the item is
        // looked up in the current data and nothing happens if it is gone; notifyItemRemoved then
        // refreshes only that row.
        if (index < 0) return;
        current.remove(index);
        mAdapter.notifyItemRemoved(index);
    }

    /**
     * A null pro still overwrites the cache, making hasMoreFunction false and getFuncItems empty;
     * auth is reported only for a non-null result.
     */
    private void onUserInfoLoaded(HHUserPro pro){
        this.mUserInfo = pro;
        if (mListener != null && pro != null){
            mListener.onAuthState(pro.auth);
        }
    }

    private void onUserInfoError(VolleyError error){
        Logger.e("UserInfo onErrorResponse error:" + NetErrorMessages.getMessage(mContext, error));
    }


    private void onUserInfoLoadedAndLoadCards(HHUserPro pro){
        this.mUserInfo = pro;
        mLoader.load(mContext);
    }

    private void onUserInfoErrorAndLoadCards(VolleyError error){
        Logger.e("UserInfo onErrorResponse error:" + NetErrorMessages.getMessage(mContext, error));
        mLoader.load(mContext);
    }

    /**
     * onShowCard receives a new adapter each time showCards runs, so the host must swap in the
     * adapter it is given.
     */
    public interface HomeListener{
        void onNewCard();
        void onShowCard(CardAdapter adapter);
        void onShowCallDialog(Members members);
        void onAuthState(boolean auth);
    }

}

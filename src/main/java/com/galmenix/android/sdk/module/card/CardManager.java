/*
 * Loads card messages from the server through PullRequest and passes the filtered results to a
 * single registered CardListener. load, update and pullNew all send pullType 1. load and update
 * start from id 0, while pullNew starts from mAnchorId, the id of the last card in the latest
 * response for which haveData() was true. pullNew does nothing until one of those responses has
 * set the anchor. release drops the listener, after which responses are ignored. delete sends a
 * DelCardConfig request and hands the response straight to the caller's listener.
 */
package com.galmenix.android.sdk.module.card;

import android.content.Context;

import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.card.entity.CardList;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;

import com.galmenix.android.sdk.base.net.request.HttpRequester;

import util.ParamMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galmenix.android.sdk.module.card.data.DelCardConfig;
import request.PullRequest;

public class CardManager {
    private CardListener mListener;
    /**
     * A value of 0 means no anchor yet, and pullNew returns early while it is 0 or negative.
     */
    private long mAnchorId = 0;

    public void addListener(CardListener mListener) {
        // Only one listener is kept, and a second call replaces the first.
        this.mListener = mListener;
    }

    public void load(final Context context) {
        Map<String, Object> params = ParamMap.of("id", 0, "pullType", 1);
        HttpRequester.request(context, new PullRequest(params), (CardList list) -> onCardListLoaded(list),
                (VolleyError e) -> onLoadError(context, e));
    }

    // 请求更新列表
    public void update(final Context context) {
        Map<String, Object> params = ParamMap.of("id", 0, "pullType", 1);
        // This is the same request as load, but results go to onUpdateList and failures are
        // dropped instead of reaching onError.
        HttpRequester.request(context, new PullRequest(params), (CardList list) -> onUpdateListLoaded(list),
                (VolleyError e) -> ignoreError(e));
    }

    private static void ignoreError(VolleyError e) {
    }

    public void delete(final Context context, long cardId, final com.android.volley.Response.Listener<CardList> listener) {
        HashMap<String, Object> params = ParamMap.of("id", cardId);
        // The caller's listener gets the raw CardList: it is not filtered and the anchor does not
        // move.
        HttpRequester.request(context, new DelCardConfig(params), listener, null);
    }

    private void onCardListLoaded(CardList data) {
        // A response that arrives after release, or with null data, is dropped, and the anchor
        // also stays unchanged.
        if (null != mListener && data != null) {
            mListener.onCardList(CardFilter.filterCards(data.list));

            updateAnchorId(data);
        }
    }

    private void onUpdateListLoaded(CardList data) {
        if (null != mListener && data != null) {
            mListener.onUpdateList(CardFilter.filterCards(data.list));

            updateAnchorId(data);
        }
    }

    private void onLoadError(Context context, VolleyError error) {
        if (null != mListener) {
            mListener.onError(NetErrorMessages.getMessage(context, error));
        }
    }

    public void pullNew(final Context context) {
        // No request is sent before a non-empty load, update or pullNew has given an anchor id.
        if (mAnchorId <= 0) return;

        Map<String, Object> params = ParamMap.of("id", mAnchorId, "pullType", 1);
        HttpRequester.request(context, new PullRequest(params), (CardList list) -> onNewCardLoaded(list),
                (VolleyError e) -> onPullNewError(context, e));
    }

    private void onNewCardLoaded(CardList data) {
        if (null != mListener && data != null) {
            mListener.onNewCard(CardFilter.filterCards(data.list));

            updateAnchorId(data);
        }
    }

    private void updateAnchorId(CardList data) {
        if (data != null && data.haveData()) {
            // The anchor becomes the id of the last card in the unfiltered list. For example, a
            // response with ids 40, 41, 42 sets it to 42, even if card 42 was filtered out of what
            // the listener saw.
            mAnchorId = data.list.get(data.list.size() - 1).id;
        }
    }

    private void onPullNewError(Context context, VolleyError error) {
        if (null != mListener) {
            mListener.onError(NetErrorMessages.getMessage(context, error));
        }
    }

    public void release() {
        // updateAnchorId runs only inside the listener checks, so after this call the anchor also
        // stops advancing.
        mListener = null;
    }

    public interface CardListener {
        void onCardList(List<CardMessageInfo> list);

        void onNewCard(List<CardMessageInfo> list);

        void onUpdateList(List<CardMessageInfo> list);

        void onError(String message);
    }
}

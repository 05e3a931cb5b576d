/*
 * Wraps one card view model with its id, sender info and time as an entry for a multi-type
 * adapter, which takes its view type from the wrapped card's typeId.
 */
package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.card.viewModel.BaseCard;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;

import com.galmenix.android.sdk.uikit.adapter.MultiItemEntity;

public class CardItem implements MultiItemEntity {
    private long id;
    private CardSenderInfo mSenderInfo; // 卡片发送者信息
    private String mTime; // 卡片时间
    private BaseCard mCard; // 卡片Model 对象

    public CardItem(BaseCard card) {
        this.mCard = card;
    }

    public BaseCard getCardVM() {
        return mCard;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // This needs a non-null card, unlike getLayoutId, which returns 0 when the card is null.
        return mCard.typeId();
    }

    public int getLayoutId() {
        return mCard != null ? mCard.getLayoutId() : 0;
    }

    public CardSenderInfo getSenderInfo() {
        return mSenderInfo;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * The drug card is marked bought only when orderId equals its mOrderId, and true then tells
     * the caller this item changed. Non-drug cards and mismatched ids return false. With
     * TextUtils.equals, two null ids count as a match.
     */
    public boolean setBuy(String orderId) {
        if ((mCard instanceof DrugCard)) {
            DrugCard drugCard = (DrugCard) mCard;
            if (TextUtils.equals(orderId, drugCard.mOrderId)) {
                drugCard.setBuy();
                return true;
            }
        }
        return false;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSenderInfo(CardSenderInfo senderInfo) {
        this.mSenderInfo = senderInfo;
    }

    public void setTime(String time) {
        this.mTime = time;
    }
}

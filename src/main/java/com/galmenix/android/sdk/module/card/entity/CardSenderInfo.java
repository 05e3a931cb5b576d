package com.galmenix.android.sdk.module.card.entity;

/**
 * The name and picture shown beside a card.
 */
public class CardSenderInfo {
    public String mName;
    public String mIcon;

    public CardSenderInfo(String name, String icon) {
        mName = name;
        mIcon = icon;
    }
}

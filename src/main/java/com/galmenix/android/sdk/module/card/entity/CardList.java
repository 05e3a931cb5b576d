package com.galmenix.android.sdk.module.card.entity;

import java.util.List;

/**
 * A page of cards, oldest first.
 */
public class CardList {
    public List<CardMessageInfo> list;

    public boolean haveData() {
        return list != null && !list.isEmpty();
    }
}

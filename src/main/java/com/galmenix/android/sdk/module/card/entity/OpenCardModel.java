package com.galmenix.android.sdk.module.card.entity;

/**
 * Where an opened card's page is.
 */
public class OpenCardModel {
    public String forwardUrl;
}

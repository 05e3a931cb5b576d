/*
 * Transaction detail response holding the shop image, amounts, code, time, payment info and type,
 * shop name and display type. Every field is a String with plain accessors, and nothing is
 * computed here.
 */
package com.nordaria.taiyibao.model;

public class DealResponseInfo extends ErrorResponse {

    private String shopImg;
    /**
     * Amounts are kept as text, so any arithmetic or comparison needs parsing first.
     */
    private String transAmt;
    private String transCode;
    /**
     * Stored as received; no date parsing or format check happens here.
     */
    private String transDatetime;
    private String transPaymentInfo;
    private String transPaymentType;
    private String transShopName;
    private String transTotalAmt;
    private String transTypeDisplay;

    /**
     * The getters and setters below pass values through unchanged.
     */
    public String getShopImg() {
        return shopImg;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getTransDatetime() {
        return transDatetime;
    }

    public String getTransPaymentInfo() {
        return transPaymentInfo;
    }

    public String getTransPaymentType() {
        return transPaymentType;
    }

    public String getTransShopName() {
        return transShopName;
    }

    public String getTransTotalAmt() {
        return transTotalAmt;
    }

    public String getTransTypeDisplay() {
        return transTypeDisplay;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setTransDatetime(String transDatetime) {
        this.transDatetime = transDatetime;
    }

    public void setTransPaymentInfo(String transPaymentInfo) {
        this.transPaymentInfo = transPaymentInfo;
    }

    public void setTransPaymentType(String transPaymentType) {
        this.transPaymentType = transPaymentType;
    }

    public void setTransShopName(String transShopName) {
        this.transShopName = transShopName;
    }

    public void setTransTotalAmt(String transTotalAmt) {
        this.transTotalAmt = transTotalAmt;
    }

    public void setTransTypeDisplay(String transTypeDisplay) {
        this.transTypeDisplay = transTypeDisplay;
    }
}

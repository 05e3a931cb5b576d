/*
 * Collects one check-up booking field by field: the ordered product, its merchant and shop, the
 * check-up time and phone, and the person being examined. Every field is a String, amounts and ids
 * included, so callers turn numbers into text themselves before setting them. There are setters
 * but no getters, so nothing in the class reads a value back, and any field never set stays null.
 */
package com.nordaria.taiyibao.model;

/**
 * One check-up booking as sent to the server.
 */
public class PostAppointmentInfo {
    /**
     * Text, not a number, so the caller picks the formatting; for example, String.valueOf(1299.0)
     * gives "1299.0".
     */
    private String orderAmount;
    private String orderProductId;
    private String orderProductCode;
    private String orderMerchant;
    private String mecShopId;
    private String mecShopName;
    private String mecShopAddress;
    private String checkupTime;
    private String checkupTel;
    private String checkupType;
    private String checkupTypeValue;
    private String checkupUserName;
    /**
     * The ID number and the other personal fields below are stored exactly as given; no setter
     * checks their format or trims them.
     */
    private String idCard;
    private String userMarried;
    private String userSex;

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setOrderProductCode(String orderProductCode) {
        this.orderProductCode = orderProductCode;
    }

    public void setOrderMerchant(String orderMerchant) {
        this.orderMerchant = orderMerchant;
    }

    public void setMecShopId(String mecShopId) {
        this.mecShopId = mecShopId;
    }

    public void setMecShopName(String mecShopName) {
        this.mecShopName = mecShopName;
    }

    public void setMecShopAddress(String mecShopAddress) {
        this.mecShopAddress = mecShopAddress;
    }

    public void setCheckupTime(String checkupTime) {
        this.checkupTime = checkupTime;
    }

    public void setCheckupTel(String checkupTel) {
        this.checkupTel = checkupTel;
    }

    public void setCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }

    public void setCheckupTypeValue(String checkupTypeValue) {
        this.checkupTypeValue = checkupTypeValue;
    }

    public void setCheckupUserName(String checkupUserName) {
        this.checkupUserName = checkupUserName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserMarried(String userMarried) {
        this.userMarried = userMarried;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}

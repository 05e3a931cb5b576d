/*
 * Models the user's account response: card and score data, balance fields, identity fields exposed
 * as public fields, and an optional nested MySlip record. The three slip getters read through
 * mySlip and return an empty string when it is absent, so callers need no null check on the slip
 * itself. The end-date getter additionally reformats the stored timestamp down to its date part.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserInfo extends ErrorResponse {
    private boolean success;
    private MySlip mySlip;
    private String cardCode;
    private int userScore;
    private String corpGuideImage;
    private String userAvatarUrl;
    /**
     * These public fields have no accessors and are read and written directly.
     */
    public int cardStatus;

    public String personCode;
    public String personCertId;
    public String userName;
    public int personCertType;
    public String personAddress;
    public String personAreacode;

    private String mobile;
    /**
     * Kept as a String, while freezedAmt is a double; this class converts neither.
     */
    private String amt;
    private double freezedAmt;

    public String getAmt() {
        return amt;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCorpGuideImage() {
        return corpGuideImage;
    }

    public double getFreezedAmt() {
        return freezedAmt;
    }

    public String getMobile() {
        return mobile;
    }

    public MySlip getMySlip() {
        return mySlip;
    }

    /**
     * Returns "" only when mySlip is null; if the slip exists but its slipCode is null, null is
     * returned.
     */
    public String getSlipCode() {
        return mySlip != null ? mySlip.slipCode : "";
    }

    /**
     * Returns "" when there is no slip or StringUtil.isNull reports the end date as empty.
     * Otherwise it asks DateUtils to read the value as "yyyy-MM-dd HH:mm:ss" and rewrite it as
     * "yyyy-MM-dd", dropping the time of day.
     */
    public String getSlipEndDate() {
        return (mySlip == null || StringUtil.isNull(mySlip.slipEnddate)) ? "" : DateUtils.dateStrFormatChange(mySlip.slipEnddate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public String getSlipName() {
        return mySlip != null ? mySlip.coreName : "";
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public int getUserScore() {
        return userScore;
    }

    /**
     * Overrides the base method and reports only this class's own success field, the one
     * setSuccess writes.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCorpGuideImage(String corpGuideImage) {
        this.corpGuideImage = corpGuideImage;
    }

    public void setFreezedAmt(double freezedAmt) {
        this.freezedAmt = freezedAmt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMySlip(MySlip mySlip) {
        this.mySlip = mySlip;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    /**
     * A non-static inner class, so every MySlip holds a reference to an enclosing UserInfo and
     * cannot be created without one.
     */
    public class MySlip implements Serializable{

        public String slipCode;
        /**
         * BigDecimal keeps the current amount as an exact decimal, unlike freezedAmt in the outer
         * class.
         */
        public BigDecimal currAmt;
        public String coreName;
        public String insuCode;
        public String insuName;
        public String slipEnddate;
        public String corpCode;
        public int slipFieldShow;
        public String endDate;
        public String beginDate;
        public long slipIsOpen;
    }
}

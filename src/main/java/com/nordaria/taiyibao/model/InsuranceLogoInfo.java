/*
 * Holds two logo values and a member flag inside a response that extends ErrorResponse.
 * getHomeTopLogo returns corpLog when StringUtil.isNotNull accepts it and otherwise falls back to
 * insuLog.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.StringUtil;

public class InsuranceLogoInfo extends ErrorResponse {

    /**
     * corpLog  多公司
     * insuLog  保险公司
     * newAPP	         1是新入会员 2 是老会员
     */
    private String corpLog;
    private String insuLog;
    /**
     * An int that reads 0 when never set, which is neither of the documented values 1 and 2.
     */
    private int newAPP;

    public String getCorpLog() {
        return corpLog;
    }

    public String getHomeTopLogo() {
        return StringUtil.isNotNull(corpLog) ? corpLog : insuLog;
    }

    public String getInsuLog() {
        return insuLog;
    }

    public int getNewAPP() {
        return newAPP;
    }

    public void setCorpLog(String corpLog) {
        this.corpLog = corpLog;
    }

    public void setInsuLog(String insuLog) {
        this.insuLog = insuLog;
    }

    public void setNewAPP(int newAPP) {
        this.newAPP = newAPP;
    }
}

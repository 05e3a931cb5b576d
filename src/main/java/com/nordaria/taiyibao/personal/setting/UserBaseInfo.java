/*
 * Serializable holder of personal profile fields that turns each field into a display label. Each
 * Desc getter gives the not-collected text when StringUtil.isNullStrict reports the field empty.
 * Otherwise it gives the collected text, a newline and the value.
 */
package com.nordaria.taiyibao.personal.setting;

import com.nordaria.utils.StringUtil;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {
    public String userTelephone; //常用手机号码

    public String personNationName; //民族

    public String personOccupation; //职业

    public String userName; //姓名

    public String personAddress; //地址

    public String personHouseholdRegistration; //户籍

    public String personCertId; //证件号码

    public String personCertValidStartDate; //证件有效期开始日

    public String personCertValidEndDate; //证件有效期结束日

    public String getUserNameDesc() {
        return StringUtil.isNullStrict(userName) ? "未收集" : "已收集\n" + userName;
    }

    public String getCertIdDesc() {
        return StringUtil.isNullStrict(personCertId) ? "未收集" : "已收集\n" + personCertId;
    }

    public String getNationDesc() {
        return StringUtil.isNullStrict(personNationName) ? "未收集" : "已收集\n" + personNationName;
    }

    public String getHouseholdDesc() {
        return StringUtil.isNullStrict(personHouseholdRegistration) ? "未收集" : "已收集\n" + personHouseholdRegistration;
    }

    public String getAddressDesc() {
        return StringUtil.isNullStrict(personAddress) ? "未收集" : "已收集\n" + personAddress;
    }

    public String getOccupationDesc() {
        return StringUtil.isNullStrict(personOccupation) ? "未收集" : "已收集\n" + personOccupation;
    }

    public String getTelephoneDesc() {
        return StringUtil.isNullStrict(userTelephone) ? "未收集" : "已收集\n" + userTelephone;
    }

    /**
     * Only the start date decides collected or not. For example, start "2015-01-01" with end
     * "9999-12-31" gives the collected text, a newline and "2015-01-01至长期". A missing end date
     * leaves nothing after "至".
     */
    public String getCertDateDesc() {
        return StringUtil.isNullStrict(personCertValidStartDate) ? "未收集" : "已收集\n" + personCertValidStartDate + "至" + getCertEndDateText();
    }

    private String getCertEndDateText() {
        if (StringUtil.isNullStrict(personCertValidEndDate)) return "";
        // Only the first four characters are compared, so any date with either prefix is shown as
        // the long-term label.
        if (personCertValidEndDate.startsWith("9999") || personCertValidEndDate.startsWith("2999"))
            return "长期";
        return personCertValidEndDate;
    }
}

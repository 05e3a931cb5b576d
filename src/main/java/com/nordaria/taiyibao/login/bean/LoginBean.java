/*
 * Models the login response that Gson parses from JSON: account and card fields, a nested person
 * record and that person's company. The getters below reach into the nested objects and return an
 * empty string when a level is missing. fromJson turns blank or unparseable text into null instead
 * of throwing.
 */
package com.nordaria.taiyibao.login.bean;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;

public class LoginBean extends ErrorResponse {
    public String id;
    public String userId;
    public String cardCode;
    public String userName;
    public int cardType;   //0-未激活默认卡；1-已激活默认；2-已激活未激活默认
    public int cardState;  //0-未激活；1-已激活
    public int userSign;   //0 足额， > 0 是已签名，但是金额不足  激活成功后才返回
    public String cityId;
    public String cityName;
    public PersonBean person;
    public String jumpUrl;

    /**
     * Serializable, so the nested records can be written with Java serialization along with the
     * rest of the data.
     */
    public static class PersonBean implements Serializable {
        public String personId;
        public int personGender;
        public String personName;
        public PersonCorpBean personCorp;
        public String personMobile1;
        public String personMobile2;
        public String personEmail;
        public int personCerttype;
        public String personCertid;
        public String personCertvalidStartdate;
        public String personCertvalidEnddate;
        public String personCode;
    }

    public static class PersonCorpBean implements Serializable {
        public String corpId;
        public String corpCode;
        public String corpName;
        public int corpDeleted;
        public int corpStatus;
    }

    public String getCorpName() {
        // Both levels are checked, so a person with no company gives an empty string rather than a
        // NullPointerException.
        if(this.person != null && this.person.personCorp != null) {
            return this.person.personCorp.corpName;
        }
        return "";
    }

    public String getPersonMobile() {
        if(this.person != null) {
            // Only personMobile1 is used; the result can still be null when person is set but that
            // field is not.
            return this.person.personMobile1;
        }
        return "";
    }

    public static @Nullable LoginBean fromJson(String result){
        if(StringUtil.isNull(result)) return null;
        try {
            return new Gson().fromJson(result, LoginBean.class);
        }catch (Exception e){
            return null;
        }
    }
}

/*
 * Carries the activation rules, inheriting the ErrorResponse fields, and turns each 0/1 flag into
 * a boolean in which 0 means the item is required or shown. getDefaultActiveRuleConfig builds the
 * fallback that ActivationViewModel uses when it has no config.
 */
package com.nordaria.taiyibao.login.activate;

import com.nordaria.taiyibao.model.ErrorResponse;

public class ActiveRuleBean extends ErrorResponse {

    /**
     * The defaults require ID image upload, the password prompt and the ID validity date (0), and
     * hide nationality, census register, contact address and occupation (1). signCheck keeps the
     * int default 0, so the signature check is on.
     */
    public static ActiveRuleBean getDefaultActiveRuleConfig(){
            ActiveRuleBean bean = new ActiveRuleBean();
            bean.uploadIdImg = 0;
            bean.updatePassword = 0;
            bean.uploadCred = 0;
            bean.nationality = 1;
            bean.censusRegister = 1;
            bean.contactAddress = 1;
            bean.occupation = 1;
            return bean;
    }
    public int signCheck;// 有无签名 0-有 1-无
    public int updatePassword;// 修改密码及接口需求弹窗提示 0-有 1-无
    public int uploadIdImg;// 上传证件图片 0-有 1-无
    public int uploadCred;// 证件有效期 0-显示 1-不显示
    public int nationality;// 国籍 0-显示 1-不显示
    public int censusRegister;// 是否户籍地址 0-显示 1-不显示
    public int contactAddress;// 是否联系地址 0-显示 1-不显示
    public int occupation;// 职业 0-显示 1-不显示
    public String career;// 当配置接口occupation 返回为0时，默认选择该职业。
    public String firstCareer;// 职业大类
    public String secondCareer;// 职业小类

    /**
     * Each helper below is true only for 0, so any other value, not just 1, reads as false.
     */
    public boolean needUploadIdImg() {
        return uploadIdImg == 0;
    }

    public boolean needShowPassword() {
        return updatePassword == 0;
    }

    public boolean checkSignature() {
        return signCheck == 0;
    }

    public boolean showOccupation(){
        return this.occupation == 0;
    }

    public boolean showNationality(){
        return this.nationality == 0;
    }

    public boolean showCensusRegister(){
        return this.censusRegister == 0;
    }

    public boolean showContactAddress(){
        return this.contactAddress == 0;
    }

    public boolean needShowIdDate() {
        return uploadCred == 0;
    }
}

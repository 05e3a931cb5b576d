/*
 * Holds a user's profile on top of HHUser and turns stored codes into yes/no checks. It also gives
 * display copies of the user's and the guardian's real name and ID number with most characters
 * replaced by asterisks. The guardian values come from userExtra; when userExtra is null, the
 * guardian getters return an empty string instead of null.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.HHUser;

public final class HHUserPro extends HHUser {
    public String userToken ;
    public String name;
    public String photourl;
    public String sex;
    public int cardType;//1=身份证
    public String age;
    public String realName;
    public String cardInfo;// 证件号
    public String relation;
    /**
     * The value 0 means no birthday has been set, and needAddInfo treats it as missing
     * information.
     */
    public long birthday = 0 ;
    public VipProduct product;
    public String pid;
    public boolean isAccount = false ;
    public HHUserExtra userExtra;
    public boolean auth;//是否已实名认证
    public int cleanVersion;//1:安泰版本

    public boolean isAnTai() {
        return cleanVersion == 1;
    }

    public boolean isChinaCardId() {
        return cardType == 1;
    }

    public boolean isRealName() {
        return auth;
    }

    /**
     * 是否需要补充信息
     * @return 假如生日-性别缺失一个,则为true
     */
    public boolean needAddInfo() {
        return birthday == 0 || TextUtils.isEmpty(sex);
    }

    /**
     * 获取监护人证件号
     */
    public String getGuardianCardInfo() {
        // Returning "" instead of null lets the caller put the result straight into a view. The
        // same holds when the masked value is itself empty.
        if (userExtra != null) {
            return maskIdCard(userExtra.guardianCardInfo);
        }
        return "";
    }

    /**
     * 获取监护人姓名
     */
    public String getGuardianName() {
        if (userExtra != null) {
            return maskName(userExtra.guardianName);
        }
        return "";
    }

    /**
     * 获取身份验证页身份证
     */
    public String getVerifyIdCard() {
        return maskIdCard(cardInfo);
    }

    /**
     * 获取身份验证页姓名
     */
    public String getVerifyName() {
        return maskName(realName);
    }

    /**
     * 对姓名进行脱敏处理
     *
     * @param name 姓名
     * @return 脱敏后的姓名
     */
    private String maskName(String name) {
        String data = "";
        if (!TextUtils.isEmpty(name)) {
            StringBuilder stringBuffer = new StringBuilder();
            // The loop writes one asterisk for every character except the last, and only the last
            // character is kept. For example, "Alice" becomes "****e". A one-character name is
            // returned unchanged, and a null or empty name gives "".
            for (int i = 0; i < name.length() - 1; i++) {
                stringBuffer.append("*");
            }
            data =  stringBuffer.toString() + name.substring(name.length() - 1);
        }
        return data;
    }

    /**
     * 对身份证号进行脱敏处理
     *
     * @param idNumber 身份证号
     * @return 脱敏后的身份证号
     */
    private String maskIdCard(String idNumber) {
        String data = "";
        // A null value or one shorter than 15 characters gives "" instead of a partly masked
        // value. Otherwise the first two and last two characters are kept, and the loop fills the
        // middle with length-4 asterisks. For example, an 18-character number becomes 2 + 14
        // asterisks + 2, so the length stays 18.
        if (!TextUtils.isEmpty(idNumber) && idNumber.length() >= 15) {
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < idNumber.length() - 4; i++) {
                stringBuffer.append("*");
            }
            data =  idNumber.substring(0, 2) + stringBuffer.toString() + idNumber.substring(idNumber.length() - 2);
        }
        return data;
    }
}

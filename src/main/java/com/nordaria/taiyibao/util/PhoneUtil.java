/*
 * Checks mobile numbers against an 11-digit pattern that starts with 1. It also masks phone
 * numbers for display, either by replacing a chosen index range with asterisks or by keeping
 * fixed-length prefixes and suffixes.
 */
package com.nordaria.taiyibao.util;

import com.nordaria.utils.StringUtil;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号的判断工具类
 */

public class PhoneUtil {

    /**
     * Matches exactly 11 digits with a leading 1, such as 13812345678.
     */
    private static Pattern PATTERN_MOBILE = Pattern.compile("^1[0-9]\\d{9}$");

    /**
     * 格式化带程序客户电话输出到ui层显示
     *
     * @param telephone
     * @return
     */
    public static String formatTelephone(String telephone) {
        // The default range 3 to 7 masks the middle four digits: 13812345678 becomes 138****5678.
        return formatTelephone(telephone, 3, 7);
    }

    /**
     * 格式化带程序客户电话输出到ui层显示
     *
     * @param telephone
     * @param begin     开始替换字符位置
     * @param end       结束替换字符位置
     * @return
     */
    public static String formatTelephone(String telephone, int begin, int end) {
        // Numbers that do not match and reversed ranges give an empty string. begin and end index
        // into the 11-character number, with end exclusive.
        if (isMobile(telephone) && end >= begin) {
            StringBuilder telephoneBuffer = new StringBuilder(telephone);
            StringBuffer sb = new StringBuffer("");
            // One asterisk per replaced character, so the masked string keeps its length.
            for (int a = 0; a < end - begin; a++) {
                sb.append("*");
            }
            telephoneBuffer.replace(begin, end, sb.toString());
            return telephoneBuffer.toString();
        }
        return "";
    }

    /**
     * 手机号识别
     */
    public static boolean isMobile(String cellPhone) {
        if (StringUtil.isNull(cellPhone)) {
            return false;
        }
        Matcher matcherMobile = PATTERN_MOBILE.matcher(cellPhone);
        return matcherMobile.matches();
    }

    public static String phoneCoverSensitive(String phoneNum) {
        // Keeps the first three and last two characters around six asterisks, so 13812345678
        // becomes 138******78. The input needs at least three characters.
        return phoneNum.substring(0, 3) + "******"
                + phoneNum.substring(phoneNum.length() - 2, phoneNum.length());
    }

    public static String TWphoneCoverSensitive(String phoneNum) {
        // Keeps two leading and three trailing characters around three asterisks, so 0912345678
        // becomes 09***678.
        return phoneNum.substring(0, 2) + "***"
                + phoneNum.substring(phoneNum.length() - 3, phoneNum.length());

    }

    public static String HKphoneCoverSensitive(String phoneNum) {
        // Keeps two leading and two trailing characters around four asterisks, so 91234567 becomes
        // 91****67.
        return phoneNum.substring(0, 2) + "****"
                + phoneNum.substring(phoneNum.length() - 2, phoneNum.length());
    }

}

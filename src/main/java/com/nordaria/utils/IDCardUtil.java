package com.nordaria.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 身份证号工具类（18 位，或旧的 15 位）。
 */
public class IDCardUtil {

    /**
     * Form only: 15 digits, or 17 digits and a digit or x/X. The birth date inside is not checked.
     */
    private static final Pattern ID_SIMPLE = Pattern.compile("^(\\d{15}|\\d{17}[\\dxX])$");

    public static boolean isIdCardSimple(String idCard) {
        return idCard != null && ID_SIMPLE.matcher(idCard).matches();
    }

    /**
     * 出生日期 yyyyMMdd; a 15-digit number is of the 1900s. "" when the number is not of that form.
     */
    public static String getBirthByIdCard(String idCard) {
        if (!isIdCardSimple(idCard)) {
            return "";
        }
        if (idCard.length() == 18) {
            return idCard.substring(6, 14);
        }
        return "19" + idCard.substring(6, 12);
    }

    /**
     * 性别 from the sequence digit (the 17th of 18, the last of 15): odd 男, even 女. null when the
     * number is not of that form.
     */
    public static Gender getGenderByIdCard(String idCard) {
        if (!isIdCardSimple(idCard)) {
            return null;
        }
        char c = idCard.length() == 18 ? idCard.charAt(16) : idCard.charAt(14);
        return (c - '0') % 2 == 1 ? Gender.MALE : Gender.FEMALE;
    }

    /**
     * 周岁 today from the birth date in the number; 0 when the number is not of that form.
     */
    public static int getAgeByIdCard(String idCard) {
        String birth = getBirthByIdCard(idCard);
        if (StringUtil.isNull(birth)) {
            return 0;
        }
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    /**
     * 脱敏显示：首 4 位与末 4 位保留，中间为 *，e.g. "110101199001011234" gives
     * "1101**********1234".
     */
    public static String formatIdCard(String idCard) {
        return formatIdCard(idCard, 4, 4);
    }

    /**
     * Keeps the first front and the last end characters and stars the rest; a number no longer
     * than front + end is returned as given, null gives "".
     */
    public static String formatIdCard(String idCard, int front, int end) {
        if (idCard == null) {
            return "";
        }
        if (idCard.length() <= front + end) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, front));
        for (int i = front; i < idCard.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - end)).toString();
    }
}

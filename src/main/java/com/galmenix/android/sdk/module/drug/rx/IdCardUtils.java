/*
 * Checks and reads identity-card numbers and holder names. Age comes from the birth digits:
 * calculateAge compares today's month and day with the birth month and day. isAdult and isRxAge
 * apply thresholds of 18 and 7, while getAge compares only year and month. getSex reads the parity
 * of one digit. checkName needs a CJK ideograph and rejects punctuation, whitespace, digits,
 * letters and emoji-range characters.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IdCardUtils {
    /**
     * Only lengths 15 and 18 select a format in getAge and getSex; any other length falls through
     * to their defaults.
     */
    private static final Integer FIFTEEN_ID_CARD = 15;
    private static final Integer EIGHTEEN_ID_CARD = 18;

    /**
     * Subtracts one from the year difference when the birthday has not yet come this year. Born
     * 2000-06-15 gives 23 on 2024-06-14 and 24 on 2024-06-15. Non-numeric parts throw
     * NumberFormatException.
     */
    static int calculateAge(String birthYear, String birthMonth, String birthDay) {
        Calendar calendar = Calendar.getInstance();
        int currentYearInt = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding one matches the 01–12 month digits in the card.
        int currentMonthInt = calendar.get(Calendar.MONTH) + 1;
        int currentDayInt = calendar.get(Calendar.DATE);

        int birthYearInt = Integer.parseInt(birthYear);
        int age = currentYearInt - birthYearInt;

        int birthMonthInt = Integer.parseInt(birthMonth);
        int birthDayInt = Integer.parseInt(birthDay);

        if (currentMonthInt > birthMonthInt) {
            return age;
        } else if (currentMonthInt == birthMonthInt) {
            if (currentDayInt >= birthDayInt) return age;
            return decrementYear(age);
        } else {
            return decrementYear(age);
        }
    }

    /**
     * The floor at 0 turns a birth in the current year with a later birthday into 0 rather than
     * -1; ages returned without decrementing are not floored.
     */
    static int decrementYear(int age) {
        age -= 1;
        if (age < 0) age = 0;
        return age;
    }

    /**
     * 身份证证件号码 检测
     */
    public static boolean checkIdCardNum(String str) {
        // Any non-empty 18-character string passes, since only the length is tested; 15-character
        // numbers fail here.
        if (TextUtils.isEmpty(str)) return false;
        return str.length() == 18;
    }

    /**
     * 姓名 检测
     */
    public static boolean checkName(String str) {
        /*中文*/
        String regExp = "[\\u4e00-\\u9fa5]";
        // find() searches anywhere, so a single character in the U+4E00–U+9FA5 ideograph range
        // meets this test.
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(str);
        if (!matcher.find()) {
            return false;
        }
        /*特殊字符*/
        regExp = "[ `~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        // Any space, ASCII or full-width punctuation listed here, newline, carriage return or tab
        // anywhere in the name rejects it.
        pattern = Pattern.compile(regExp);
        matcher = pattern.matcher(str);
        if (matcher.find()) return false;
        /*数字*/
        pattern = Pattern.compile(".*[0-9].*");
        matcher = pattern.matcher(str);
        if (matcher.find()) return false;
        /*字母*/
        pattern = Pattern.compile(".*[a-zA-z].*");
        matcher = pattern.matcher(str);
        if (matcher.find()) return false;
        /*emoji表情*/
        if (containsEmoji(str)) return false;
        return true;
    }

    /**
     * Walks the UTF-16 chars. A high surrogate is combined with the next char and tested against
     * 0x1D000–0x1F77F. Other chars go to isEmojiCharacter, or count as a match when followed by
     * U+20E3.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (codePoint >= 0xd800 && codePoint <= 0xdbff) {
                // high surrogate: combine with the following char into a supplementary code point
                if (source.length() > 1) {
                    // For the pair 0xD83D, 0xDE00 this gives 0x3D*0x400 + 0x200 + 0x10000 =
                    // 0x1F600, which lies in the range, so the method returns true.
                    int supplementary = (codePoint - 0xd800) * 0x400 + (source.charAt(i + 1) - 0xdc00) + 0x10000;
                    if (supplementary >= 0x1d000 && supplementary <= 0x1f77f) {
                        return true;
                    }
                }
            } else {
                if (isEmojiCharacter(codePoint)) {
                    return true;
                }
                // followed by the combining keycap mark
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20e3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for 0x2100–0x27FF except 0x263B, three short ranges and nine single values. A CJK
     * ideograph such as 0x4E00 lies outside all of them and returns false.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint >= 0x2100 && codePoint <= 0x27ff && codePoint != 0x263b) ||
                (codePoint >= 0x2B05 && codePoint <= 0x2b07) ||
                (codePoint >= 0x2934 && codePoint <= 0x2935) ||
                (codePoint >= 0x3297 && codePoint <= 0x3299) ||
                (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                        || codePoint == 0x2b55 || codePoint == 0x2b1c
                        || codePoint == 0x2b1b || codePoint == 0x2b50 || codePoint == 0x231a);
    }

    /**
     * Shared by both branches of getAge, which take the year from chars 0–3 and the month from
     * chars 5–6 of the "yyyy-MM-dd" output.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 解析身份证号码得到 年龄
     */
    public static Integer getAge(String idCard) {
        // Stays 0 for empty input or any length other than 15 or 18. The day is never compared, so
        // a birthday later in the current month already counts the new year.
        Integer age = 0;
        Date now = new Date();
        if (TextUtils.isEmpty(idCard)) return age;
        if (idCard.length() == FIFTEEN_ID_CARD) { // 15 位身份证号
            // The 15-digit form holds a two-digit year at offsets 6–7, which this code always
            // places in the 1900s, and the month at 8–9; "85" and "07" give 1985 and July.
            String year = "19" + idCard.substring(6, 8);
            String month = idCard.substring(8, 10);
            /*当前年*/
            String nextYear = format.format(now).substring(0, 4);
            /*当前月*/
            String nextMonth = format.format(now).substring(5, 7);
            /*计算年龄*/
            if (Integer.parseInt(month) <= Integer.parseInt(nextMonth)) age = Integer.parseInt(nextYear) - Integer.parseInt(year);
            else age = Integer.parseInt(nextYear) - Integer.parseInt(year) - 1;

        } else if (idCard.length() == EIGHTEEN_ID_CARD) { // 18 位身份证号
            // Year at offsets 6–9, month at 10–11. A birth month after the current month subtracts
            // one: year 1990, month 3, now month 5 of 2020 gives 30; now month 2 gives 29.
            String year = idCard.substring(6).substring(0, 4);
            String month = idCard.substring(10).substring(0, 2);
            /*当前年*/
            String nextYear = format.format(now).substring(0, 4);
            /*当前月*/
            String nextMonth = format.format(now).substring(5, 7);
            /*计算年龄*/
            if (Integer.parseInt(month) <= Integer.parseInt(nextMonth)) age = Integer.parseInt(nextYear) - Integer.parseInt(year);
            else age = Integer.parseInt(nextYear) - Integer.parseInt(year) - 1;

        }
        return age;
    }

    /**
     * 解析身份证号码得到 男女性别
     */
    public static String getSex(String idCard) {
        if (TextUtils.isEmpty(idCard)) return "";
        String sex = "";
        if (idCard.length() == FIFTEEN_ID_CARD) { // 15 位身份证号
            // The 15-digit form reads the last digit, offset 14: odd gives "男" and even gives "女".
            int sexNum = Integer.parseInt(idCard.substring(14, 15));
            return (sexNum % 2 == 0) ? "女" : "男";
        } else if (idCard.length() == EIGHTEEN_ID_CARD) { // 18 位身份证号
            // The 18-digit form reads offset 16 with the same parity rule. Inputs of other lengths
            // return the empty string.
            int sexNum = Integer.parseInt(idCard.substring(16).substring(0, 1));
            return (sexNum % 2 == 0) ? "女" : "男";
        }
        return sex;
    }

    /* 成人用药 18岁 */
    public static boolean isAdult(String idCardNo) {
        try {
            if (TextUtils.isEmpty(idCardNo)) return false;
            // Empty input returns false. A 15-digit number returns true without any age check, as
            // does any exception caught below.
            if (idCardNo.length() == 15) return true;
            // Offsets 6–13 of the 18-digit form hold yyyyMMdd; "19900315" gives 1990, 03 and 15.
            String birthYearStr = idCardNo.substring(6, 10);
            String birthMonthStr = idCardNo.substring(10, 12);
            String birthDayStr = idCardNo.substring(12, 14);

            int age = calculateAge(birthYearStr, birthMonthStr, birthDayStr);
            return age >= 18;
        } catch (Exception e) {
            Logger.e("isRxAge error:" + e.getLocalizedMessage());
            return true;
        }
    }

    /* 儿童用药7岁 */
    public static boolean isRxAge(String idCardNo) {
        try {
            if (TextUtils.isEmpty(idCardNo)) return false;
            // Same path as isAdult with a threshold of 7: empty input is false, and 15-digit or
            // unparsable numbers are true.
            if (idCardNo.length() == 15) return true;
            String birthYearStr = idCardNo.substring(6, 10);
            String birthMonthStr = idCardNo.substring(10, 12);
            String birthDayStr = idCardNo.substring(12, 14);

            int age = calculateAge(birthYearStr, birthMonthStr, birthDayStr);
            return age >= 7;
        } catch (Exception e) {
            Logger.e("isRxAge error:" + e.getLocalizedMessage());
            return true;
        }
    }
}

/*
 * Validates strings with full-string regex matches; each call compiles its pattern and stores both
 * pattern and matcher in static fields shared by all methods.
 */
package com.nordaria.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 当前类注释:正则校验
 */
public class PatternUtil {
    /**
     * Accepts 15 or 18 characters: 14 or 17 digits, then one digit or x/X, for example 17 digits
     * followed by X.
     */
    private static final String idCard = "^(\\d{14}|\\d{17})(\\d|[xX])";
    /**
     * Eleven digits starting with 1.
     */
    private static final String mobile = "^1\\d{10}$";
    /**
     * Exactly six digits.
     */
    private static final String passWord = "^\\d{6}$";
    private static Pattern pattern;
    private static Matcher mMatcher;

    public static boolean isIdCard(String s) {

        pattern = Pattern.compile(idCard);
        mMatcher = pattern.matcher(s);
        return mMatcher.matches();
    }

    public static boolean isPwd(String s) {

        pattern = Pattern.compile(passWord);
        mMatcher = pattern.matcher(s);
        return mMatcher.matches();
    }

    public static boolean isTel(String s) {
        pattern = Pattern.compile(mobile);
        mMatcher = pattern.matcher(s);
        return mMatcher.matches();
    }

    /**
     * 手机号：the same rule as isTel.
     */
    public static boolean isMobile(String s) {
        return isTel(s);
    }

    /**
     * 登录密码：the same rule as isPwd, six digits.
     */
    public static boolean isPassword(String s) {
        return isPwd(s);
    }
}

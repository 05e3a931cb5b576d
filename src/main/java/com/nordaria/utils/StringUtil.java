package com.nordaria.utils;

/**
 * 字符串判空工具类。
 */
public class StringUtil {

    /**
     * null, empty or only white space.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /**
     * Like isNull, and also the text "null" (any case) that a server may send for a missing value.
     */
    public static boolean isNullStrict(String str) {
        return isNull(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * True when at least one of the values is null by isNull.
     */
    public static boolean isOneOfAllNull(String... strs) {
        if (strs == null) {
            return true;
        }
        for (String str : strs) {
            if (isNull(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every value is null by isNull.
     */
    public static boolean isAllNull(String... strs) {
        if (strs == null) {
            return true;
        }
        for (String str : strs) {
            if (!isNull(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal; otherwise String.equals.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * null becomes "", anything else is returned as it is.
     */
    public static String formatNull(String str) {
        return str == null ? "" : str;
    }
}

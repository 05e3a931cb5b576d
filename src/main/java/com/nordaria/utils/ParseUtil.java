/*
 * Converts objects and strings into String, int, float, double and long without throwing. Null
 * data, text that StringUtil.isNull rejects, or text the JDK parser cannot read yields a default
 * value instead. Each numeric type has a one-argument form that delegates with a default of zero
 * and a two-argument form that takes the caller's default. Parse failures print their stack trace
 * before the default is returned.
 */
package com.nordaria.utils;

/**
 * 数据解析工具类。
 * String转int，String转double等。
 *
 */
public class ParseUtil {
    /**
     * 将Object转换成String。
     * 防护空指针异常。
     *
     * @param data 待转换的数据。
     * @return 转换的字符串，data为null则返回""。
     */
    public static String parseObjToString(Object data) {
        String str = "";
        if (data != null) {
            str = data.toString();
        }

        return str;
    }

    /**
     * The default may itself be null, and then null data returns null.
     */
    public static String parseObjToString(Object data, String defaultValue) {
        String str = defaultValue;
        if (data != null) {
            str = data.toString();
        }

        return str;
    }

    /**
     * 将String转换成int (防空指针)。
     *
     * @param str 字符串。
     * @return 转换的整数，0为转换失败或空字符串或null。
     */
    public static int parseStringToInt(String str) {
        return parseStringToInt(str, 0);
    }

    /**
     * 将String转换成int (防空指针)。
     *
     * @param str          字符串。
     * @param defaultValue 默认值
     * @return 转换的整数，转换失败或空字符串或null，则返回defaultValue。
     */
    public static int parseStringToInt(String str, int defaultValue) {
        // StringUtil.isNull decides what counts as empty; any text it accepts still reaches the
        // parser.
        if (StringUtil.isNull(str)) {
            return defaultValue;
        }
        try {
            // parseInt accepts an optional sign but no spaces or decimals, so " 12", "1.5" and
            // out-of-range text such as "2147483648" all return the default.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 将String转换成float (防空指针)。
     *
     * @param str 字符串。
     * @return 转换的浮点，0为转换失败或空字符串或null。
     */
    public static float parseStringToFloat(String str) {
        return parseStringToFloat(str, 0f);
    }

    public static float parseStringToFloat(String str, float defaultValue) {
        if (StringUtil.isNull(str)) {
            return defaultValue;
        }
        try {
            // parseFloat trims surrounding whitespace and accepts forms such as "1e3" or "NaN", so
            // these parse and do not fall back to the default.
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 将String转换成double (防空指针)。
     *
     * @param str 字符串。
     * @return 转换的浮点，0为转换失败或空字符串或null。
     */
    public static double parseStringToDouble(String str) {
        return parseStringToDouble(str, 0d);
    }

    public static double parseStringToDouble(String str, double defaultValue) {
        if (StringUtil.isNull(str)) {
            return defaultValue;
        }
        try {
            // The rules are the same as for float but in double precision: "1.5" gives 1.5 and
            // "abc" gives the default.
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 将String转换成Long (防空指针)。
     *
     * @param str 字符串。
     * @return 转换的长整数，0为转换失败或空字符串或null。
     */
    public static long parseStringToLong(String str) {
        return parseStringToLong(str, 0l);
    }

    public static long parseStringToLong(String str, long defaultValue) {
        if (StringUtil.isNull(str)) {
            return defaultValue;
        }
        try {
            // As with parseInt, decimals are rejected, so "12.0" returns the default and not 12.
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}

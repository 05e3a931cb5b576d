/*
 * Parses decimal strings to int or long. It falls back to a default, 0 in the one-argument forms,
 * when StringUtil.isNull accepts the string or when it is not a valid number.
 */
package com.nordaria.taiyibao.util;

import com.nordaria.utils.StringUtil;

/**
 * 数据类型的转换工具类
 */

public class ParseUtil {

    public static int parseStringToInt(String obj) {
        return parseStringToInt(obj, 0);
    }

    public static int parseStringToInt(String obj, int def) {
        int intInfo = def;
        if (StringUtil.isNull(obj)) {
            return def;
        }
        try {
            // Out-of-range values also throw NumberFormatException; for example, "3000000000"
            // yields def for int, and surrounding spaces make parsing fail as well.
            intInfo = Integer.parseInt(obj);
        } catch (NumberFormatException e) {
            intInfo = def;
            e.printStackTrace();
        }
        return intInfo;
    }

    public static long parseStringToLong(String obj) {
        return parseStringToLong(obj, 0);
    }

    public static long parseStringToLong(String obj, long def) {
        long longInfo = def;
        if (StringUtil.isNull(obj)) {
            return def;
        }
        try {
            // The same fallback applies beyond the long range; for example, a 20-digit string
            // returns def.
            longInfo = Long.parseLong(obj);
        } catch (NumberFormatException e) {
            longInfo = def;
            e.printStackTrace();
        }
        return longInfo;
    }
}

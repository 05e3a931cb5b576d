/*
 * Formats money and counts for display. Amounts held in hundredths (fen) are divided by 100 and
 * rendered through shared DecimalFormat instances or plain string building, and dealNum(String)
 * turns yuan text back into hundredths. Other methods compare numeric objects through exact
 * BigDecimal values and shorten large counts with ten-thousand and hundred-million unit suffixes.
 * The public static formats are shared and can be changed by any caller.
 */
package com.nordaria.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 价格格式类
 */
public class PriceUtil {

    /**
     * 标准价格展示: 最多小数点2位
     */
    public static DecimalFormat format = new DecimalFormat("#.##"); // 最多小数点2位

    /**
     * 最多小数点1位
     */
    public static DecimalFormat format2 = new DecimalFormat("#.#"); // 最多小数点1位

    /**
     * 最多显示2位 + %
     */
    public static DecimalFormat format3 = new DecimalFormat("#.##%"); // 最多小数点2位

    //保留两位小数，不足补零
    public static DecimalFormat format4 = new DecimalFormat("0.00");

    //保留1位小数，不足补零
    public static DecimalFormat format5 = new DecimalFormat("0.0");


    //对象拼人民币
    public static String contactMoney(Object value) {
        // Puts the currency sign before value.toString() with no number formatting.
        return value == null ? "" : "\u00a5" + value;
    }

    /**
     * 格式化之后的金额
     * @param value 原始金额
     * @param decimalFormat 格式化样式
     * @return 格式化之后的字符串
     */
    public static String formatDecimal(double value, DecimalFormat decimalFormat) {
        try {
            return decimalFormat.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * 格式化价格
     *
     * @param price 原始价格
     * @return 格式化显示后的
     */
    public static String formatPrice(int price) {
        // price is in hundredths: 1999 gives "19.99" and 1000 gives "10".
        return format.format(price * 1.0 / 100);
    }

    /**
     * 格式化价格
     *
     * @param price 原始价格
     * @return 格式化显示后的
     */
    public static String formatPriceWithOmit(int price) {
        double dPrice = price * 1.0;
        // Non-positive prices show "0". Whole amounts skip formatting (1200 gives "12"), multiples
        // of 10 use one decimal (1250 gives "12.5"), and the rest use two (1234 gives "12.34").
        if (price <= 0) {
            return String.valueOf(0);
        } else if (price % 100 == 0) {
            return String.valueOf(price / 100);
        } else if (price % 10 == 0) {
            return format2.format(dPrice / 100.0);
        } else {
            return format.format(dPrice / 100.0);
        }
    }

    /**
     * 格式化价格
     *
     * @param price 原始价格
     * @return 格式化显示后的
     */
    public static String formatPrice(long price) {
        return format.format(price * 1.0 / 100);
    }

    public static String formatPriceWithCustom(int price, int multiply) {
        return formatPriceWithCustom(price, multiply, format);
    }

    /**
     * 格式化价格
     *
     * @param price    原始价格
     * @param multiply 百分比
     * @param format   显示样式
     * @return 格式化显示后的
     */
    public static String formatPriceWithCustom(int price, int multiply, DecimalFormat format) {
        double result = 0.0;
        if (multiply > 0) {
            // A multiply of zero or less gives 0 without dividing; 150 with multiply 100 gives
            // "1.5".
            result = price * 1.0 / multiply;
        }
        try {
            return format.format(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * 格式化价格
     *
     * @param price 原始价格
     * @return 格式化显示后的
     */
    public static String formatPrice(String price) {
        if (StringUtil.isNotNull(price)) {
            // The text must be numeric, because Double.valueOf throws for anything else; only text
            // that StringUtil.isNotNull rejects returns "0".
            double dprice = Double.valueOf(price);

            return format.format(dprice);
        }
        return "0";
    }


    /**
     * 比较两个值的大小
     *
     * @param v1
     * @param v2
     * @return 如果v1大于v2 返回 1，如果v1等于v2返回0，如果v1小于v2返回-1
     */
    public static int compare(Object v1, Object v2) {
        BigDecimal b1 = objectToBigDecimal(v1);
        BigDecimal b2 = objectToBigDecimal(v2);
        // Both values pass through objectToBigDecimal, so null or any type outside the five listed
        // throws IllegalArgumentException. compareTo ignores scale, so 2 and 2.0 compare as equal.
        return b1.compareTo(b2);
    }

    /**
     * 与0比较大小
     *
     * @param v1
     * @return 如果v1大于0 返回 1，如果v1等于0返回0，如果v1小于0返回-1
     */
    public static int compareZero(double v1) {
        // new BigDecimal(double) keeps the exact binary value, so any nonzero double, however
        // small, does not compare equal to zero.
        BigDecimal b1 = new BigDecimal(v1);
        return b1.compareTo(BigDecimal.ZERO);
    }

    public static BigDecimal objectToBigDecimal(Object value) {
        BigDecimal ret;
        if (value instanceof Integer) {
            // Going through toString avoids the binary expansion, so Double 0.1 becomes exactly
            // 0.1 and not 0.1000000000000000055….
            ret = new BigDecimal(Integer.toString((Integer) value));
        } else if (value instanceof Float) {
            ret = new BigDecimal(Float.toString((Float) value));
        } else if (value instanceof Double) {
            ret = new BigDecimal(Double.toString((Double) value));
        } else if (value instanceof Short) {
            ret = new BigDecimal(Short.toString((Short) value));
        } else if (value instanceof Long) {
            ret = new BigDecimal(Long.toString((Long) value));
        } else {
            throw new IllegalArgumentException("unknown type!");
        }
        return ret;
    }

    /**
     * Double转换为BigDecimal
     *
     * @param d doubleData
     */
    public static BigDecimal doubleToDecimal(double d) {
        // Takes the same toString route as objectToBigDecimal, so 0.1 maps to exactly 0.1.
        return new BigDecimal(Double.toString(d));
    }

    public static String doubleTrans(double d) {
        String doubleStr;
        // 3.0 gives "3", 3.5 gives "3.5", and 3.14159 gives "3.14"; String.format uses the default
        // locale for the separator.
        if (Math.round(d) - d == 0) {
            doubleStr = String.valueOf((long) d);
        } else if (Math.round(d*10) / 10.0 == d) {
            doubleStr = String.format("%.1f", d);
        } else {
            doubleStr = String.format("%.2f", d);
        }
        return doubleStr;
    }

    /**
     * 元转换成分，先保留2位小数
     */
    public static long dealNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0;
        }
        try {
            // The text is parsed, re-rendered with at most two decimals and a US dot separator,
            // and parsed again, so "3.456" becomes 3.46; invalid text ends in the catch and
            // returns 0.
            double value = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(num)));
            // Math.round absorbs binary error: 0.29 × 100 is 28.999999999999996, which rounds to
            // 29 and not down to 28.
            double result = Math.round(value * 100);
            return (long) result;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * 分转换成元，保留2位小数
     */
    public static String dealNum(long num) {
        // 1999 gives "19.99" and 5 gives "0.05".
        return new DecimalFormat("0.00").format(num / 100.0);
    }

    public static String dealPrice(int price) {
        if (price % 100 != 0) {
            // Non-whole amounts go through division, so 150 gives "1.5"; whole amounts use integer
            // division, so 1200 gives "12".
            return "" + (((float) price) / 100.0);
        }
        return "" + (price / 100);
    }

    public static String dealPrice(String price) {
        try {
            int pri = Integer.parseInt(price);
            if (pri % 100 != 0) {
                return "" + (((float) pri) / 100.0);
            }
            return "" + (pri / 100);
        } catch (Exception e) {
            // Text that is not an integer, such as "12.5", comes back unchanged.
            return price;
        }

    }

    /**
     * 将一个整数num进行分割显示
     * 实例：<br/>
     * 小于10000原样显示；10000以上按万显示，保留1位小数（截断），小数为0时不显示，
     * 如10000显示为“1万”，10099显示为“1万”，10500显示为“1.5万”。<br/>
     *
     * @param num
     * @return
     */
    public static String dealNum(int num) {
        String result = num + "";
        if (num < 10000) {
            return result;
        }
        // thousands % 10 is the truncated first decimal in units of ten thousand: 15300 gives 15,
        // then 5, then "1.5万", and 10099 gives 10, then 0, then "1万".
        int thousands = num / 1000;
        int decimalDigit = thousands % 10;
        if (decimalDigit == 0) {
            result = (num / 10000) + "万";
        } else {
            result = (num / 10000) + "." + decimalDigit + "万";
        }
        return result;
    }

    /**
     * 格式化展示数量类型。<br>
     * <li>小于1万：不变</li>
     * <li>大于1万，小于1千万：1.2万，保留1位小数</li>
     * <li>大于1千万，小于1亿：按整万显示，如1000万</li>
     * <li>大于1亿：1.21亿，保留2位小数</li>
     *
     * @param metricsNumber
     * @return
     */
    public static String formatTenThousandNum(int metricsNumber) {
        // Values below 10000, negatives included, are returned as plain numbers.
        if (metricsNumber < 10000) {
            return String.valueOf(metricsNumber);
        }

        double value = metricsNumber;
        // 大于1万，小于1千万
        if (value < 1E07) {
            // 12345 gives "1.2" plus the ten-thousand unit. From 1E07 up to 1E08 the fraction is
            // dropped (12345678 gives "1234"), and from 1E08 up two decimals in hundred-millions
            // are used (123456789 gives "1.23").
            return String.format("%.1f%s", value / 10000.0, "\u4e07");
        }
        if (value < 1E08) {
            return String.format("%d%s", metricsNumber / 10000, "\u4e07");
        }

        // 大于1亿
        return String.format("%.2f%s", value / 1E08, "\u4ebf");
    }

    /**
     * double保留小数位数
     *
     * @param d
     * @param newScale
     * @return
     */
    public static String round(String d, int newScale) {
        // new BigDecimal(String) throws NumberFormatException for non-decimal text; HALF_UP rounds
        // "2.345" at scale 2 to "2.35".
        BigDecimal bigDecimal = new BigDecimal(d);
        //scale 精度 mode 操作模式
        BigDecimal bigDecimal2 = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);

        return bigDecimal2.toString();
    }
}

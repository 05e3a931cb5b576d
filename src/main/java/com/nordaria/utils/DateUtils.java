/*
 * Date helpers built on SimpleDateFormat and Calendar: reformatting date strings, parsing and
 * formatting, day and month differences, and validity checks. Most string-parsing methods swallow
 * parse failures and return an empty string, false, or the current time. The methods that take
 * Date arguments do no checks of their own. Formatters created here use the default locale, except
 * for the parsing pattern in parseDateTime.
 */
package com.nordaria.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期操作的工具类
 */

public class DateUtils {

    public static final String DATE_FORMAT_yMd_1 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_yMd_2 = "yyyyMMdd";
    public static final String DATE_FORMAT_yMdHms_1 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_yMd_3 = "yyyy/MM/dd";
    public static final String DATE_FORMAT_yMd_4 = "yyyy.MM.dd";

    /**
     * 将字符串时间按照一个格式化日期格式切换成另外一个日期格式的字符串表示
     *
     * @param str       需要转换的日期字符串
     * @param format    旧日期格式
     * @param newFormat 新日期格式
     * @return
     */
    public static String dateStrFormatChange(String str, String format, String newFormat) {
        // Input that StringUtil.isNotNull rejects skips building the formatters and returns an
        // empty string.
        String formateDate = "";
        if (StringUtil.isNotNull(str)) {
            formateDate = dateStrFormatChange(str, new SimpleDateFormat(format), new SimpleDateFormat(newFormat));
        }
        return formateDate;
    }

    public static String dateStrFormatChange(String str, SimpleDateFormat sdf, SimpleDateFormat newSdf) {
        if (StringUtil.isNull(str)) {
            return "";
        }
        String newDateStr = "";
        try {
            // A default SimpleDateFormat is lenient and stops at the first unparsed character. So
            // with yyyy-MM-dd, "2023-13-01" rolls over to 2024-01-01 and trailing text is ignored.
            // Any exception yields an empty string.
            Date date = sdf.parse(str);
            if (date != null) {
                newDateStr = newSdf.format(date);
            }
        } catch (Exception e) {
            newDateStr = "";
        }
        return newDateStr;
    }

    /**
     * 得到二个日期间的间隔天数
     */
    public static final int daysBetween(Date early, Date later) {
        // Both calendars are truncated to midnight, so only calendar days count, not the time of
        // day.
        Calendar calendarEarly = Calendar.getInstance();
        Calendar calendarLater = Calendar.getInstance();
        calendarEarly.setTime(early);
        calendarLater.setTime(later);
        calendarEarly.set(Calendar.HOUR_OF_DAY, 0);
        calendarEarly.set(Calendar.MINUTE, 0);
        calendarEarly.set(Calendar.SECOND, 0);
        calendarEarly.set(Calendar.MILLISECOND, 0);
        calendarLater.set(Calendar.HOUR_OF_DAY, 0);
        calendarLater.set(Calendar.MINUTE, 0);
        calendarLater.set(Calendar.SECOND, 0);
        calendarLater.set(Calendar.MILLISECOND, 0);
        // The sign is early minus later, so an earlier first argument gives a negative count:
        // early on the 1st and later on the 4th gives -3. Integer division by 86400000 ms
        // truncates toward zero.
        return (int) ((calendarEarly.getTime().getTime() - calendarLater.getTime().getTime()) / (24 * 60 * 60 * 1000));
    }

    public static Date getDateByString(String dateStr, String formatStr) {
        // A null or empty pattern returns the current time without parsing dateStr.
        if (StringUtil.isNotNull(formatStr)) {
            return getDateByString(dateStr, new SimpleDateFormat(formatStr));
        }
        return new Date();
    }

    public static Date getDateByString(String dateStr, SimpleDateFormat formatter) {
        Date date;
        try {
            // Empty input and parse failures both give the current time rather than null.
            if (StringUtil.isNotNull(dateStr)) {
                date = formatter.parse(dateStr);
            } else {
                date = new Date();
            }
        } catch (Exception e) {
            date = new Date();
        }

        return date;
    }

    public static String getNowTime(String formatStr) {
        // An empty pattern yields an empty string instead of a formatted time.
        if (StringUtil.isNotNull(formatStr)) {
            return getNowTime(new SimpleDateFormat(formatStr));
        }
        return "";
    }

    public static String getNowTime(SimpleDateFormat formatStr) {
        SimpleDateFormat formatter = formatStr;
        Date curDate = new Date();//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 检查日期加一个月后是否已早于当前时间
     */
    public static boolean isWithinMonth(String day, String format) {
        // An unparsable day becomes now. Now plus one month is not before the later now, so such
        // input returns false.
        Date readDate = getDateByString(day, format);
        Date now = new Date();
        boolean retFlag = true;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(readDate);
            // Calendar.add clamps the day of month, so January 31 plus one month is the last day
            // of February.
            c.add(Calendar.MONTH, 1);
            Date exp = c.getTime();
            int comp = exp.compareTo(now);
            // True when the date plus one month is already earlier than now, that is, when more
            // than a month has passed; equal instants give false.
            if (comp < 0) {//过期
                retFlag = true;
            } else {//未过期
                retFlag = false;
            }
        } catch (Exception e) {

        }
        return retFlag;
    }


    /**
     * 转换时间格式
     *
     * @param dateTime
     * @param oldFormat 原格式
     * @param newFomat  新格式
     * @return
     */
    public static String parseDateTime(String dateTime, String oldFormat, String newFomat) {
        // The parsing pattern uses Locale.US. Only ParseException is caught, which maps an
        // unparsable dateTime to an empty string, while an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat formatFaire = new SimpleDateFormat(oldFormat, Locale.US);
        try {
            Date date = formatFaire.parse(dateTime);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(newFomat, new Locale("US"));
            return simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期按格式转成字符串
     */
    public static String getStringByDate(Date date, String formatStr) {
        return new SimpleDateFormat(formatStr).format(date);
    }

    /**
     * 第二个日期不早于第一个日期时为 true (equal dates give true).
     */
    public static boolean compareTwoDate(Date first, Date second) {
        return !second.before(first);
    }

    /**
     * 字符串是否为该格式的真实日期: "20230230" is not a date of yyyyMMdd.
     */
    public static boolean isDate(String dateStr, String formatStr) {
        if (StringUtil.isNull(dateStr)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        format.setLenient(false);
        // With a ParsePosition, parse returns null instead of throwing, and the index records how
        // far parsing got.
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(dateStr, position);
        // Requiring the index to reach the end rejects trailing text; for example, "2023-01-01x"
        // fails for yyyy-MM-dd.
        return date != null && position.getIndex() == dateStr.length();
    }

    /**
     * 两个日期相差的月数，只看年和月: 2023-01-31 to 2023-02-01 is 1.
     */
    public static int monthsBetween(Date early, Date later) {
        Calendar calendarEarly = Calendar.getInstance();
        Calendar calendarLater = Calendar.getInstance();
        calendarEarly.setTime(early);
        calendarLater.setTime(later);
        // Months are zero-based, but both sides use the same base, so 2022-11 to 2023-02 gives 12
        // + 1 - 10 = 3. Reversed arguments give a negative result.
        return (calendarLater.get(Calendar.YEAR) - calendarEarly.get(Calendar.YEAR)) * 12
                + calendarLater.get(Calendar.MONTH) - calendarEarly.get(Calendar.MONTH);
    }
}

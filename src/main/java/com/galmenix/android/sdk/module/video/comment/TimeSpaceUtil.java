package com.galmenix.android.sdk.module.video.comment;

import java.text.SimpleDateFormat;

/**
 * 时间差工具类
 *
 */

public class TimeSpaceUtil {

    public static final String simple = "yyyy-MM-dd HH:mm:ss";
    public static final String mouthDay = "MM月dd日";

    public static final String hourMine = "HH:mm";

    /**
     * 获取时间差多少天
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return 差值天
     */
    public static int getDaySpace(long endTime, long startTime){
        long cha = endTime - startTime;
        // Whole days, cut toward zero. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute
        // and 1 second across these four methods.
        return (int) (cha / 1000 / 60 / 60 / 24);
    }

    /**
     * 获取时间差多少小时
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return 差值小时
     */
    public static int getHourSpace(long endTime, long startTime){
        long cha = endTime  - startTime;
        // Hours left after whole days are removed, 0 to 23 for a non-negative gap.
        return (int) (cha /1000 % (60 * 60 * 24)) /3600;
    }

    /**
     * 获取时间差多少分钟
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return 差值分钟
     */
    public static int getMinuteSpace(long endTime, long startTime){
        long cha = endTime  - startTime;
        return (int)(cha /1000 % (60 * 60 * 24) % 3600) /60;
    }

    /**
     * 获取时间差多少秒
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return 差值秒
     */
    public static int getSecondSpace(long endTime, long startTime) {
        long cha = endTime - startTime;
        return (int) ((cha / 1000 % (60 * 60 * 24) % 3600) % 60) % 60;
    }


    /**
     * 解析简单的格式 yyyy-MM-dd HH:mm:ss
     * @param string 源数据
     * @return 时间戳
     */
    public static long simpleParseTime(String string){
        // Uses the device's default time zone. Bad or null input returns 0, the same value as the
        // epoch.
        try {
            SimpleDateFormat formator = new SimpleDateFormat(simple);
            return formator.parse(string).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}

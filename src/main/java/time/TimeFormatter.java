/*
 * Turns millisecond timestamps into Chinese-locale date strings. getTimeShowString picks between
 * formats: the hour for today, "昨天" plus the hour for yesterday, else a full date through
 * formatDay or formatTime.
 */
package time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's date texts, from times in milliseconds.
 */
public final class TimeFormatter {

    public static String formatTime(long time) {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String formatDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatDay(Date date) {
        return formatDay(date.getTime());
    }

    /**
     * A card's time: the hour today, 昨天 and the hour yesterday, else the date (with the hour
     * unless dateOnly).
     */
    public static String getTimeShowString(long time, boolean dateOnly) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hour = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Day-of-year is compared only within the same calendar year, so a time from the same
            // date last year does not count as today.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return hour;
        }
        // Stepping now back one day lets the yesterday check cross year ends: on 1 January,
        // yesterday is 31 December of the previous year.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) return "昨天 " + hour;
        return dateOnly ? formatDay(time) : formatTime(time);
    }
}

/*
 * Pins down DateUtils using dates that the date helper parses in the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.nordaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

public class DateUtilsTest {

    private static Date date(String s) {
        return DateUtils.getDateByString(s, "yyyy-MM-dd HH:mm:ss");
    }

    @Test
    public void secondDateNotBeforeTheFirstPassesAndEqualDatesPass() {
        Date forever = date("2999-01-01 00:00:00");
        // compareTwoDate passes when the second date equals or follows the first, and fails when
        // it is earlier.
        assertTrue(DateUtils.compareTwoDate(forever, date("2999-01-01 00:00:00")));
        assertFalse(DateUtils.compareTwoDate(forever, date("2025-06-30 23:59:59")));
        assertTrue(DateUtils.compareTwoDate(date("2024-01-01 00:00:00"), date("2024-01-31 00:00:00")));
    }

    @Test
    public void monthsCountCalendarMonthsAcrossYears() {
        // Only year and month count, not days: 1 January to 31 December 2023 is 11, and 31
        // December 2023 to 1 January 2024 is 1, though the two are one day apart.
        assertEquals(11, DateUtils.monthsBetween(date("2023-01-01 00:00:00"), date("2023-12-31 00:00:00")));
        assertEquals(12, DateUtils.monthsBetween(date("2023-01-01 00:00:00"), date("2024-01-31 00:00:00")));
        assertEquals(1, DateUtils.monthsBetween(date("2023-12-31 00:00:00"), date("2024-01-01 00:00:00")));
    }

    @Test
    public void onlyRealCalendarDaysAreDates() {
        // A real calendar check, not just the pattern: 29 February passes in the leap year 2000
        // and fails in 1999, while month 13, a seven-digit string and an empty one all fail.
        assertTrue(DateUtils.isDate("20000229", "yyyyMMdd"));
        assertFalse(DateUtils.isDate("19990229", "yyyyMMdd"));
        assertFalse(DateUtils.isDate("19901301", "yyyyMMdd"));
        assertFalse(DateUtils.isDate("1990030", "yyyyMMdd"));
        assertFalse(DateUtils.isDate("", "yyyyMMdd"));
    }

    @Test
    public void datesFormatAndReformat() {
        assertEquals("2024.03", DateUtils.getStringByDate(date("2024-03-05 10:00:00"), "yyyy.MM"));
        assertEquals("1990-03-07", DateUtils.dateStrFormatChange("19900307", "yyyyMMdd", "yyyy-MM-dd"));
        // Text that does not parse gives an empty string.
        assertEquals("", DateUtils.dateStrFormatChange("not a date", "yyyyMMdd", "yyyy-MM-dd"));
    }
}

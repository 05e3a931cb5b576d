/*
 * Checks IDCardUtil on resident ID numbers of 15 and 18 characters: their shape, the birth date
 * and sex read out of the digits, the age from that birth date, and masking for display.
 */
package com.nordaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class IDCardUtilTest {

    @Test
    public void onlyFifteenDigitsOrSeventeenDigitsAndACheckCharacterPass() {
        // The 18-character form may end in X or x; 16 characters, two trailing letters, an inner
        // space and null all fail.
        assertTrue(IDCardUtil.isIdCardSimple("11010119900307451X"));
        assertTrue(IDCardUtil.isIdCardSimple("11010119900307451x"));
        assertTrue(IDCardUtil.isIdCardSimple("110101900307451"));
        assertFalse(IDCardUtil.isIdCardSimple("1101011990030745"));
        assertFalse(IDCardUtil.isIdCardSimple("1101011990030745XX"));
        assertFalse(IDCardUtil.isIdCardSimple("11010119900307 451"));
        assertFalse(IDCardUtil.isIdCardSimple(null));
    }

    @Test
    public void birthdayIsTakenFromTheNumberAndOldNumbersAreOfThe1900s() {
        // The 18-digit number holds the birth date in characters 7 to 14. The 15-digit number
        // holds only 900307 and gets 19 put in front. Input it can't read gives an empty string.
        assertEquals("19900307", IDCardUtil.getBirthByIdCard("110101199003074518"));
        assertEquals("19900307", IDCardUtil.getBirthByIdCard("110101900307451"));
        assertEquals("", IDCardUtil.getBirthByIdCard("abc"));
    }

    @Test
    public void oddSequenceDigitIsMaleEvenIsFemale() {
        // In the 18-digit form the 17th character decides: 1 in ...4518 is odd, so male, and 2 in
        // ...4528 is even, so female. In the 15-digit form the last character decides. A number of
        // neither length gives null.
        assertEquals(Gender.MALE, IDCardUtil.getGenderByIdCard("110101199003074518"));
        assertEquals(Gender.FEMALE, IDCardUtil.getGenderByIdCard("110101199003074528"));
        assertEquals(Gender.FEMALE, IDCardUtil.getGenderByIdCard("110101900307452"));
        assertEquals("1", Gender.MALE.getId());
        assertEquals("女", Gender.FEMALE.getName());
        assertNull(IDCardUtil.getGenderByIdCard("12345"));
    }

    @Test
    public void ageTurns18OnlyOnThe18thBirthday() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        // The birth date is built from today, so the test holds on any day: exactly 18 years ago
        // gives 18, and one day later, a day short of the birthday, gives 17.
        assertEquals(18, IDCardUtil.getAgeByIdCard("110101" + f.format(birth.getTime()) + "0012"));
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(17, IDCardUtil.getAgeByIdCard("110101" + f.format(birth.getTime()) + "0012"));
    }

    @Test
    public void shownNumberKeepsOnlyTheFirstAndLastFour() {
        // By default four characters are kept at each end, so 10 of the 18 are starred; with 6 and
        // 4, 8 are starred.
        assertEquals("1101**********4518", IDCardUtil.formatIdCard("110101199003074518"));
        assertEquals("110101********4518", IDCardUtil.formatIdCard("110101199003074518", 6, 4));
        assertEquals("", IDCardUtil.formatIdCard(null));
    }
}

/*
 * Checks PatternUtil's two format tests: a mobile number is eleven digits starting with 1 with no
 * country prefix, and a password is exactly six digits, with a leading zero allowed.
 */
package com.nordaria.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PatternUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWith1() {
        assertTrue(PatternUtil.isMobile("13812345678"));
        assertFalse(PatternUtil.isMobile("23812345678"));
        assertFalse(PatternUtil.isMobile("1381234567"));
        assertFalse(PatternUtil.isMobile("+8613812345678"));
    }

    @Test
    public void passwordIsExactlySixDigits() {
        assertTrue(PatternUtil.isPassword("012345"));
        assertFalse(PatternUtil.isPassword("12345"));
        assertFalse(PatternUtil.isPassword("1234567"));
        assertFalse(PatternUtil.isPassword("12345a"));
    }
}

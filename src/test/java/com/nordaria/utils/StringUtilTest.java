/*
 * Checks StringUtil's blank handling and its null-aware equality and formatting.
 */
package com.nordaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void blankCountsAsNullAndOnlyTheStrictFormTakesTheTextNull() {
        // isNull counts null and whitespace-only text as empty but not the text null; only
        // isNullStrict accepts that text too, ignoring case and surrounding spaces.
        assertTrue(StringUtil.isNull(null));
        assertTrue(StringUtil.isNull(" \t"));
        assertFalse(StringUtil.isNull("null"));
        assertTrue(StringUtil.isNullStrict(" NULL "));
        assertFalse(StringUtil.isNullStrict("0"));
        assertTrue(StringUtil.isNotNull("a"));
    }

    @Test
    public void oneBlankValueFailsARequiredGroupButOnlyAllBlankIsAllNull() {
        // isOneOfAllNull is true as soon as any value is blank; isAllNull is true only when every
        // value is.
        assertTrue(StringUtil.isOneOfAllNull("bank", " ", "name"));
        assertFalse(StringUtil.isOneOfAllNull("bank", "account"));
        assertFalse(StringUtil.isAllNull("", null, "hospital"));
        assertTrue(StringUtil.isAllNull("", null, " "));
    }

    @Test
    public void equalityAndNullFormattingTreatNullSafely() {
        // isEquals takes two nulls as equal and a single null as unequal, and formatNull turns
        // null into an empty string.
        assertTrue(StringUtil.isEquals(null, null));
        assertFalse(StringUtil.isEquals("张三", null));
        assertTrue(StringUtil.isEquals("张三", "张三"));
        assertEquals("", StringUtil.formatNull(null));
    }
}

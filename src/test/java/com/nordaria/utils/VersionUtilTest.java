/*
 * Checks when VersionUtil.needNotify asks for an update, with null as the first argument every
 * time. Only a second version newer than the first asks, compared part by part from the left, so
 * 1.2.9 against 1.3.0 is decided by the second part. Equal or older versions do not ask, including
 * equal two-part ones.
 */
package com.nordaria.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilTest {

    @Test
    public void onlyANewerServerVersionAsksForAnUpdate() {
        assertTrue(VersionUtil.needNotify(null, "1.2.3", "1.2.4"));
        assertTrue(VersionUtil.needNotify(null, "1.5.0", "2.0.0"));
        assertTrue(VersionUtil.needNotify(null, "1.2.9", "1.3.0"));
        assertFalse(VersionUtil.needNotify(null, "1.2.3", "1.2.3"));
        assertFalse(VersionUtil.needNotify(null, "2.0.0", "1.9.9"));
    }

    @Test
    public void aNewerFourthPartAsksForAnUpdateAndTheSameTwoPartVersionDoesNot() {
        assertTrue(VersionUtil.needNotify(null, "1.2.3.4", "1.2.3.5"));
        assertFalse(VersionUtil.needNotify(null, "1.2", "1.2"));
    }
}

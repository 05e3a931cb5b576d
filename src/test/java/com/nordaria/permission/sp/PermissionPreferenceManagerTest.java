/*
 * Stores a denial time for READ_CONTACTS and reads it back through GET_ACCOUNTS, which Android
 * puts in the same contacts group. An unrelated permission and a null context both read 0.
 */
package com.nordaria.permission.sp;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionPreferenceManagerTest {

    @Test
    public void aDenialIsRememberedForTheWholePermissionGroup() {
        Context context = RuntimeEnvironment.getApplication();
        PermissionPreferenceManager.setDeniedPermission(context, Manifest.permission.READ_CONTACTS, 1234L);

        assertEquals(1234L, PermissionPreferenceManager.getDeniedPermission(context, Manifest.permission.GET_ACCOUNTS));
        assertEquals(0L, PermissionPreferenceManager.getDeniedPermission(context, Manifest.permission.CAMERA));
        // A null context yields 0 rather than throwing.
        assertEquals(0L, PermissionPreferenceManager.getDeniedPermission(null, Manifest.permission.READ_CONTACTS));
    }
}

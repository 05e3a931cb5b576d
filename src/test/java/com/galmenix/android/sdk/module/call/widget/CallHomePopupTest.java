package com.galmenix.android.sdk.module.call.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.home.HomeActTest;
import com.hh.android.sdk.face.HHFaceVerify;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The home's call button lists the account holder, the members and "add"; a member is called
 * for only once the agreement is ticked and the camera and microphone are allowed, and, where the
 * remote config asks for it, once the face check passes.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHomePopupTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = HomeActTest.openAgreedHome();
    }

    /** The call button's popup, its member list laid out. */
    public static View openMembers(AppDriver driver) {
        driver.click(R.id.call_layout);
        // The popup is not part of the activity's views, so it is fetched from the application
        // shadow as the most recently shown popup window.
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** The member row whose text holds this name. */
    public static View row(View popup, String name) {
        RecyclerView list = popup.findViewById(R.id.recycler);
        // Rows are looked up by adapter position, so they must already be laid out:
        // findViewHolderForAdapterPosition gives a holder only for rows that are bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.name)).getText().toString().contains(name)) return row;
        }
        // Thrown when no row's name text contains the given name, so a wrong name fails the test
        // at once.
        throw new AssertionError("no member " + name);
    }

    @Test
    public void callsForTheMemberOnceTheAgreementIsTickedAndTheCameraAllowed() {
        View popup = openMembers(driver);
        row(popup, "李芳").performClick();
        driver.settle();
        // Before the box is ticked, a click on a member only shows this toast and asks for no
        // permission.
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());

        popup.findViewById(R.id.check_protocol).performClick();
        row(popup, "李芳").performClick();
        driver.settle();
        // Robolectric shows no system dialog, so the request the activity made is read back from
        // its shadow and answered by hand below.
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.current()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        // While the permission answer is pending, no call has been sent.
        assertNull(driver.backend.last("hhsdk/video/call"));

        // Permissions are granted in the application shadow first, so later permission checks
        // report them granted; then the result is delivered with the same request code, so the
        // screen can match it to its request.
        shadowOf(AppDriver.app()).grantPermissions(asked.requestedPermissions);
        driver.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        driver.settle();
        // memberUuid carries the picked member's id, showing that the call is placed for the row
        // that was clicked.
        assertEquals("100002", driver.backend.last("hhsdk/video/call").param("memberUuid"));
    }

    @Test
    public void aRefusedCameraAsksForTheSettingsAndCallsNoOne() {
        View popup = openMembers(driver);
        popup.findViewById(R.id.check_protocol).performClick();
        row(popup, "张明").performClick();
        driver.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.current()).getLastRequestedPermission();
        driver.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        driver.settle();
        // Refusing both permissions shows a dialog about the camera and microphone instead of
        // calling.
        assertTrue(driver.shows("视频问诊需要相机和麦克风权限"));
        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted to the main looper, so it is idled before the
        // started activity is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        assertNull(driver.backend.last("hhsdk/video/call"));
    }

    @Test
    public void whereTheConfigAsksTheFaceCheckComesFirstAndOnlyAPassCalls() {
        // The flag is set directly on the cached remote data, and the finally block resets it and
        // the face result, so later tests do not inherit them.
        app.remoteconfig.RemoteConfigCache.getRemoteData().isFaceOAuth = true;
        try {
            View popup = openMembers(driver);
            popup.findViewById(R.id.check_protocol).performClick();
            row(popup, "李芳").performClick();
            driver.settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(driver.current()).getLastRequestedPermission();
            shadowOf(AppDriver.app()).grantPermissions(asked.requestedPermissions);
            driver.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            driver.settle();
            // With the flag set, granted permissions open the SDK's browser for the face check
            // instead of calling.
            assertEquals(com.galmenix.android.sdk.module.browser.HHBrowserAct.class, driver.current().getClass());
            assertNull(driver.backend.last("hhsdk/video/call"));

            // A failed check only shows a toast, and the same button can then be tapped again; the
            // passing result finally sends the call, whose callee is the member's token.
            HHFaceVerify.setStandInResult(false);
            driver.click(R.id.hh_start_face_verify);
            driver.settle();
            assertEquals("人脸验证未通过", ShadowToast.getTextOfLatestToast());
            assertNull(driver.backend.last("hhsdk/video/call"));

            HHFaceVerify.setStandInResult(true);
            driver.click(R.id.hh_start_face_verify);
            driver.settle();
            assertEquals("u-token-2", driver.backend.last("hhsdk/video/call").param("callee"));
        } finally {
            HHFaceVerify.setStandInResult(null);
            app.remoteconfig.RemoteConfigCache.getRemoteData().isFaceOAuth = false;
        }
    }
}

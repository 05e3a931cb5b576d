/*
 * Tests the more-functions grid of the agreed home, which `setUp` opens with camera and audio
 * granted. A call right sends a video call for the user's token with its scene. A page right first
 * asks for the patient. A verified member goes straight to `HHBrowserAct` with that member's
 * token. The unverified account holder goes to `RealUserAct`, whose ID submission is followed by
 * the page for the holder's own token.
 */
package com.galmenix.android.sdk.module.home.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.HomeActTest;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The home's more-functions grid shows the rights of the user's product; a call right calls
 * for its service, a page right asks for the patient and opens its page for a verified one, or the
 * real-name form first.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFuncDialogTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = HomeActTest.openAgreedHome();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Every test starts with the grid already shown, so each taps its right directly.
        driver.click(R.id.hh_more_function);
    }

    @Test
    public void aCallRightCallsForItsService() {
        assertTrue(driver.shows("视频医生") && driver.shows("就医绿通"));
        driver.tapText("视频医生");
        Backend.Received call = driver.backend.last("hhsdk/video/call");
        // `callee` is the logged-in token and `scene` is "video", read from the last request to
        // `hhsdk/video/call`.
        assertEquals("u-token-1 video", call.param("callee") + " " + call.param("scene"));
    }

    @Test
    public void aPageRightOpensItsPageForAVerifiedPatientOrTheRealNameFormFirst() {
        // The verified member's row leads straight to the page, whose URL carries that member's
        // token, u-token-2.
        driver.tapText("就医绿通").tapText("李芳 (配偶)");
        assertEquals(HHBrowserAct.class, driver.current().getClass());
        String page = shadowOf((WebView) driver.view(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(driver.backend.url() + "h5/JYLT?")
                && page.contains("realPatientUserToken=u-token-2"));
        // The browser is finished so the second pass starts from the home again.
        driver.current().finish();

        // The holder's own row is not verified, so the grid opens the real-name form first.
        driver.settle().click(R.id.hh_more_function).tapText("就医绿通").tapText("张明 (本人)");
        assertEquals(RealUserAct.class, driver.current().getClass());
        // The ID number is typed, then submitted, then `去认证` confirms in the dialog that follows.
        driver.type(R.id.et_hh_card_no, "110101198805060031").click(R.id.submit_btn).clickText("去认证");
        // The ID is saved with scene `home_more_sdk`, which names where it came from.
        assertEquals("home_more_sdk", driver.backend.last("hhsdk/user/saveIdCard").param("scene"));
        assertEquals(HHBrowserAct.class, driver.current().getClass());
        page = shadowOf((WebView) driver.view(R.id.webView)).getLastLoadedUrl();
        // After verification the page opens for the holder's token, u-token-1.
        assertTrue(page, page.contains("realPatientUserToken=u-token-1"));
    }
}

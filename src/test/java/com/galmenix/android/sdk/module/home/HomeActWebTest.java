package com.galmenix.android.sdk.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.bridge.HHJsBridge;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The web message home (registered; nothing in the program starts it, so by its intent) for the
 * logged-in user: the SDK's home page with the user's token, the 呼叫医生 button, and the page's
 * "android" bridge calling for a member on an order.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActWebTest {

    @Test
    public void showsTheHomePageAndThePageCallsForAMember() {
        AppDriver driver = HomeActTest.openAgreedHome();
        driver.start(new Intent(AppDriver.app(), HomeActWeb.class));
        assertEquals(HomeActWeb.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("呼叫医生"));
        WebView web = driver.view(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(driver.backend.url() + "hhsdk/h5/home?") && page.endsWith("&userToken=u-token-1"));

        ((HHJsBridge) shadowOf(web).getJavascriptInterface("android")).call("u-token-2", "o-7");
        driver.settle();
        Backend.Received call = driver.backend.last("hhsdk/video/call");
        assertEquals("u-token-2 o-7", call.param("callee") + " " + call.param("orderId"));
    }
}

/*
 * Drives MallActivity and InsuranceMallActivity through AppDriver, resetting the driver's backend
 * before each test. Each test then checks what the web view loaded, the title text shown, the
 * toolbar's back icon and the JavaScript interfaces registered on the view. An account whose
 * functions allow the mall gets a page under the backend's own base URL. An account without that
 * function gets a not-open message and no page load at all.
 */
package com.nordaria.taiyibao.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall as the home grid opens it: the stand-in's mall page in the pkweb view with its bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // reset keeps backend state changed by an earlier test from leaking into this one.
        driver.backend.reset();
    }

    @Test
    public void openMallLoadsTheMallPageWithItsHandlers() {
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), MallActivity.class));
        WebView web = driver.view(R.id.web_mall);
        // The expected URL is built from the backend's url(), so the test follows whatever base
        // address the backend reports.
        assertEquals(driver.backend.url() + "h5/JJSC", shadowOf(web).getLastLoadedUrl());
        assertTrue(driver.screen(), driver.shows("商城"));
        assertNotNull(((Toolbar) driver.view(R.id.toolbar)).getNavigationIcon());
        // Each of the three names must have an object registered through addJavascriptInterface.
        // The name is the assertion message, so a failure says which handler is absent.
        for (String handler : new String[]{"pukangbao", "hhm", "requestParams"}) {
            assertNotNull(handler, shadowOf(web).getJavascriptInterface(handler));
        }
    }

    @Test
    public void accountWithoutTheFunctionSeesItIsNotOpen() {
        // the tourist account's functions do not include the online pharmacy (WSYD)
        driver.login("880199999999", "369258");
        driver.start(new Intent(AppDriver.app(), MallActivity.class));
        assertTrue(driver.screen(), driver.shows("您的保险服务暂未开通"));
        // A null last-loaded URL shows that loadUrl was never called on the view, not merely that
        // the page failed.
        assertNull(shadowOf((WebView) driver.view(R.id.web_mall)).getLastLoadedUrl());
    }

    @Test
    public void insuranceMallOpensByItsIntent() {
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), InsuranceMallActivity.class));
        assertTrue(driver.screen(), driver.shows("保险商城"));
        assertNotNull(((Toolbar) driver.view(R.id.toolbar)).getNavigationIcon());
    }
}

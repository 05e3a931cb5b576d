/*
 * Tests the service-agreement consent on the message home. `setUp` caches an older agreed version
 * ("2"), so opening the home makes the backend's version check return a newer one and
 * `ProtocolDialog` appears. Agreeing dismisses it and stores the new version ("3"). Rejecting
 * shows `RejectConfirmDialog`, whose agree button goes back to `ProtocolDialog`. A second
 * rejection through both dialogs finishes the home and leaves "2" stored.
 */
package com.galmenix.android.sdk.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.protocol.widget.ProtocolDialog;
import com.galmenix.android.sdk.module.protocol.widget.RejectConfirmDialog;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remoteconfig.RemoteConfigCache;
import protocol.ProtocolPrefs;

/**
 * The message home asks for consent to the service agreement the stand-in names (a newer
 * version than the one agreed to); agreeing keeps the home, rejecting twice closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolDialogTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        driver.login("880100000001", "258147");
        // Version "2" is what the home sends as `docVersion` to `getConfirmContentVersion.do`.
        // Being older than "3", it makes the dialog show.
        ProtocolPrefs.cacheVersion(AppDriver.app(), "2");
    }

    @Test
    public void agreeKeepsTheHomeAndRemembersTheVersion() {
        HomeActTest.openHome(driver);
        assertEquals(ProtocolDialog.class, AppDriver.topDialog().getClass());
        assertTrue(driver.shows("欢迎使用视频医生服务。请阅读《用户服务协议》和《隐私政策》，同意后开始使用。"));
        assertEquals("2", driver.backend.last("hhsdk/orderapp/system/getConfirmContentVersion.do").param("docVersion"));
        driver.clickText("同意");
        // Agreeing leaves no dialog on top, and the stored version moves from 2 to 3.
        assertEquals(null, AppDriver.topDialog());
        assertEquals("3", ProtocolPrefs.version(AppDriver.app()));
        assertFalse(driver.current().isFinishing());
    }

    @Test
    public void rejectAsksAgainThenClosesTheHome() {
        HomeActTest.openHome(driver);
        HomeAct home = (HomeAct) driver.current();
        driver.clickText("不同意");
        assertEquals(RejectConfirmDialog.class, AppDriver.topDialog().getClass());
        assertTrue(driver.shows("您未同意《用户服务协议》"));
        // This agree button is on `RejectConfirmDialog` and leads back to `ProtocolDialog`, not to
        // acceptance.
        driver.clickText("同意");
        assertEquals(ProtocolDialog.class, AppDriver.topDialog().getClass());
        // The first tap rejects on `ProtocolDialog` and the second confirms on
        // `RejectConfirmDialog`. This second round is what finishes the home.
        driver.clickText("不同意");
        driver.clickText("不同意");
        assertTrue(home.isFinishing());
        // A closed home leaves the agreed version where `setUp` put it.
        assertEquals("2", ProtocolPrefs.version(AppDriver.app()));
    }
}

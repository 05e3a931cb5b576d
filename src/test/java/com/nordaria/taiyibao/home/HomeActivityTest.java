/*
 * Logs in with a card on a reset backend and checks the home shell. The notification prompt comes
 * first and stores its answer, and the version offer follows it. The two bottom tabs swap their
 * pages, the online-pharmacy tab opens a web page, and the first back press only warns. Two more
 * tests hand the running HomeActivity new intents with extras and check where each one leads: to
 * login with the login flag cleared, or to basic mode with home finishing.
 */
package com.nordaria.taiyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.basic.HomeBasicActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.HomeApi;

/** The home shell after a card login: version offer, notification prompt, tabs, back, new intents. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Built fresh in setUp with its backend reset, so requests recorded by an earlier test cannot
     * answer this test's last(...) checks.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
    }

    /** The dialog queue is app-wide: a process ends with its screens, these tests do not. */
    @After
    public void tearDown() {
        DialogManager.get().clear();
    }

    @Test
    public void newerVersionIsOffered_promptIsAnswered_tabsSwitchPages_backOnceWarns() {
        // Publishes 9.9.0 so the version check finds a newer release; with 2 the offer keeps its
        // close icon, which is used below.
        HomeApi.release(driver.backend, "9.9.0", 2);
        HomeSteps.toHome(driver, "880100000001", "258147");

        assertTrue(driver.screen(), driver.shows("请开启消息通知"));
        driver.clickText("允许");
        // Allowing writes msgMainSwitch into the share_date preferences; because the default is
        // false, the assert fails if nothing was written.
        assertTrue(AppDriver.app().getSharedPreferences("share_date", Context.MODE_PRIVATE).getBoolean("msgMainSwitch", false));
        // the version offer waits its turn behind the prompt
        assertTrue(driver.screen(), AppDriver.topDialog() instanceof VersionUpdateDialog);
        assertTrue(driver.screen(), driver.shows("V 9.9.0") && driver.shows("立即更新"));
        driver.click(R.id.iv_delete);
        // Closing the offer leaves no dialog queued behind it.
        assertTrue(driver.screen(), AppDriver.topDialog() == null);

        assertTrue(driver.screen(), driver.shows("网点查询"));
        driver.click(R.id.ll_mine);
        // The mine page shows the card number while the home grid is hidden, and the next click
        // reverses both.
        assertTrue(driver.screen(), driver.shows("卡号：880100000001") && !driver.shows("网点查询"));
        driver.click(R.id.ll_home);
        assertTrue(driver.screen(), driver.shows("网点查询") && !driver.shows("卡号：880100000001"));

        driver.click(R.id.tab_online_medical_ll);
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("网上药房"));
        // The web page's address is asked of the backend with type WSYF for this tab.
        assertEquals("WSYF", driver.backend.last("home/getPKH5Url").param("type"));
        // the home's checks on the way (e.g. the sign-authorisation switch, system/sysCode/LYBao) all answered
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("网络请求失败"));
        driver.current().finish();
        // settle lets the finish and the return to home run before the checks below.
        driver.settle();
        assertEquals(HomeActivity.class, driver.current().getClass());
        assertTrue(driver.view(R.id.iv_home).isEnabled());

        driver.current().onBackPressed();
        // replace drops the app-name prefix, so the check holds whether or not the toast carries
        // it.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast().replace("太医保：", ""));
        assertFalse(driver.current().isFinishing());
    }

    @Test
    public void gotoLoginIntentLogsOutAndOpensLogin() {
        HomeActivity home = (HomeActivity) HomeSteps.toHome(driver, "880100000001", "258147").current();
        // onNewIntent is called directly on the running instance, as if the activity were brought
        // back with this extra.
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("gotoLogin", true));
        driver.settle();
        assertEquals(LoginActivity.class, driver.current().getClass());
        // Because the default is true, the assert passes only if isLogin was written as false.
        assertFalse(AppDriver.app().getSharedPreferences("share_date", Context.MODE_PRIVATE).getBoolean("isLogin", true));
    }

    @Test
    public void gotoBasicVersionIntentOpensBasicMode() {
        HomeActivity home = (HomeActivity) HomeSteps.toHome(driver, "880100000001", "258147").current();
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("gotoBasicVersion", true));
        driver.settle();
        assertEquals(HomeBasicActivity.class, driver.current().getClass());
        // Home finishes itself when it hands over to basic mode.
        assertTrue(home.isFinishing());
    }
}

/*
 * Each test starts a new AppDriver with a reset backend and launches the app, landing on
 * SplashActivity with its consent dialog. One test opens the privacy text from the agreement's
 * second link and then agrees, one declines into basic mode and re-reads the stored choice, and
 * one logs in by card and then checks the client image splash of later launches, with its timer
 * and skip button. UserDataManager.isBasicVersion is static state the tests read and set directly.
 */
package com.nordaria.taiyibao.home.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.basic.HomeBasicActivity;
import com.nordaria.taiyibao.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher on a fresh install: consent dialog, full or basic mode, and the client image of a later start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.launch();
    }

    @Test
    public void privacyLinkShowsTheBackendsText_agreeOpensTheLogin() {
        assertEquals(SplashActivity.class, driver.current().getClass());
        assertFalse("no skip before consent", driver.shows("跳过"));
        TextView text = driver.view(R.id.tv_agreement);
        // The agreement text holds clickable spans; index 1 is the privacy link, as the title
        // checked below confirms.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        driver.settle();
        assertEquals(AgreementWebActivity.class, driver.current().getClass());
        assertEquals("隐私政策", ((TextView) driver.current().findViewById(R.id.tv_title)).getText().toString());
        WebView web = driver.current().findViewById(R.id.web_view);
        // The privacy text is loaded as data and not by URL, so the check reads the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所必需的范围内"));

        driver.current().onBackPressed();
        // Back returns to the splash with the consent dialog still up, and btn_positive agrees.
        driver.settle().click(R.id.btn_positive);
        assertEquals(LoginActivity.class, driver.current().getClass());
        assertEquals(null, AppDriver.topDialog());
        assertTrue(driver.screen(), driver.shows("(请输入手机号)") && driver.shows("获取验证码"));
        assertFalse(UserDataManager.isBasicVersion);
    }

    @Test
    public void declineOpensBasicModeAndIsStored() {
        driver.click(R.id.btn_negative);
        assertEquals(HomeBasicActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("首页") && driver.shows("我的"));
        UserDataManager.isBasicVersion = false;
        // The flag is cleared first so the assert can only pass if initBasicVersion reads the
        // stored choice, not on the value the decline left.
        UserDataManager.initBasicVersion();   // as the next start of the app reads it
        assertTrue(UserDataManager.isBasicVersion);
    }

    /** After a login, the card holder's company image from the backend shows 3 s on the next starts, or until skipped. */
    @Test
    public void clientImageOfTheNextStartsEndsAfter3SecondsOrOnSkip() throws Exception {
        driver.click(R.id.btn_positive);
        driver.click(R.id.login_way_enter).clickText("卡号登录");
        driver.type(R.id.login_username_et, "880100000001").type(R.id.login_pwd_et, "258147");
        ((CheckBox) driver.view(R.id.login_agreement_cb)).setChecked(true);
        // until polls until the user info request has come in, since login ends asynchronously.
        driver.click(R.id.login_now).until("the user info", () -> driver.backend.last("user/get_user_info") != null);
        driver.clickText("不允许");   // the home page's notification prompt

        // finishAffinity closes the whole task, so launch starts from the splash as a cold start
        // would.
        driver.current().finishAffinity();
        driver.settle().launch();
        assertEquals(SplashActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("跳过"));
        // The client image is fetched from the backend's images path on this later launch.
        assertNotNull(driver.backend.last("images/guide_c01.png"));
        assertNotNull(((ImageView) driver.view(R.id.iv_splash)).getDrawable());
        // No tap here: the splash moves on to home by itself when its timer ends.
        driver.until("the 3 s timer", () -> driver.current() instanceof HomeActivity);

        driver.current().finishAffinity();
        driver.settle().launch();
        Activity splash = driver.current();
        driver.click(R.id.tv_pass_client);
        assertEquals(HomeActivity.class, driver.current().getClass());
        // the skipped timer opens no second home screen while the splash is still finishing
        Activity home = driver.current();
        // A real sleep past the 3 s delay; if the skipped timer still fired, another HomeActivity
        // would start and current() would change.
        Thread.sleep(3500);
        assertSame(home, driver.settle().current());
        // as the system does after finish(): the pending timer goes with the page
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(splash);
    }
}

/*
 * Tests the login screen opened the way the program opens it. The cases are the phone and SMS code
 * form, card number and ID number logins, an unactivated card and the carrier one-click page. Each
 * test starts from a reset backend, types and clicks through AppDriver, then reads toasts, dialogs
 * and the requests the backend recorded. assertHome is the shared end check: home opened, the
 * login flags were stored in the "share_date" preferences, and a later request carried the session
 * cookie. The one-click number is cleared after every test because one test sets it on a shared
 * manager.
 */
package com.nordaria.taiyibao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.view.OneKeyLoginActivity;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.login.activate.ActivationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen as the program opens it (one-click first), typed into, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
    }

    @After
    public void tearDown() {
        // OneKeyLoginManager is reached through getInstance, so a number set by one test would
        // carry into the next unless it is cleared here.
        OneKeyLoginManager.getInstance().setStandInNumber(AppDriver.app(), null);
    }

    /** As SplashActivity opens it when no login is stored. */
    private void openLogin() {
        LoginActivity.startOneClick(AppDriver.app());
        // Lets the one-click attempt finish so the phone form is up before anything is typed.
        driver.settle();
    }

    private void tickAgreementAndLogin() {
        // The agreement box must be ticked before logging in; without it the screen only shows a
        // toast, as the form test checks.
        driver.click(R.id.login_agreement_cb).click(R.id.login_now);
    }

    private void assertHome(String cardCode) {
        assertEquals(driver.screen(), HomeActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("首页") && driver.shows("在线购药") && driver.shows("我的"));
        SharedPreferences sp = AppDriver.app().getSharedPreferences("share_date", Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean("isLogin", false));
        assertEquals(cardCode, sp.getString("userCardCode", null));
        // the session the login opened goes with the home screen's requests
        assertTrue(driver.backend.last("user/get_user_info").header("Cookie").startsWith("SESSION="));
    }

    private static String toast() {
        // Drops the app-name prefix so the assertions compare just the message.
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    @Test
    public void phoneAndSmsCodeLogInAndOpenHome() {
        openLogin();
        // the one-click stand-in offers no number: the screen falls back to phone + code
        assertTrue(driver.screen(), driver.shows("(请输入手机号)"));
        driver.type(R.id.login_username_et, "13800000001").click(R.id.login_send_code);
        assertEquals("发送短信成功", toast());
        // Types the code the backend issued for this number, so the test never has to know its
        // value.
        driver.type(R.id.login_pwd_et, driver.backend.sentCode("13800000001"));
        tickAgreementAndLogin();
        assertHome("880100000001");
    }

    @Test
    public void phoneFormRefusesMissingInputAndShowsTheSendError() {
        openLogin();
        // The checks fire before any request is sent: first an empty number, then a seven-digit
        // number, which also keeps the send-code button disabled.
        driver.click(R.id.login_now);
        assertEquals("请输入手机号", toast());
        driver.type(R.id.login_username_et, "1380000");
        assertFalse(driver.view(R.id.login_send_code).isEnabled());
        driver.click(R.id.login_now);
        assertEquals("请输入正确的手机号", toast());
        // A well-formed number with no card bound to it brings the backend's error back as a
        // toast.
        driver.type(R.id.login_username_et, "13900000009").click(R.id.login_send_code);
        assertEquals("该手机号未绑定太医保卡", toast());
        driver.type(R.id.login_pwd_et, "123456").click(R.id.login_now);
        assertEquals("请先勾选同意隐私政策和用户协议", toast());
        // Nothing reached the login endpoint, because the agreement box stayed unticked.
        assertEquals(null, driver.backend.last("auth/newLogin"));
    }

    @Test
    public void cardNumberAndPasswordLogInEncrypted() {
        openLogin();
        driver.click(R.id.login_way_enter).clickText("卡号登录");
        driver.type(R.id.login_username_et, "880100000001").type(R.id.login_pwd_et, "258147");
        tickAgreementAndLogin();
        assertHome("880100000001");
        // the card number and password go out encrypted, never as typed
        String body = driver.backend.last("auth/newLogin").body;
        assertTrue(body, body.contains("\"loginUser\":\"ODgwMTAwMDAwMDAx\""));
        assertFalse(body, body.contains("258147"));
    }

    @Test
    public void idNumberLoginShowsAWrongPasswordsMessageThenLogsIn() {
        openLogin();
        driver.click(R.id.login_way_enter).clickText("证件号登录");
        driver.type(R.id.login_username_et, "110101198805061235").type(R.id.login_pwd_et, "111111");
        tickAgreementAndLogin();
        assertTrue(driver.screen(), driver.shows("账号或密码错误"));
        driver.clickText("确定");
        assertEquals(LoginActivity.class, driver.current().getClass());

        driver.type(R.id.login_pwd_et, "258147").click(R.id.login_now);
        // Two requests went out: the one refused for the wrong password and the retry that logs
        // in.
        assertEquals(2, driver.backend.received().stream().filter(r -> r.path.endsWith("auth/loginByCert")).count());
        assertHome("880100000001");
    }

    @Test
    public void unactivatedCardOpensActivation() {
        openLogin();
        driver.click(R.id.login_way_enter).clickText("卡号登录");
        // This card is not activated, so the login leads to the activation prompt instead of home.
        driver.type(R.id.login_username_et, "880100000002").type(R.id.login_pwd_et, "147258");
        tickAgreementAndLogin();
        assertTrue(driver.screen(), driver.shows("请先完成激活"));
        driver.clickText("去激活");
        assertEquals(ActivationActivity.class, driver.current().getClass());
    }

    @Test
    public void oneClickWithACarrierNumberLogsIn() {
        OneKeyLoginManager.getInstance().setStandInNumber(AppDriver.app(), "13800000001");
        // as the basic mode's "mine" tab opens it: one-click, agreement asked first
        LoginActivity.Companion.startOneClickShowPrivacy(AppDriver.app());
        // Waits until the one-click activity is on top with its agreement dialog showing, before
        // accepting it.
        driver.until("the one-click page", () -> driver.current() instanceof OneKeyLoginActivity
                && AppDriver.topDialog() != null);
        driver.click(R.id.btn_positive);
        assertTrue(driver.screen(), driver.shows("138****0001"));
        driver.clickText("本机号码一键登录");
        // The one-click login's token is the number set on the manager above.
        assertEquals("13800000001", driver.backend.last("auth/oneClick/login").json().get("token").getAsString());
        assertHome("880100000001");
    }
}

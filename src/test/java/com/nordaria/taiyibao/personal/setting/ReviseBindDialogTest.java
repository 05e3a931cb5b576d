/*
 * Checks that a user whose stored mobile is the placeholder number is asked to bind a new one, and
 * that a correct code replaces it in the backend. The backend's user record is edited before
 * launch. The test then logs in by card number, taps the claims entry on the home tab and drives
 * the bind dialog, first with a wrong code and then with the one the backend sent.
 */
package com.nordaria.taiyibao.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A user whose stored mobile is the placeholder is asked, on the home tab's claims entry, to bind a real one. */
@RunWith(RobolectricTestRunner.class)
public class ReviseBindDialogTest {

    @Test
    public void placeholderMobileIsReplacedWithTheBoundOne() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        // This is set before login so that the app loads the placeholder mobile with the user.
        driver.backend.user("880100000001").getAsJsonObject("person").addProperty("personMobile1", "11111111111");
        driver.launch().click(R.id.btn_positive).click(R.id.login_way_enter).clickText("卡号登录");
        driver.type(R.id.login_username_et, "880100000001").type(R.id.login_pwd_et, "258147");
        ((CheckBox) driver.view(R.id.login_agreement_cb)).setChecked(true);
        // Answering the prompt shown after login with 不允许 leaves the home tab free for the next
        // tap.
        driver.click(R.id.login_now).clickText("不允许");

        driver.clickText("拍照理赔");
        assertTrue(driver.screen(), AppDriver.topDialog() instanceof ReviseBindDialog);
        driver.type(R.id.phone_et, "13900000009").click(R.id.send_code);
        driver.type(R.id.code_et, "000000").click(R.id.submit_next);
        // Toast texts carry the app's prefix, which is stripped before comparing.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast().replace("太医保：", ""));
        // sentCode returns the code the backend recorded for that number, so the test needs no
        // fixed code.
        driver.type(R.id.code_et, driver.backend.sentCode("13900000009")).click(R.id.submit_next);
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast().replace("太医保：", ""));
        assertEquals("13900000009", driver.backend.user("880100000001").getAsJsonObject("person").get("personMobile1").getAsString());
    }
}

package com.nordaria.taiyibao.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.PayWebApi;

/**
 * The pay code as the home grid opens it: the stand-in's code drawn as QR and bar code; a cashier's scan
 * reaches the app by push and asks for the password; the result page follows the second push.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCodeActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        // the home screen turns push on once notifications are allowed
        App.initGetui();
        driver.settle();
    }

    private String openPayCode() {
        driver.start(new Intent(AppDriver.app(), PayCodeActivity.class));
        TextView code = driver.view(R.id.pay_code_tv);
        driver.until("the pay code", () -> code.getText().length() > 0);
        return code.getText().toString().replace(" ", "");
    }

    /** The push service carries the stand-in's messages for this install to the app. */
    private void deliverPushes() {
        String cid = PushManager.getInstance().getClientid(AppDriver.app());
        for (String payload : PayWebApi.takePushes(driver.backend, cid)) {
            PushManager.getInstance().receiveStandInMessage(payload.getBytes());
        }
        driver.settle();
    }

    private void typePassword(String digits) {
        int[] keys = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9};
        for (char c : digits.toCharArray()) driver.click(keys[c - '0']);
    }

    @Test
    public void scannedCodeAsksForThePasswordAndShowsTheResult() {
        String code = openPayCode();
        assertEquals(PushManager.getInstance().getClientid(AppDriver.app()),
                driver.backend.last("user/createOrderCaptcha").param("cid"));
        assertNotNull(((ImageView) driver.view(R.id.iv_qrcode)).getDrawable());
        assertNotNull(((ImageView) driver.view(R.id.iv_barcode)).getDrawable());
        assertNotNull(((Toolbar) driver.view(R.id.toolbar)).getNavigationIcon());
        // the hotline row: its words, and a tap fills the dialer
        assertTrue(driver.screen(), driver.shows("服务热线：400-555-0100"));
        driver.view(R.id.pay_code_tel).performClick();
        assertEquals("tel:400-555-0100", shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());

        PayWebApi.scan(driver.backend, code, "58.00", "示例大药房");
        deliverPushes();
        // the six-digit keyboard, with no text field under it
        assertFalse(driver.screen(), driver.screen().contains("[field]"));
        // a wrong password: its message, and the keyboard again
        typePassword("111111");
        assertEquals("支付密码错误，请重新输入", ShadowToast.getTextOfLatestToast().replace("太医保：", ""));
        assertNotNull(AppDriver.topDialog());

        typePassword("258147");
        assertEquals("258147", driver.backend.last("user/PaymentCheckPassword").param("password"));
        assertEquals(code, driver.backend.last("user/PaymentCheckPassword").param("captcha"));
        deliverPushes();
        assertTrue(driver.screen(), driver.shows("支付授权成功") && driver.shows("58.00") && driver.shows("示例大药房"));
        assertEquals(3142.5, driver.backend.user("880100000001").get("balance").getAsDouble(), 0.001);

        driver.click(R.id.bt_complete);
        assertTrue(driver.current().isFinishing());
    }

    @Test
    public void amountOverTheBalanceShowsTheGrantFailure() {
        PayWebApi.scan(driver.backend, openPayCode(), "5000.00", "示例医院");
        deliverPushes();
        typePassword("258147");
        deliverPushes();
        assertTrue(driver.screen(), driver.shows("支付授权失败") && driver.shows("5000.00"));
        assertEquals(3200.5, driver.backend.user("880100000001").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void cardWithoutBalanceShowsTheStandInMessage() {
        driver.backend.user("880100000001").addProperty("balance", 0);
        driver.start(new Intent(AppDriver.app(), PayCodeActivity.class));
        assertTrue(driver.screen(), driver.shows("卡内余额不足，暂不能使用直付码"));
        // money on the card again: a refresh shows the code and no longer the message
        driver.backend.user("880100000001").addProperty("balance", 10);
        driver.clickText("刷新");
        assertTrue(driver.screen(), ((TextView) driver.view(R.id.pay_code_tv)).getText().length() > 0
                && !driver.shows("卡内余额不足"));
    }
}

/*
 * Tests password reset, reached from the login screen's forgot-password link, on its two tabs: ID
 * number with name, and mobile with an SMS code. Both tabs sit in one pager and share field ids.
 * The helpers therefore search within a page found through a field that only that page has, and
 * they settle after each change. Tests check the order of local validation, the weak-password
 * dialog and the code check. They also check that a successful reset lets the card log in with the
 * new password and refuses the old one.
 */
package com.nordaria.taiyibao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.bean.LoginBean;
import com.nordaria.taiyibao.net.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Password reset, reached from the login screen's "忘记密码" as the program reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    /**
     * MOBILE belongs to CARD's user, since a reset by phone changes CARD's stored password.
     */
    private static final String CARD = "880100000001", OLD = "258147", MOBILE = "13800000001";

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        LoginActivity.startOneClick(AppDriver.app());   // as the splash does; one-click falls back to the form
        driver.settle().click(R.id.login_way_forget_pwd);
        assertEquals(ResetPwdActivity.class, driver.current().getClass());
    }

    /** The page of the pager (0 ID number, 1 mobile) that holds this field. */
    private View page(int position) {
        // et_user_name exists only on page 0 and et_mobile only on page 1, so their parents give
        // each page to search. A plain lookup of a shared id such as et_new_pwd could hit the
        // wrong page.
        return (View) driver.view(position == 0 ? R.id.et_user_name : R.id.et_mobile).getParent();
    }

    /**
     * Returns this so several fields can be filled in one chain.
     */
    private ResetPwdActivityTest type(int position, int id, String text) {
        ((EditText) page(position).findViewById(id)).setText(text);
        driver.settle();
        return this;
    }

    private void mobileTab() {
        TabLayout tabs = driver.view(R.id.tab_reset_pwd);
        // Tapping the tab's own view switches the pager, and settling lets the page change finish.
        tabs.getTabAt(1).view.performClick();
        driver.settle();
    }

    private void sendCode() {
        page(1).findViewById(R.id.bt_send_msg).performClick();
        driver.settle();
    }

    private void next() {
        driver.clickText("下一步");
    }

    /**
     * Keeps the "太医保：" prefix, unlike the login tests' helper, so the expected texts here include
     * it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private boolean succeeded() {
        return driver.view(R.id.ll_success).getVisibility() == View.VISIBLE;
    }

    @Test
    public void idNumberTabSetsTheNewPasswordForLogin() {
        assertTrue(driver.screen(), driver.shows("证件号找回") && driver.shows("手机找回"));
        type(0, R.id.et_user_name, "张明").type(0, R.id.et_id_code, "110101198805061235")
                .type(0, R.id.et_new_pwd, "135790").type(0, R.id.et_new_pwd_second, "135790");
        next();
        assertTrue(driver.screen(), succeeded());
        // The name goes out as a query parameter of the reset request.
        assertEquals("张明", driver.backend.last("user/resetPassword").query.get("userName"));

        driver.clickText("完成");
        assertEquals(LoginActivity.class, driver.current().getClass());
        assertEquals(CARD, ((LoginBean) driver.login(CARD, "135790")).cardCode);
        // The old password is refused afterwards, so the reset replaced it.
        assertEquals("账号或密码错误", ((ApiException) driver.login(CARD, OLD)).getErrorMessage());
    }

    @Test
    public void mobileTabTakesTheIssuedCodeAndRefusesAWrongOne() {
        mobileTab();
        type(1, R.id.et_mobile, MOBILE);
        sendCode();
        String code = driver.backend.sentCode(MOBILE);
        assertNotNull(code);
        TextView send = page(1).findViewById(R.id.bt_send_msg);
        // While it counts down, the send button cannot be pressed again.
        assertFalse("counting down: " + send.getText(), send.isClickable());

        // Picks a code sure to differ from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(1, R.id.et_capture, code.equals("000000") ? "111111" : "000000")
                .type(1, R.id.et_new_pwd, "135790").type(1, R.id.et_new_pwd_second, "135790");
        next();
        assertEquals("太医保：验证码错误", toast());
        assertFalse(succeeded());

        type(1, R.id.et_capture, code);
        next();
        assertTrue(driver.screen(), succeeded());
        assertEquals("135790", driver.backend.user(CARD).get("password").getAsString());
    }

    @Test
    public void eachFieldIsCheckedBeforeAnythingIsSent() {
        // Fields are checked in order, with one toast each: name, a fourteen-digit ID number, a
        // five-digit password, then two passwords that differ.
        next();
        assertEquals("太医保：请输入姓名", toast());
        type(0, R.id.et_user_name, "张明").type(0, R.id.et_id_code, "11010119880506");
        next();
        assertEquals("太医保：请输入正确的身份证号", toast());
        type(0, R.id.et_id_code, "110101198805061235").type(0, R.id.et_new_pwd, "13579");
        next();
        assertEquals("太医保：请输入6位数字密码", toast());
        type(0, R.id.et_new_pwd, "135790").type(0, R.id.et_new_pwd_second, "135791");
        next();
        assertEquals("太医保：两次密码不一致", toast());

        mobileTab();
        // Ten digits, so both send-code and next refuse the number.
        type(1, R.id.et_mobile, "1380000000");
        sendCode();
        assertEquals("太医保：请输入有效的手机号", toast());
        next();
        assertEquals("太医保：请输入正确的电话号码", toast());
        type(1, R.id.et_mobile, MOBILE);
        next();
        assertEquals("太医保：请输入验证码", toast());
        // None of the refusals sent a request.
        assertNull(driver.backend.last("captcha/sendCapthaWithoutValidate"));
        assertNull(driver.backend.last("user/resetPassword"));
    }

    @Test
    public void weakPasswordIsRefusedWithTheSafetyDialogThatClearsIt() {
        type(0, R.id.et_user_name, "张明").type(0, R.id.et_id_code, "110101198805061235")
                .type(0, R.id.et_new_pwd, "061235").type(0, R.id.et_new_pwd_second, "061235");
        next();
        assertTrue(driver.screen(), driver.shows("安全提示"));
        driver.clickText("我知道了");
        // Dismissing the dialog empties the new-password field.
        assertEquals("", ((TextView) page(0).findViewById(R.id.et_new_pwd)).getText().toString());

        // on the mobile tab the ID number comes from the user the phone number belongs to
        mobileTab();
        type(1, R.id.et_mobile, MOBILE);
        sendCode();
        type(1, R.id.et_capture, driver.backend.sentCode(MOBILE))
                .type(1, R.id.et_new_pwd, "198805").type(1, R.id.et_new_pwd_second, "198805");
        next();
        assertTrue(driver.screen(), driver.shows("安全提示"));
        assertNull(driver.backend.last("user/resetPassword"));
        // The stored password is still OLD, because no reset request was sent.
        assertEquals(OLD, driver.backend.user(CARD).get("password").getAsString());
    }
}

package com.galmenix.android.sdk.module.drug.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.home.HomeAct;
import com.galmenix.android.sdk.module.home.HomeActTest;
import com.galmenix.android.sdk.module.realname.widget.RealNameDialog;
import com.google.gson.Gson;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/**
 * The home's real-name banner opens the real-name form; the typed name and ID number are
 * checked, compared with the user's sex and age, confirmed and saved by the stand-in, and the
 * banner goes. The same form as a bottom dialog saves for a call.
 */
@RunWith(RobolectricTestRunner.class)
public class RealUserActTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = HomeActTest.openAgreedHome();
    }

    @Test
    public void bannerTakesTheNameAndIdNumberToTheStandIn() {
        driver.click(R.id.hh_real_name_tips);
        assertEquals(RealUserAct.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("张明 | 男 | 38岁"));
        assertEquals("实名认证", driver.<Toolbar>view(R.id.toolbar).getTitle().toString());
        // The name is emptied first, so the name check is seen before any check of the ID number.
        driver.type(R.id.et_hh_real_name, "").click(R.id.submit_btn);
        assertTrue(driver.shows("请输入真实姓名"));
        driver.type(R.id.et_hh_real_name, "张明").click(R.id.submit_btn);
        assertTrue(driver.shows("请输入身份证号"));
        // This number has 17 digits and is refused, while the 18-digit number typed next passes
        // the form's check.
        driver.type(R.id.et_hh_card_no, "11010119880506003").click(R.id.submit_btn);
        assertTrue(driver.shows("身份证信息有误"));

        driver.type(R.id.et_hh_card_no, "110101198805060031").click(R.id.submit_btn);
        // A valid form only opens a confirm dialog; nothing is saved until its confirm button is
        // clicked.
        assertTrue(driver.shows("实名信息提交后不可修改"));
        driver.clickText("去认证");
        Backend.Received saved = driver.backend.last("hhsdk/user/saveIdCard");
        // The three parameters are joined into one string, so a single assertion checks the name,
        // the number and the "home" scene together.
        assertEquals("张明 110101198805060031 home", saved.param("name") + " " + saved.param("idCard")
                + " " + saved.param("scene"));
        assertEquals(HomeAct.class, driver.current().getClass());
        // The home is opened again, so the banner reflects the saved state, and the real-name
        // prompt no longer shows.
        HomeActTest.openHome(driver);
        assertFalse(driver.shows("请完成实名认证"));
    }

    @Test
    public void aNumberNotTheUsersIsQueriedThenRefusedOrSavedAskingForAGuardian() {
        driver.click(R.id.hh_real_name_tips);
        // 李芳's number: a woman born 1992, not the account holder (a man born 1988)
        driver.type(R.id.et_hh_card_no, "110101199211150028").click(R.id.submit_btn);
        // A number that does not match the user's sex and age raises a mismatch dialog, which
        // offers re-entry or continuing.
        assertTrue(driver.shows("实名信息不匹配"));
        driver.clickText("重新填写");
        // Choosing re-entry closes the dialog without reaching the confirm step.
        assertFalse(driver.shows("实名信息提交后不可修改"));
        driver.click(R.id.submit_btn).clickText("继续提交");
        driver.clickText("去认证");
        assertTrue(driver.shows("该身份证号已被家庭其他成员使用"));
        assertEquals(RealUserAct.class, driver.current().getClass());

        // a child's number (born 2022) is saved, then a guardian is asked for
        driver.type(R.id.et_hh_card_no, "110101202201010019").click(R.id.submit_btn).clickText("继续提交");
        driver.clickText("去认证");
        assertEquals("110101202201010019", driver.backend.last("hhsdk/user/saveIdCard").param("idCard"));
        // The child's number is saved first, and only then the guardian notice appears; dismissing
        // it returns to the home.
        assertTrue(driver.shows("未满7周岁需监护人认证"));
        driver.clickText("我知道了");
        assertEquals(HomeAct.class, driver.current().getClass());
    }

    @Test
    public void theBottomDialogSavesTheRealNameForACall() {
        // Gson builds the user from JSON, so its fields are set as the JSON names them, without a
        // constructor.
        HHUserPro user = new Gson().fromJson("{\"uuid\":100001,\"userToken\":\"u-token-1\",\"name\":\"张明\","
                + "\"sex\":\"男\",\"birthday\":578851200000,\"phoneNum\":\"13800000001\"}", HHUserPro.class);
        // heard records the listener's callbacks in order, so a list holding only "saved" shows
        // that onCancel did not also fire.
        List<String> heard = new ArrayList<>();
        RealNameDialog dialog = RealNameDialog.alert(driver.current(), user, new RealNameDialog.RealNameDialogListener() {
            @Override
            public void onSuccess() {
                heard.add("saved");
            }

            @Override
            public void onCancel() {
                heard.add("closed");
            }
        });
        // The dialog has its own submit button, hh_submit_btn, separate from the screen's
        // submit_btn.
        driver.settle().type(R.id.et_hh_card_no, "110101198805060031").click(R.id.hh_submit_btn).clickText("去认证");
        Backend.Received saved = driver.backend.last("hhsdk/user/saveIdCard");
        // In the dialog, the member's token and the "call" scene are sent instead of the "home"
        // scene.
        assertEquals("u-token-1 call", saved.param("memberUserToken") + " " + saved.param("scene"));
        assertEquals(Arrays.asList("saved"), heard);
        assertFalse(dialog.isShowing());
    }
}

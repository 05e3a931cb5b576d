package com.nordaria.taiyibao.home.userupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.HomeSteps;
import com.nordaria.taiyibao.login.bean.LoginBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.HomeApi;

/** The stand-in asks for a new password at the home visit: the password step checks, saves, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoUpdateActivityTest {

    @After
    public void tearDown() {
        DialogManager.get().clear();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    @Test
    public void forcedPasswordUpdateChecksTheFieldsAndTheNewPasswordLogsIn() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeApi.askUpdate(driver.backend, "880100000001", 1, "3");
        HomeSteps.toHome(driver, "880100000001", "258147");
        assertEquals(UserInfoUpdateActivity.class, driver.current().getClass());
        // the home screen's notification prompt, under this page
        driver.clickText("不允许");

        driver.type(R.id.update_pwd_old_et, "258147").type(R.id.update_pwd_new_et, "12ab").click(R.id.update_pwd_ok);
        assertEquals("密码只能为6位数字", toast());
        driver.type(R.id.update_pwd_new_et, "258147").click(R.id.update_pwd_ok);
        assertEquals("新密码不能与原密码相同", toast());
        driver.type(R.id.update_pwd_new_et, "135790").type(R.id.update_pwd_verify_et, "135791").click(R.id.update_pwd_ok);
        assertEquals("两次密码必须一致", toast());
        driver.type(R.id.update_pwd_verify_et, "135790").click(R.id.update_pwd_ok);
        assertEquals("修改成功", toast());
        assertEquals(HomeActivity.class, driver.current().getClass());
        assertEquals("135790", driver.backend.last("user/update/force/message").json().get("newPassword").getAsString());
        assertTrue(driver.login("880100000001", "135790") instanceof LoginBean);
    }
}

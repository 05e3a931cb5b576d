/*
 * Opens settings from the mine tab and covers each of its rows: avatar upload, logout, password
 * change, mobile rebinding, about and agreement pages, account cancelling, and the privacy and
 * message-switch screens. setUp resets the backend, grants storage read, logs in and asserts
 * UserInfoActivity is on top, so each test starts from settings. Checks read toasts through
 * toast(), which strips the app prefix, and the backend's recorded requests and stored user
 * record. press clicks a view while it is marked pressed, so the message switches see the state a
 * finger's tap leaves.
 */
package com.nordaria.taiyibao.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.nordaria.imagepicker.PickerProxyActivity;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.login.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** Settings, opened from the mine tab: avatar, logout, password, mobile and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        // Storage read is granted before any screen asks for it, so the gallery pick can read the
        // picked file.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        driver.loginToHome("13800000001").click(R.id.ll_mine).click(R.id.fragment_mine_avatar);
        assertEquals(UserInfoActivity.class, driver.current().getClass());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        // The masked mobile shows only the first three and last four digits.
        assertTrue(driver.screen(), driver.shows("138****0001"));
        driver.click(R.id.rl_revise_avatar).click(R.id.dialog_choose_photo_from_photo);
        // The picker's proxy screen is kept because it is the activity that receives the gallery's
        // result.
        Activity proxy = driver.current();
        assertTrue(proxy instanceof PickerProxyActivity);
        // A 64×64 magenta JPEG written to the cache dir serves as the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File file = new File(AppDriver.app().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery intent the proxy started for a result is answered with RESULT_OK and the
        // file's URI, as a picked photo would be.
        Intent gallery = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // This waits until a user-info request carrying a Cookie arrives after the latest avatar
        // upload; comparing the two list indexes enforces that order.
        driver.until("the avatar upload and the refreshed user", () -> driver.backend.received().stream()
                .anyMatch(r -> r.path.endsWith("user/get_user_info") && r.header("Cookie") != null
                        && driver.backend.last("user/uploadUserImage") != null
                        && driver.backend.received().indexOf(r) > driver.backend.received().indexOf(driver.backend.last("user/uploadUserImage"))));

        assertTrue(driver.backend.last("user/uploadUserImage").body.contains("filename="));
        // ImageIO decoding the stored bytes proves a real image was kept under the user's avatar
        // name.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(driver.backend.upload("images/avatar_880100000001.jpg"))));
        assertEquals(UserInfoActivity.class, driver.current().getClass());
        assertNotNull(((ImageView) driver.view(R.id.iv_avatar)).getDrawable());
    }

    @Test
    public void logoutOpensTheLoginScreen() {
        assertTrue(driver.screen(), driver.shows("[button] 退出登录"));
        driver.clickToRunning(R.id.bt_logout);
        assertEquals(LoginActivity.class, driver.current().getClass());
        // The default is true, so this passes only when isLogin was actually stored as false.
        assertFalse(AppDriver.app().getSharedPreferences("share_date", Context.MODE_PRIVATE).getBoolean("isLogin", true));
        assertNotNull(driver.backend.last("auth/user_logout"));
    }

    @Test
    public void changedPasswordLogsIn_wrongOldOrMismatchIsRefused() {
        driver.click(R.id.settings_update_password_tv);
        assertEquals(RevisePwdActivity.class, driver.current().getClass());
        driver.clickText("确定");
        assertEquals("原密码不能为空", toast());
        // The old password is right here, so only the mismatch between the new and confirm fields
        // is refused.
        driver.type(R.id.et_old_pwd, "258147").type(R.id.et_new_pwd, "135790").type(R.id.et_verify_pwd, "135791").clickText("确定");
        assertEquals("两次密码必须一致", toast());
        // Only the old and confirm fields are retyped; the new field keeps 135790, so the two now
        // match and only the wrong old password is refused.
        driver.type(R.id.et_old_pwd, "111111").type(R.id.et_verify_pwd, "135790").clickText("确定");
        assertEquals("原密码错误", toast());

        driver.type(R.id.et_old_pwd, "258147").clickText("确定");
        assertEquals("密码修改成功，请重新登录", toast());
        assertEquals(UserInfoActivity.class, driver.current().getClass());
        // Logging in with the new password succeeds, which shows the change was stored in the
        // backend.
        assertTrue(driver.login("880100000001", "135790") instanceof LoginBean);
    }

    @Test
    public void newMobileIsBoundWithItsCode_wrongCodeIsRefused() {
        driver.click(R.id.settings_update_phone_ll);
        assertEquals(ReviseTelActivity.class, driver.current().getClass());
        // A 7-digit number is refused before any code is sent.
        driver.type(R.id.et_tel_num, "1390000").click(R.id.tv_sendMsg);
        assertEquals("请输入正确的手机号", toast());
        driver.type(R.id.et_tel_num, "13900000009").click(R.id.tv_sendMsg);
        assertEquals("发送成功", toast());
        driver.type(R.id.et_authcode, "000000").click(R.id.bt_commit);
        assertEquals("验证码错误", toast());

        driver.type(R.id.et_authcode, driver.backend.sentCode("13900000009")).click(R.id.bt_commit);
        assertEquals("提交成功", toast());
        assertEquals(UserInfoActivity.class, driver.current().getClass());
        // The backend's user record now holds the rebound mobile.
        assertEquals("13900000009", driver.backend.user("880100000001").getAsJsonObject("person").get("personMobile1").getAsString());
    }

    @Test
    public void aboutAndAgreementRowsOpenTheirPages() {
        driver.click(R.id.settings_about_tv);
        assertEquals(VersionActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("当前已是最新版本"));
        driver.click(R.id.user_agreement_tv);
        assertEquals(AgreementWebActivity.class, driver.current().getClass());
        // The agreement page's request names its kind in agreementType: 4 for this row, and 20 for
        // the third-party list row below.
        assertEquals("4", driver.backend.last("agreement/queryAgreement").param("agreementType"));
        // This finishes the agreement page, and then, after settling, the about screen, so
        // settings is on top for the next row.
        driver.current().finish();
        driver.settle().current().finish();

        driver.settle().click(R.id.user_third_collect_list);
        assertEquals("20", driver.backend.last("agreement/queryAgreement").param("agreementType"));
    }

    @Test
    public void accountCancelIsSubmittedForReview() {
        driver.click(R.id.settings_safe_tv);
        assertEquals(AccountSafeActivity.class, driver.current().getClass());
        driver.click(R.id.cancel_account).click(R.id.account_cancel_btn);
        assertTrue(driver.screen(), driver.shows("提交成功，通过审核后将为您注销账号"));
        assertNotNull(driver.backend.last("tpa/cancelClaims"));
    }

    /** A finger's tap: the view is pressed while it is clicked. */
    private void press(int id) {
        android.view.View v = driver.view(id);
        // The pressed state is kept around the click, so code that checks isPressed during the
        // click treats it as a tap.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        driver.settle();
    }

    @Test
    public void privacyOpensSystemPermissions_messageSwitchIsSaved() {
        // Camera is granted so that its row reads as authorized.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        driver.click(R.id.settings_privacy_manager_tv);
        assertEquals(PrivacyManagerActivity.class, driver.current().getClass());
        driver.click(R.id.system_privacy_title_layout);
        assertEquals(SystemPermissionSettingActivity.class, driver.current().getClass());
        // the title bar on top, each row's name over its status and note
        assertTrue(driver.screen(), driver.shows(AppDriver.app().getString(R.string.system_permission_title) + "\n  位置信息")
                && driver.shows("相机权限\n  已授权\n  进行拍照"));
        // the way back: the bar's back arrow and the 返回 button, which closes the screen
        assertNotNull(((androidx.appcompat.widget.Toolbar) driver.view(R.id.toolbar)).getNavigationIcon());
        assertTrue(driver.screen(), driver.shows("[button] 返回"));
        driver.clickText("返回");
        assertEquals(PrivacyManagerActivity.class, driver.current().getClass());
        driver.settle().click(R.id.personal_protocol_tv);
        assertEquals("19", driver.backend.last("agreement/queryAgreement").param("agreementType"));
        // The policy page's content arrives through loadDataWithBaseURL, so the loaded data is
        // searched for its title.
        assertTrue(shadowOf((WebView) driver.view(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("个人信息保护政策"));
        driver.current().finish();
        driver.settle().current().finish();

        driver.settle().click(R.id.settings_message_notify_tv);
        assertEquals(MessageSettingActivity.class, driver.current().getClass());
        // the main switch is off on a fresh install: the record notices are switched off on the stand-in too
        assertTrue(driver.screen(), driver.shows("[checkbox [ ]] 理赔进度通知"));
        // Before any tap, the backend's record already holds 0 for the record notices.
        assertEquals(0, driver.backend.user("880100000001").getAsJsonObject("messageSwitch").get("messageTpa").getAsInt());
        // The main switch goes on first; the record switch is tapped only after it.
        press(R.id.msg_setting_app_cb);
        press(R.id.msg_setting_record_cb);
        assertTrue(driver.screen(), driver.shows("[checkbox [x]] 理赔进度通知"));
        // The update request's JSON body carries messageTpa 1, and the backend stores that value.
        assertEquals(1, driver.backend.last("message/switch/update").json().get("messageTpa").getAsInt());
        assertEquals(1, driver.backend.user("880100000001").getAsJsonObject("messageSwitch").get("messageTpa").getAsInt());
    }
}

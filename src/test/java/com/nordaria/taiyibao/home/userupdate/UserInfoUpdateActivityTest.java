/*
 * Drives the forced update flow that HomeApi.askUpdate sets up on driver.backend for a card, which
 * puts UserInfoUpdateActivity over the home screen right after login. One test checks the password
 * step's messages in the order its checks run and then logs in with the new password. The other
 * walks the agreement, signature, ID photo and password steps and checks the values sent in
 * user/update/force/message. pickPhoto answers the image picker's gallery request with a generated
 * JPEG.
 */
package com.nordaria.taiyibao.home.userupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.nordaria.imagepicker.PickerProxyActivity;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.HomeSteps;
import com.nordaria.taiyibao.insure.InsuranceDriver;
import com.nordaria.taiyibao.login.bean.LoginBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.HomeApi;

/** The stand-in asks for a new password at the home visit: the password step checks, saves, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoUpdateActivityTest {

    @After
    public void tearDown() {
        // Clears the dialogs the flow leaves, such as the home screen's prompts, so none carries
        // into the next test.
        DialogManager.get().clear();
    }

    /**
     * The app prefixes its toasts with 太医保：, and stripping it leaves the message the checks
     * compare.
     */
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

        // 12ab fails the six-digit rule while the verify field is still empty, so format is
        // checked before the match.
        driver.type(R.id.update_pwd_old_et, "258147").type(R.id.update_pwd_new_et, "12ab").click(R.id.update_pwd_ok);
        assertEquals("密码只能为6位数字", toast());
        // 258147 is six digits but equals the old password, so the sameness check comes next.
        driver.type(R.id.update_pwd_new_et, "258147").click(R.id.update_pwd_ok);
        assertEquals("新密码不能与原密码相同", toast());
        // The two new entries differ in one digit, reaching the last check.
        driver.type(R.id.update_pwd_new_et, "135790").type(R.id.update_pwd_verify_et, "135791").click(R.id.update_pwd_ok);
        assertEquals("两次密码必须一致", toast());
        driver.type(R.id.update_pwd_verify_et, "135790").click(R.id.update_pwd_ok);
        assertEquals("修改成功", toast());
        assertEquals(HomeActivity.class, driver.current().getClass());
        // The new password goes in the JSON body as newPassword.
        assertEquals("135790", driver.backend.last("user/update/force/message").json().get("newPassword").getAsString());
        // Logging in again with the new password returns a LoginBean, so the backend kept it.
        assertTrue(driver.login("880100000001", "135790") instanceof LoginBean);
    }

    /** A photo of one side of the ID card, picked from the gallery. */
    private static void pickPhoto(AppDriver driver, int side, String name) throws Exception {
        driver.click(side).click(R.id.dialog_choose_photo_from_photo);
        Activity proxy = driver.current();
        assertTrue(proxy instanceof PickerProxyActivity);
        // A small light-grey bitmap written as a JPEG into the cache directory serves as the
        // picked picture; its size and colour play no part in the checks.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        File file = new File(AppDriver.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's proxy activity started the gallery for a result; that request is answered
        // with RESULT_OK and the file's URI, as a gallery would.
        Intent gallery = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        driver.settle();
    }

    @Test
    public void agreementSignedThenCertificateAndPassword_allReachTheStandIn() throws Exception {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        // Storage read permission is granted up front for the gallery picks on the certificate
        // step.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeApi.askUpdate(driver.backend, "880100000001", 1, "4", "1", "3");
        HomeSteps.toHome(driver, "880100000001", "258147");
        assertEquals(UserInfoUpdateActivity.class, driver.current().getClass());
        driver.clickText("不允许");

        // the agreement page, read to its end (the host's WebView loads no page: its end is reported as a device's would be)
        WebView page = driver.view(R.id.sign_apply_webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("激活须知"));
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        // idleFor moves the main looper's clock on by one second, and until then waits for the
        // next button to be enabled by the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        driver.until("the countdown", () -> driver.view(R.id.sign_apply_next).isEnabled());
        assertTrue(driver.screen(), driver.shows("同意协议并去签字"));
        driver.click(R.id.sign_apply_next);
        assertTrue(driver.screen(), driver.shows("请正楷书写您的姓名"));
        // One stroke on the pad; the signature key checked among the uploads below comes from this
        // step.
        InsuranceDriver.sign(driver, R.id.view_sign_land_free_draw_view);
        driver.click(R.id.view_sign_land_done_tv);

        // the certificate page: both sides from the gallery, OCR by the stand-in
        assertTrue(driver.screen(), driver.shows("上传证件信息"));
        pickPhoto(driver, R.id.upload_idcard_head_ll, "head.jpg");
        pickPhoto(driver, R.id.upload_idcard_national_ll, "national.jpg");
        driver.click(R.id.bt_upload_idcard_next);

        driver.type(R.id.update_pwd_old_et, "258147").type(R.id.update_pwd_new_et, "135790")
                .type(R.id.update_pwd_verify_et, "135790").click(R.id.update_pwd_ok);
        assertEquals("修改成功", toast());
        JsonObject sent = driver.backend.last("user/update/force/message").json();
        String signature = sent.get("signature").getAsString();
        // The signature key starts with signImage/ and the card number, and the backend holds an
        // upload under it.
        assertTrue(signature, signature.startsWith("signImage/880100000001/") && driver.backend.upload(signature) != null);
        assertEquals("signAgreement/880100000001/21.html", sent.get("signatureMarked").getAsString());
        // the two photos, each kept by the stand-in under the key its OCR answered
        String head = sent.get("personCertBack").getAsString(), national = sent.get("personCertFront").getAsString();
        // The head side is sent as personCertBack and the emblem side as personCertFront; the two
        // keys must differ and each must have an upload.
        assertTrue(head + " " + national, !head.equals(national) && driver.backend.upload(head) != null && driver.backend.upload(national) != null);
        // The end date sent comes from the OCR answer for the photos; the test types no date.
        assertEquals("2036-05-06", sent.get("endTime").getAsString());
        assertEquals("135790", sent.get("newPassword").getAsString());
    }
}

/*
 * Opens VerifySelfActivity directly with the extras its start method builds, then walks its three
 * ways against AppDriver's backend: the phone code, the manual audit with uploaded photos, and the
 * face check offered after a rejected audit. setUp logs in and waits for the user info, because
 * the face check sends the stored ID number. tearDown clears the face SDK's preset response so
 * that no test inherits one. rejectedAudit submits one photo and has PayWebApi.review reject it,
 * so later tests start from a rejected audit.
 */
package com.nordaria.taiyibao.comm.selfverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.face.api.ZIMFacade;
import com.google.gson.JsonArray;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.face.IFaceType;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.home.SignAuthorSuccessActivity;
import com.nordaria.taiyibao.login.activate.ActivationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.PayWebApi;

/**
 * Self-verification as its screen opens (nothing in the program starts it yet): phone, manual audit with
 * photos uploaded to the stand-in's object store, the face check from a rejected audit, and the
 * no-attempts-left dialog that leads back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivationActivityTest.LiteralAddresses.class)
public class VerifySelfActivityTest {

    /**
     * Each request checked in these tests must carry this type; the assertions compare it as a
     * string.
     */
    private static final int TYPE = IFaceType.TYPE_UPDATE_PASSWORD;
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        // the home tab loads the user's name and ID number, which the face check sends
        UserDataManager.requestUserInfo(AppDriver.app(), null);
        driver.until("the user info", () -> UserDataManager.get().getPersonCertId().length() > 0);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ZIMFacade.clearStandInResponse();
    }

    /**
     * open(true, null) lands on the phone page with its code field, and open(false, audit) lands
     * on that audit's result. The callback names SignAuthorSuccessActivity as the page a passed
     * check opens.
     */
    private void open(boolean phone, ManualAuditBean audit) {
        // the intent VerifySelfActivity.start builds
        driver.start(new Intent(AppDriver.app(), VerifySelfActivity.class).putExtra("verifySelfType", TYPE)
                .putExtra("verifyConfig", phone).putExtra("manualAuditResult", audit)
                .putExtra("verifySelfCallback", VerifyNextPageBean.create(SignAuthorSuccessActivity.class)));
    }

    private String toast() {
        // Toasts carry the app's name as a prefix; stripping it lets assertions compare only the
        // message.
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    @Test
    public void phoneVerificationWithTheSentCodeOpensTheNextPage() {
        open(true, null);
        assertNotNull(((Toolbar) driver.view(R.id.toolbar)).getNavigationIcon());
        driver.type(R.id.verify_phone_et, "13800000009").click(R.id.verify_phone_send_code);
        assertEquals("发送短信成功", toast());
        // sentCode reads the code the backend stored for that number, so the test types what the
        // SMS would have carried.
        driver.type(R.id.verify_phone_code_et, driver.backend.sentCode("13800000009")).click(R.id.verify_phone_audit_next);
        // not the real-name phone: the refusal dialog
        assertTrue(driver.screen(), driver.shows("认证不通过") && driver.shows("该手机号不是您的实名手机号"));
        driver.clickText("我知道了");

        driver.type(R.id.verify_phone_et, "13800000001").click(R.id.verify_phone_send_code);
        // A wrong code is refused by toast without leaving the page, and then the right code
        // passes.
        driver.type(R.id.verify_phone_code_et, "000000").click(R.id.verify_phone_audit_next);
        assertEquals("验证码错误", toast());
        driver.type(R.id.verify_phone_code_et, driver.backend.sentCode("13800000001")).click(R.id.verify_phone_audit_next);
        assertEquals(String.valueOf(TYPE), driver.backend.last("auth/authenticationByPhone").param("type"));
        assertEquals(SignAuthorSuccessActivity.class, driver.current().getClass());
    }

    /** Also the photo upload: each photo reaches the object store and its key comes back for the submit. */
    @Test
    public void manualAuditUploadsThePhotosAndShowsTheWaitingResult() throws Exception {
        open(true, null);
        driver.click(R.id.verify_phone_manual_audit);
        // Submitting before any photo is picked is refused by toast.
        driver.click(R.id.verify_manual_submit);
        assertEquals("请上传您的证明材料！", toast());
        pickPhoto(Color.GRAY);
        pickPhoto(Color.LTGRAY);
        driver.click(R.id.verify_manual_submit);
        driver.until("the result page", () -> driver.shows("您的资料已提交，请耐心等待审核"));

        // Each key has the form manualAudit/card/eight digits/digits_n.jpg, where n counts the
        // photos from 1 in pick order. The loop also checks that the backend holds an upload under
        // each key.
        JsonArray keys = driver.backend.last("auth/auditCommit").json().getAsJsonArray("facePictureList");
        assertEquals(2, keys.size());
        for (int i = 0; i < 2; i++) {
            String key = keys.get(i).getAsString();
            assertTrue(key, key.matches("manualAudit/880100000001/\\d{8}/\\d+_" + (i + 1) + ".jpg"));
            assertNotNull(key, driver.backend.upload(key));
        }

        // rejected: 重新提交 sends the earlier photos again, as the addresses the audit lists them by
        PayWebApi.review(driver.backend, "880100000001", TYPE, false, "照片不清晰");
        driver.current().finish();
        open(true, null);
        driver.click(R.id.verify_phone_manual_audit).click(R.id.verify_manual_result_submit).click(R.id.verify_manual_submit);
        driver.until("the result page", () -> driver.shows("您的资料已提交，请耐心等待审核"));
        JsonArray again = driver.backend.last("auth/auditCommit").json().getAsJsonArray("facePictureList");
        // On resubmission, the second photo is sent as the backend URL joined with its earlier
        // key.
        assertEquals(driver.backend.url() + keys.get(1).getAsString(), again.get(1).getAsString());
    }

    /**
     * Taps the cell at the grid's last adapter position to add a photo, then answers the picker's
     * gallery request with a fresh image.
     */
    private void pickPhoto(int color) throws Exception {
        RecyclerView grid = driver.view(R.id.verify_manual_rv);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        driver.settle().click(R.id.dialog_choose_photo_from_photo);
        Activity proxy = driver.current();
        Intent gallery = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(color))));
        driver.settle();
        // Measuring and laying out at a fixed size places the new cells, so the next pickPhoto
        // finds a view holder at the new last position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
    }

    private static File image(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The colour is part of the file name, so picks with different colours write different
        // files.
        File file = new File(AppDriver.app().getCacheDir(), "proof" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private ManualAuditBean rejectedAudit() throws Exception {
        open(true, null);
        driver.click(R.id.verify_phone_manual_audit);
        pickPhoto(Color.GRAY);
        driver.click(R.id.verify_manual_submit);
        driver.until("the result page", () -> driver.shows("您的资料已提交，请耐心等待审核"));
        driver.current().finish();
        PayWebApi.review(driver.backend, "880100000001", TYPE, false, "照片不清晰");
        // The bean's state and remarks are set by hand to match the review just made, because open
        // passes the bean as the audit to show.
        ManualAuditBean audit = new ManualAuditBean();
        audit.state = 3;
        audit.remarks = "照片不清晰";
        return audit;
    }

    @Test
    public void rejectedAuditOffersTheFaceCheckWhichPassesWithTheStandInsResult() throws Exception {
        open(false, rejectedAudit());
        assertTrue(driver.screen(), driver.shows("审核未通过") && driver.shows("照片不清晰"));
        // the face vendor first finds no match, then a match
        ZIMFacade.setStandInResponse(2006, "Z5120");
        driver.click(R.id.verify_manual_result_other).clickText("人脸识别");
        // The face check's token request must carry the ID number that setUp waited for.
        assertEquals("110101198805061235", driver.backend.last("face/body/app/verification/token").param("certificateNumber"));
        assertTrue(driver.screen(), driver.shows("人脸比对未通过，请重试"));
        // Dismissing the failure dialog leaves the result page open, so the same entry can be
        // tapped again with the new preset response.
        driver.clickText("我知道了");

        ZIMFacade.setStandInResponse(1000, "Z1000");
        driver.click(R.id.verify_manual_result_other).clickText("人脸识别");
        assertEquals(String.valueOf(TYPE), driver.backend.last("auth/auditSuccessCommit").param("type"));
        assertEquals(SignAuthorSuccessActivity.class, driver.current().getClass());
    }

    @Test
    public void noFaceAttemptsLeftDialogOpensTheOtherWays() throws Exception {
        ManualAuditBean audit = rejectedAudit();
        // With no face attempts left for the user on the backend, the face entry shows the
        // too-many-failures dialog instead of starting a check.
        driver.backend.user("880100000001").addProperty("faceAttempts", 0);
        open(false, audit);
        driver.click(R.id.verify_manual_result_other).clickText("人脸识别");
        assertTrue(driver.screen(), driver.shows("您本日人脸识别失败次数过多，建议您明天再试或使用其他认证方式认证"));
        driver.clickText("其他认证方式");
        // The dialog's other-ways button reopens the same activity on the phone page, recognised
        // by its send-code text.
        assertEquals(VerifySelfActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("发送验证码"));
    }
}

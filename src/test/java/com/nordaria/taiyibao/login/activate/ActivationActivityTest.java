/*
 * Tests the activation wizard of a card whose login fails with code 99, walking its steps in
 * order. The steps are clause, both ID card photos with OCR, identity with occupation, mobile and
 * SMS code, signature and terms, then the password change. Each helper drives one step and leaves
 * the wizard on the next, so they must run in the order toIdentityStep, fillIdentity,
 * signAndConfirm, passwords. Photos are JPEG files written to the cache dir and returned as camera
 * and gallery results. Tests check each step's refusals in the screen's order, the requests the
 * backend recorded and the wizard's result code.
 */
package com.nordaria.taiyibao.login.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.InetAddresses;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.camera.CameraActivity;
import com.nordaria.imagepicker.PickerProxyActivity;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.bean.LoginBean;
import com.nordaria.taiyibao.view.activity.FamilyAuthorizationActivity;
import com.nordaria.taiyibao.net.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The activation wizard of a card that is not activated yet (880100000002 / 147258): the login
 * answers code 99 and the login screen starts ActivationActivity; the steps run against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivationActivityTest.LiteralAddresses.class)
public class ActivationActivityTest {

    /**
     * As on a device, only a literal address is numeric (Robolectric resolves any host name here,
     * which sends the OSS client down its IP-endpoint path with no Host header).
     */
    @Implements(InetAddresses.class)
    public static class LiteralAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            // True for digits and dots only, as in an IPv4 literal, or for anything containing a
            // colon, as in an IPv6 literal; a host name with letters and no colon fails both.
            return address.matches("[0-9.]+|.*:.*");
        }
    }

    private static final String CARD = "880100000002";
    private static final String MOBILE = "13800000002";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.backend.reset();
        // the wizard's view model is kept in a static field for the life of the process
        Field instance = ActivationViewModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Set to null so each test builds a new view model instead of resuming the step an earlier
        // test left it on.
        instance.set(null, null);
        // Granted up front so choosing the camera or the gallery opens it without a permission
        // request.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Logs in (code 99) and starts the wizard with the intent LoginActivity launches on that code. */
    private void openWizard() {
        // The login must first fail with code 99, the unactivated-card answer, before the wizard
        // is started.
        assertEquals(99, ((ApiException) driver.login(CARD, "147258")).getErrorCode());
        driver.start(new Intent(AppDriver.app(), ActivationActivity.class));
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void acceptClause() {
        driver.click(R.id.cb_check_clause);
        driver.click(R.id.btn_next);
    }

    /**
     * Writes a 64 by 40 JPEG of one solid colour to the cache dir; the two ID sides use different
     * colours.
     */
    private static File image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(AppDriver.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Portrait side through the camera screen: it writes the photo to the path it was given and returns RESULT_OK. */
    private void photographPortrait() throws Exception {
        // tv_id_back opens the photo chooser for the portrait side, and its photograph option
        // starts the camera screen.
        driver.click(R.id.tv_id_back).click(R.id.dialog_choose_photo_photograph);
        Activity camera = driver.current();
        assertTrue(camera instanceof CameraActivity);
        // The camera screen's "path" extra says where the photo must go. Its directory is created
        // first, since renameTo returns false without it and the assert would fail.
        File photo = new File(camera.getIntent().getStringExtra("path"));
        photo.getParentFile().mkdirs();
        assertTrue(image("portrait.jpg", Color.LTGRAY).renameTo(photo));
        // Ending the camera with RESULT_OK and settling hands control back to the wizard, which
        // then reads the file at that path.
        camera.setResult(Activity.RESULT_OK);
        camera.finish();
        driver.settle();
    }

    /** Emblem side through the picker: the gallery hands back the Uri of a picture. */
    private void pickEmblem() throws Exception {
        driver.click(R.id.tv_id_face).click(R.id.dialog_choose_photo_from_photo);
        Activity proxy = driver.current();
        assertTrue(proxy instanceof PickerProxyActivity);
        // The picker proxy starts the gallery for a result; answering that intent with a file Uri
        // acts as the user picking a picture.
        Intent gallery = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("emblem.jpg", Color.GRAY))));
        driver.settle();
    }

    private void uploadIdPhotos() throws Exception {
        photographPortrait();
        pickEmblem();
        driver.click(R.id.bt_next);
        // Upload and recognition finish later, so the test waits for the success dialog before
        // dismissing it.
        driver.until("the upload dialog", () -> driver.shows("上传成功"));
        driver.clickText("确定");
    }

    /**
     * A down, move and up sequence 10 ms apart draws one stroke, so the pad holds a non-empty
     * signature when saved.
     */
    private void sign() {
        View pad = driver.current().findViewById(R.id.draw_signature);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 20, 0));
        driver.click(R.id.save_sign);
    }

    /** Up to the identity step: clause accepted, both sides of the ID card recognised. */
    private void toIdentityStep() throws Exception {
        openWizard();
        acceptClause();
        uploadIdPhotos();
    }

    /** Identity step filled as the stand-in expects; leads to the signature. */
    private void fillIdentity() {
        // Confirming the occupation dialog as it opens takes its preselected entry, which the full
        // test sees as 文员 and sends as code 010101.
        driver.click(R.id.tv_card_time).click(R.id.dialog_career_ok_btn);
        driver.type(R.id.et_activity_age, MOBILE).click(R.id.bt_send_msg);
        driver.type(R.id.ll_group_code, driver.backend.sentCode(MOBILE));
        driver.click(R.id.btn_next);
    }

    /** Signature saved and the terms confirmed; leads to the password step. */
    private void signAndConfirm() {
        sign();
        driver.until("the terms page", () -> driver.shows("确认激活"));
        driver.click(R.id.fragment_activation_btn);
    }

    /**
     * Fills the initial, new and confirm fields, then presses confirm once.
     */
    private void passwords(String initial, String fresh, String confirm) {
        driver.type(R.id.et_initial_password, initial).type(R.id.et_new_password, fresh)
                .type(R.id.et_confirm_password, confirm).click(R.id.bt_confirm);
    }

    @Test
    public void wizardActivatesTheCardAndStoresTheNewPassword() throws Exception {
        openWizard();
        // The clause text is fetched with agreement type "21" when the wizard opens.
        assertEquals("21", driver.backend.last("agreement/queryAgreement").query.get("agreementType"));
        acceptClause();

        uploadIdPhotos();
        // The OCR request carries the photo as a multipart file part.
        assertTrue(driver.backend.last("user/ocr/recognizeIdentityCard").body.contains("filename="));
        // identity from the OCR answer
        assertTrue(driver.screen(), driver.shows("李芳"));
        assertTrue(driver.screen(), driver.shows("44030519921108789X"));
        assertTrue(driver.screen(), driver.shows("2018-11-08"));

        driver.click(R.id.tv_card_time).click(R.id.dialog_career_ok_btn);
        assertTrue(driver.screen(), driver.shows("文员"));
        driver.type(R.id.et_activity_age, MOBILE).click(R.id.bt_send_msg);
        driver.type(R.id.ll_group_code, driver.backend.sentCode(MOBILE));
        driver.click(R.id.btn_next);
        assertEquals("010101", driver.backend.last("auth/activeFamilyFirst").query.get("personOccupationCode"));

        signAndConfirm();
        // The signature request names an upload key. The backend holds a file under that key, so
        // the pad's image was uploaded before the step was sent.
        String signature = driver.backend.last("auth/activeFamilySecond").query.get("recognizeeSignature");
        assertNotNull(driver.backend.upload(signature));

        passwords("147258", "580369", "580369");
        assertTrue(driver.screen(), driver.shows("激活成功"));
        Activity wizard = driver.current();
        driver.click(R.id.activateSuccessSureTv);
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        // The card is now marked activated, and the new password logs in.
        assertTrue(driver.backend.user(CARD).get("activated").getAsBoolean());
        assertEquals(CARD, ((LoginBean) driver.login(CARD, "580369")).cardCode);
    }

    /** The family the first step answers, opened for authorisation (FamilyAuthorizationActivity, by its intent). */
    @Test
    public void theFamilyOfTheFirstStepIsShownForAuthorisation() throws Exception {
        toIdentityStep();
        fillIdentity();
        // Started directly after the identity step; its screen must show the person, employer, ID
        // number and mobile that step's answer carried.
        driver.start(new Intent(AppDriver.app(), FamilyAuthorizationActivity.class));
        assertTrue(driver.screen(), driver.shows("家庭授权") && driver.shows("李芳") && driver.shows("示例制造有限公司")
                && driver.shows("44030519921108789X") && driver.shows(MOBILE));
        // the person's header adds a blank entry above it; the blank one goes when tapped
        ViewGroup headers = (ViewGroup) ((RecyclerView) driver.view(R.id.rv_family)).getChildAt(0);
        driver.tapText("李芳");
        assertEquals(2, headers.getChildCount());
        headers.getChildAt(0).performClick();
        assertEquals(1, headers.getChildCount());
        driver.click(R.id.tv_activate);
        assertTrue(driver.screen(), driver.shows("确认同时激活家庭成员理赔授权"));
    }

    @Test
    public void clauseAndBothIdCardSidesAreRequired() throws Exception {
        openWizard();
        // Next without ticking the clause shows a toast and leaves the wizard on the authorisation
        // step.
        driver.click(R.id.btn_next);
        assertEquals("太医保：请滑动至底部，勾选用户手册！", toast());
        assertTrue(driver.shows("授权确认"));

        acceptClause();
        // Photos are checked portrait first, then emblem, and both before any OCR request is sent.
        driver.click(R.id.bt_next);
        assertEquals("太医保：请上传身份证人像面!", toast());
        photographPortrait();
        driver.click(R.id.bt_next);
        assertEquals("太医保：请上传身份证国徽面!", toast());
        assertNull(driver.backend.last("user/ocr/recognizeIdentityCard"));
    }

    @Test
    public void identityStepChecksItsFieldsAndTheCode() throws Exception {
        toIdentityStep();
        // The name field is cleared first because OCR filled it.
        driver.type(R.id.et_enrollment_number, "");
        driver.click(R.id.btn_next);
        assertEquals("太医保：请填写姓名", toast());
        driver.type(R.id.et_enrollment_number, "李芳");
        driver.click(R.id.btn_next);
        assertEquals("太医保：请选择职业", toast());
        driver.click(R.id.tv_card_time).click(R.id.dialog_career_ok_btn);
        // Seven digits, refused as a mobile number before the code is checked.
        driver.type(R.id.et_activity_age, "1380000");
        driver.click(R.id.btn_next);
        assertEquals("太医保：请输入正确的手机号", toast());
        driver.type(R.id.et_activity_age, MOBILE);
        driver.click(R.id.btn_next);
        assertEquals("太医保：请填写验证码", toast());
        // None of these refusals sent the identity request.
        assertNull(driver.backend.last("auth/activeFamilyFirst"));

        // The backend refuses "000000", and the wizard stays on the identity step.
        driver.click(R.id.bt_send_msg).type(R.id.ll_group_code, "000000");
        driver.click(R.id.btn_next);
        assertEquals("太医保：验证码错误", toast());
        assertTrue(driver.shows("身份校验"));

        // a card valid for life is sent with the fixed end date
        driver.click(R.id.cb_service_agreement).type(R.id.ll_group_code, driver.backend.sentCode(MOBILE));
        driver.click(R.id.btn_next);
        // The request now goes through and the wizard moves on to the signature.
        assertEquals("2999-12-31", driver.backend.last("auth/activeFamilyFirst").query.get("idCardValidEndDate"));
        assertTrue(driver.shows("电子签名"));
    }

    @Test
    public void emptySignatureAndWeakOrWrongPasswordsAreRefused() throws Exception {
        toIdentityStep();
        fillIdentity();
        // Saving before drawing is refused locally.
        driver.click(R.id.save_sign);
        assertEquals("太医保：不能上传空的签名文件", toast());
        sign();
        driver.until("the terms page", () -> driver.shows("确认激活"));
        driver.click(R.id.fragment_activation_btn);

        // Checked in order: empty initial password, five-digit new password, mismatch, new equal
        // to initial, then weak digits.
        passwords("", "580369", "580369");
        assertEquals("太医保：初始密码不能为空！", toast());
        passwords("147258", "58036", "58036");
        assertEquals("太医保：请输入6位数字密码！", toast());
        passwords("147258", "580369", "580368");
        assertEquals("太医保：两次密码不一致!", toast());
        passwords("147258", "147258", "147258");
        assertEquals("太医保：原始密码不能和新密码一致!", toast());
        // "111110" repeats one digit five times, so the safety dialog opens and no change request
        // is sent.
        passwords("147258", "111110", "111110");
        assertTrue(driver.screen(), driver.shows("为了您的账户安全，请不要设置含多个重复、连号数字或出生年月日的密码"));
        assertNull(driver.backend.last("auth/anonymous_change_password"));
        driver.clickText("我知道了");

        // A wrong initial password passes the local checks, but the backend refuses it and the
        // stored password stays as it was.
        passwords("000000", "580369", "580369");
        assertEquals("太医保：原密码错误", toast());
        assertEquals("147258", driver.backend.user(CARD).get("password").getAsString());

        // leaving here closes the wizard without a successful result
        Activity wizard = driver.current();
        wizard.onBackPressed();
        // Settling lets the back press run before the result code is read.
        driver.settle();
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).getResultCode());
    }
}

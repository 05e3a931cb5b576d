/*
 * Drives the stored-certificate screen from a logged-in home screen and checks the ID update
 * against the backend that AppDriver runs. setUp reaches the screen through the mine tab.
 * updateWithPhotos fills the portrait side through the camera activity and the emblem side through
 * the image picker's proxy, then taps confirm. One test checks the accepted update and the new
 * validity; the other checks the refusal when the backend's person holds a different certificate
 * number.
 */
package com.nordaria.taiyibao.cert.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.nordaria.camera.CameraActivity;
import com.nordaria.imagepicker.PickerProxyActivity;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The stored ID certificate, from settings, and its update through a camera photo and a gallery photo with the stand-in's OCR. */
@RunWith(RobolectricTestRunner.class)
public class UserCertInfoActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Resetting the backend before each test keeps one test's certificate update from changing
        // what the next test sees.
        driver.backend.reset();
        // Both permissions are granted up front, so the photo choices below find them already
        // granted.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        driver.loginToHome("13800000001").click(R.id.ll_mine).click(R.id.fragment_mine_avatar).click(R.id.settings_user_cert_tv);
        assertEquals(UserCertInfoActivity.class, driver.current().getClass());
    }

    /**
     * Writes a solid-colour 64×40 JPEG under the given name in the app's cache directory, giving
     * the flow a real image file to read.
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

    /** Portrait side by the camera, emblem side from the gallery, then 确定. */
    private void updateWithPhotos() throws Exception {
        driver.click(R.id.activity_user_cert_update);
        assertEquals(IdCardUpdateActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("证件更新"));
        driver.click(R.id.idcard_validate_head_fl).click(R.id.dialog_choose_photo_photograph);
        Activity camera = driver.current();
        assertTrue(camera instanceof CameraActivity);
        // The camera activity's path extra says where it should leave the photo. The test moves
        // its own image there and returns RESULT_OK, as if a shot were taken.
        File photo = new File(camera.getIntent().getStringExtra("path"));
        photo.getParentFile().mkdirs();
        assertTrue(image("portrait.jpg", Color.LTGRAY).renameTo(photo));
        camera.setResult(Activity.RESULT_OK);
        camera.finish();
        driver.settle();
        // With only the portrait side filled, the confirm button must stay disabled, so both sides
        // are required.
        assertTrue(!driver.view(R.id.idcard_validate_sure_btn).isEnabled());

        driver.click(R.id.idcard_validate_national_fl).click(R.id.dialog_choose_photo_from_photo);
        Activity proxy = driver.current();
        assertTrue(proxy instanceof PickerProxyActivity);
        // The proxy has launched a gallery for a result; answering that same intent with a file
        // URI plays the user's pick.
        Intent gallery = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("emblem.jpg", Color.GRAY))));
        driver.settle().click(R.id.idcard_validate_sure_btn);
    }

    @Test
    public void expiredCertificateIsUpdatedFromThePhotos() throws Exception {
        assertTrue(driver.screen(), driver.shows("个人实名信息") && driver.shows("居民身份证") && driver.shows("2006-05-06至2016-05-06")
                && driver.shows("您的证件已过期，请及时更新"));
        updateWithPhotos();

        assertEquals("信息更新成功", ShadowToast.getTextOfLatestToast().replace("太医保：", ""));
        assertEquals(UserCertInfoActivity.class, driver.current().getClass());
        assertEquals("110101198805061235", driver.backend.last("cert/info/update").param("certId"));
        assertTrue(driver.screen(), driver.shows("20160506至20360506") && !driver.shows("您的证件已过期，请及时更新"));
    }

    @Test
    public void anotherPersonsCertificateIsRefused() throws Exception {
        driver.backend.user("880100000001").getAsJsonObject("person").addProperty("personCertid", "110101199001011234");
        updateWithPhotos();
        // An extra settle runs before the screen is read for the refusal dialog.
        driver.settle();
        assertTrue(driver.screen(), driver.shows("认证不通过") && driver.shows("证件信息与您的实名信息不一致"));
        assertEquals(IdCardUpdateActivity.class, driver.current().getClass());
    }
}

/*
 * Drives the app from first launch to the home screen with a newer release published on the
 * backend, then accepts the update offer. It checks that the download dialog opens, that the
 * package is fetched until the dialog shows its done text, and that tapping it starts an install
 * view intent. The second test dismisses the offer and only then has HomeApi.requireVersion make
 * the backend refuse the running version; it reaches the same download from the prompt that
 * follows. tearDown empties the app-wide dialog queue so a leftover offer cannot surface in the
 * next test.
 */
package com.nordaria.taiyibao.comm.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.HomeSteps;
import com.nordaria.taiyibao.home.VersionUpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.HomeApi;

/** A forced update offered by the stand-in: the package downloads with progress, then goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadProgressDialogTest {

    @After
    public void tearDown() {
        DialogManager.get().clear();
    }

    @Test
    public void forcedUpdateDownloadsThePackageAndHandsItToTheInstaller() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        // The last argument to HomeApi.release differs between the two tests: with 1 the offer
        // hides its close icon, as asserted below, while with 2 the second test can dismiss it
        // through iv_delete.
        HomeApi.release(driver.backend, "9.9.0", 1);
        // Declining the notification prompt lets the version offer, queued behind it, come to the
        // top.
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");

        assertTrue(driver.screen(), AppDriver.topDialog() instanceof VersionUpdateDialog);
        // a forced update has no way out but the update
        assertEquals(View.GONE, driver.view(R.id.iv_delete).getVisibility());
        driver.click(R.id.version_update_tv);
        assertEquals(DownloadProgressDialog.class, driver.current().getClass());
        // Waits until the dialog shows its done text, that is, until the download has run to its
        // end.
        driver.until("the download", () -> driver.shows("下载完成，点击安装"));
        // The package was requested from the backend at this path.
        assertTrue(driver.backend.last("images/home_app.apk") != null);

        // the user has let the app install packages
        shadowOf(AppDriver.app().getPackageManager()).setCanRequestPackageInstalls(true);
        // With install permission granted, tapping the progress text starts the installer; idling
        // the main looper runs the posted start so Robolectric records it.
        driver.view(R.id.progress_num_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(AppDriver.app()).getNextStartedActivity();
        // The package goes out as a content URI under the app's own provider authority, with the
        // package-archive MIME type, rather than as a file path.
        assertEquals(driver.screen(), Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.nordaria.taiyibao.provider", install.getData().getAuthority());
    }

    @Test
    public void aStandInThatRefusesThisVersionAnswers418_thePromptDownloadsTheOfferedPackage() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeApi.release(driver.backend, "9.9.0", 2);
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许").click(R.id.iv_delete);
        // The refusal begins only after login and the home screen's loads have passed, so the next
        // request is the first to meet it.
        HomeApi.requireVersion(driver.backend, "9.9.0");

        // Opening the store finder sends a request that meets the refusal and brings up the
        // upgrade prompt.
        driver.clickText("网点查询");
        assertTrue(driver.screen(), driver.shows("您的太医保需升级方可正常使用"));
        driver.clickText("立即升级");
        assertEquals(DownloadProgressDialog.class, driver.current().getClass());
        driver.until("the download", () -> driver.shows("下载完成，点击安装"));
    }
}

package com.galmenix.android.sdk.module.medicRecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.card.CardManagerTest;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import uploader.UploaderProvider;

/**
 * The photos picked in a call, listed on the records screen while the SDK's uploader puts
 * them in the stand-in's object store: each shows its progress, then 已上传 or a retry mark; a
 * tap on an uploaded photo opens the zoomable pager.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadListActTest {

    private static File photo(String name, int colour) throws Exception {
        File file = new File(AppDriver.app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static HHCaseImageModel picked(File file) {
        HHCaseImageModel model = new HHCaseImageModel();
        model.imageurl = file.getPath();
        return model;
    }

    private static View item(AppDriver driver, int position, int id) {
        RecyclerView list = driver.view(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The stand-in's stored object whose key ends in this file's name. */
    private static byte[] stored(Backend backend, File file) {
        Backend.Received put = backend.last("_" + file.getName());
        return put == null ? null : backend.upload(put.path);
    }

    @Test
    public void pickedPhotosUploadWithProgressAndOpenThePager() throws Exception {
        AppDriver driver = CardManagerTest.openHome();
        File first = photo("record_1.png", 0xFF3366CC);
        File second = new File(AppDriver.app().getCacheDir(), "record_2.png");   // still being copied
        // the call screen opens the list of the call's picked photos
        Intent intent = new Intent(AppDriver.app(), UploadListAct.class)
                .putExtra("images", new UploadList(new ArrayList<>(Arrays.asList(picked(first), picked(second)))));
        driver.start(intent);
        assertEquals(View.VISIBLE, item(driver, 0, R.id.progress).getVisibility());
        assertEquals(View.GONE, item(driver, 0, R.id.status_layout).getVisibility());

        UploaderProvider.getUploader().addFilePath(first.getPath());
        UploaderProvider.getUploader().addFilePath(second.getPath());
        driver.until("the uploads' ends", () -> item(driver, 0, R.id.status_layout).isShown()
                && item(driver, 1, R.id.error_tips).isShown());
        assertArrayEquals(Files.readAllBytes(first.toPath()), stored(driver.backend, first));
        assertTrue(driver.backend.last("_record_1.png").path.startsWith("hhsdk/caseImage/100001/"));
        assertEquals(View.GONE, item(driver, 0, R.id.progress).getVisibility());
        assertEquals(100, ((ProgressBar) item(driver, 0, R.id.progress)).getProgress());
        assertTrue(driver.shows("已上传") && driver.shows("上传失败，点击重试"));

        // the copy is done: the retry mark uploads it again
        photo("record_2.png", 0xFFCC6633);
        item(driver, 1, R.id.error_tips).performClick();
        driver.until("the second upload", () -> item(driver, 1, R.id.status_layout).isShown());
        assertArrayEquals(Files.readAllBytes(second.toPath()), stored(driver.backend, second));
        assertTrue(!driver.shows("上传失败，点击重试"));

        // the pager's zoom animator reads the screen of the photo's context, as a device's activity has one
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            item(driver, 1, R.id.status_layout).performClick();
            driver.settle();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        assertEquals(PhotoBrowserAct.class, driver.current().getClass());
        assertTrue(driver.shows("2/2"));
        ViewPager pager = driver.view(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(driver.settle().shows("1/2"));
    }
}

package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The partner exam centre's (AKGB) order screens and overseas medical, each opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class AkgbOverseasTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
    }

    @After
    public void tearDown() {
        driver.settle().finishAll();
    }

    private AppDriver open(Intent intent) {
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        return driver.start(intent);
    }

    private static Intent intentOf(Class<? extends Activity> screen) {
        return new Intent(AppDriver.app(), screen);
    }

    @Test
    public void overseasMedicalListsTheServicesAndOpensOne() {
        open(intentOf(OverseasActivity.class));
        RecyclerView list = driver.current().findViewById(R.id.rv_overseas);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(driver.screen(), driver.shows("海外医疗") && driver.shows("海外就医咨询") && driver.shows("海外第二诊疗意见"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(WebActivity.class, driver.current().getClass());
        WebView web = driver.current().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("h5/HWYL1"));
    }
}

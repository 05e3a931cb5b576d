/*
 * Checks the dental clinic list opened with shop type "3": the brand request, narrowing by
 * district from the city popup, and opening one clinic's detail. The test asserts the
 * registerType, districtId and merchantCode sent, along with the clinics and intro shown. setUp
 * saves the app-wide city read through App's static accessor and sets it to 广州市, and tearDown puts
 * the saved one back after the activities have finished.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.HomeSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dentist / TCM clinics (DentistAppointmentActivity, opened by its intent with the shop type): filter → detail. */
@RunWith(RobolectricTestRunner.class)
public class DentistTest {

    private AppDriver driver;
    /**
     * The city held before setUp overrides it, restored in tearDown.
     */
    private String locatedCity;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        // the city picked on the home page
        locatedCity = App.getCityName();
        // Fixes the city, so the clinic and district requests are for Guangzhou whatever the home
        // page located.
        App.setCityName("广州市");
    }

    @After
    public void tearDown() {
        driver.settle().finishAll();
        // Restored only after finishAll, so no screen still open reads the restored city.
        App.setCityName(locatedCity);
    }

    @Test
    public void aDistrictNarrowsTheClinicsAndOneOpensItsDetail() {
        driver.start(new Intent(AppDriver.app(), DentistAppointmentActivity.class).putExtra("type", "3"));
        assertTrue(driver.screen(), driver.shows("口腔预约") && driver.shows("示例口腔门诊天河店") && driver.shows("示例口腔门诊越秀店"));
        // Shop type "3" leads to the brand request being sent with registerType SPC.
        assertEquals("SPC", driver.backend.last("system/getBrand").param("registerType"));

        driver.click(R.id.rl_city);
        // HomeSteps.tap picks 越秀区 from the popup's content view, and the shop list is asked again
        // with that district's id.
        HomeSteps.tap(driver, shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView(), "越秀区");
        assertEquals("440104", driver.backend.last("system/getShopsList").param("districtId"));
        assertTrue(driver.screen(), driver.shows("越秀区") && driver.shows("示例口腔门诊越秀店") && !driver.shows("示例口腔门诊天河店"));

        driver.tapText("示例口腔门诊越秀店");
        assertEquals(DentistDetailActivity.class, driver.current().getClass());
        // Opening the 越秀 clinic asks getShopIntro for its merchant code M011.
        assertEquals("M011", driver.backend.last("system/getShopIntro").param("merchantCode"));
        assertTrue(driver.screen(), driver.shows("广州市越秀区示例街30号") && driver.shows("口腔连锁门诊，洁牙、补牙、种植。"));
    }
}

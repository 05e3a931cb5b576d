/*
 * Checks the more-features screen: the user's feature tiles show, and tapping a tile opens its
 * screen. The weather tile is opened twice, first with no location and then with a GPS location
 * injected into AMapLocationClient, to see the coordinates reach the loaded page. The test also
 * opens family management from its tile, and tearDown clears the injected location before
 * finishing the activities.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.personal.familly.FamilyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** More features (MoreFeaturesActivity, opened by its intent): the user's feature grids, a tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreFeaturesTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    @After
    public void tearDown() {
        // Clears the injected location, so later tests see none.
        AMapLocationClient.setStandInLocation(null);
        driver.settle().finishAll();
    }

    @Test
    public void theUsersFeaturesShowAndATileOpensItsScreen() {
        // Starting the home screen in setUp already asked confirmIsFunctionOpen, which the feature
        // grid depends on.
        assertNotNull(driver.backend.last("system/confirmIsFunctionOpen"));
        driver.start(new Intent(AppDriver.app(), MoreFeaturesActivity.class));
        assertTrue(driver.screen(), driver.shows("更多") && driver.shows("快速理赔") && driver.shows("齿科预约")
                && driver.shows("我的保单") && driver.shows("个人资料"));

        driver.tapText("天气预报");
        assertTrue(driver.screen(), driver.current() instanceof WeatherActivity && driver.shows("天气"));
        WebView weather = driver.settle().current().findViewById(R.id.wb_weather);
        // With no location, the weather page is loaded with an empty query.
        assertEquals("http://www.weather-app.example/weather/?", shadowOf(weather).getLastLoadedUrl());
        driver.current().onBackPressed();
        AMapLocation here = new AMapLocation("gps");
        here.setLongitude(114.05);
        here.setLatitude(22.55);
        // The location is injected before the tile is tapped again, so the newly opened weather
        // screen reads it.
        AMapLocationClient.setStandInLocation(here);
        driver.settle().tapText("天气预报");
        WebView located = driver.settle().current().findViewById(R.id.wb_weather);
        // The coordinates are appended as longitude first, then latitude, separated by a comma.
        assertEquals("http://www.weather-app.example/weather/?location=114.05,22.55", shadowOf(located).getLastLoadedUrl());
        driver.current().onBackPressed();
        driver.settle().tapText("家人管理");
        assertEquals(FamilyActivity.class, driver.current().getClass());
    }
}

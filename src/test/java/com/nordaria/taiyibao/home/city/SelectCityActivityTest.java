/*
 * Checks the city chip on the home tab. With location permitted and a fixed location set on
 * LocationClient, the header shows the located city, and the picker lists current, hot and
 * province entries from the backend. A city chosen in the picker then replaces the header text.
 * The second test stores a location refusal from an hour ago and checks that opening the picker
 * leaves that stored time unchanged. tearDown clears the fixed location and the app-wide dialog
 * queue, since both outlive a test.
 */
package com.nordaria.taiyibao.home.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.nordaria.permission.sp.PermissionPreferenceManager;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.HomeFragment;
import com.nordaria.taiyibao.home.HomeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city chip: the located city, hot cities and provinces from the stand-in; the chosen city shows on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @After
    public void tearDown() {
        // Clears the fixed location so a later test locates nothing unless it sets its own.
        LocationClient.setStandInLocation(null);
        DialogManager.get().clear();
    }

    @Test
    public void locatedCityShows_aHotCityChosenShowsOnTheHomeTab() {
        // Both location permissions are granted before the home tab is reached.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation here = new BDLocation();
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setCity("深圳市");
        here.setLocType(61);
        // Set before the app starts, so the home tab's first locate returns this location and its
        // city.
        LocationClient.setStandInLocation(here);
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");
        assertEquals("深圳市", ((TextView) driver.view(R.id.home_ab_place_holder)).getText().toString());

        driver.click(R.id.tvLocation);
        assertEquals(SelectCityActivity.class, driver.current().getClass());
        String screen = driver.screen();
        for (String word : new String[]{"当前城市", "热门城市", "上海市", "北京市", "广东省"}) {
            assertTrue(word + "\n" + screen, screen.contains(word));
        }
        // The picker's lists are requested with optionTeamId 6.
        assertEquals("6", driver.backend.last("system/init_option_item").param("optionTeamId"));

        // tap climbs from the city text to the nearest ancestor that takes clicks, such as its
        // row.
        HomeSteps.tap(driver, driver.root(), "上海市");
        assertEquals(HomeActivity.class, driver.current().getClass());
        // the home tab shows the city when it resumes; the driver does not resume the screen below
        ((HomeActivity) driver.current()).findFragment(HomeFragment.class).onResume();
        driver.settle();
        assertEquals("上海市", ((TextView) driver.view(R.id.home_ab_place_holder)).getText().toString());
    }

    @Test
    public void locationRefusedAnHourAgo_thePickerAsksNotAgainAndKeepsTheRefusalsTime() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");
        // Counted in seconds: the current time in milliseconds divided by 1000, minus 3600, is one
        // hour ago.
        long refused = System.currentTimeMillis() / 1000 - 60 * 60;
        PermissionPreferenceManager.setDeniedPermission(AppDriver.app(), Manifest.permission.ACCESS_FINE_LOCATION, refused);

        driver.click(R.id.tvLocation);
        assertEquals(SelectCityActivity.class, driver.current().getClass());
        // the picker asks only when no refusal is recent: it is quiet, and the day's wait still counts from the refusal
        assertEquals(refused, PermissionPreferenceManager.getDeniedPermission(AppDriver.app(), Manifest.permission.ACCESS_FINE_LOCATION));
    }
}

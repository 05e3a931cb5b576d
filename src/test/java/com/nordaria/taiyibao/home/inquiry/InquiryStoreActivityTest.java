/*
 * Drives the store finder screen under Robolectric, with the device location fixed to one point so
 * the requested coordinates and the nearest-first order are known. setUp grants location access,
 * fixes the location, logs in, answers the home screen's prompt and opens the finder from the home
 * grid. Each test then acts as a user would and checks both what is shown and the parameters of
 * the request driver.backend last received, so every filter is checked by the request it produces.
 * tearDown clears the fixed location and the dialogs so neither carries into the next test.
 */
package com.nordaria.taiyibao.home.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.HomeSteps;
import com.nordaria.taiyibao.home.ad.AdvertiseDialog;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The store finder from the home grid, located at Guomao: the stand-in's shops, filters, search, call; its ad popup. */
@RunWith(RobolectricTestRunner.class)
public class InquiryStoreActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        // Both location permissions are granted before the app starts, so the finder's location
        // lookup runs without waiting on a permission grant.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation here = new BDLocation();
        here.setLatitude(39.9088);
        here.setLongitude(116.4613);
        here.setCity("北京市");
        here.setLocType(61);
        // Every location lookup after this gets this fix: its latitude is what the tests expect
        // back as the latitude parameter of system/getShopsList, and its city as cityId.
        LocationClient.setStandInLocation(here);
        driver = new AppDriver();
        driver.backend.reset();
        // Logs in by card and password, then answers the home screen's notification prompt with
        // 不允许, so the next tap reaches the home grid and not the prompt.
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");
        driver.clickText("网点查询");
        // Fails here, with a clear cause, if the grid entry opened some other screen.
        assertEquals(InquiryStoreActivity.class, driver.current().getClass());
    }

    @After
    public void tearDown() {
        // Clearing the fixed location keeps it from reaching later tests; clearing DialogManager
        // drops any dialog this test left up, such as the ad popup.
        LocationClient.setStandInLocation(null);
        DialogManager.get().clear();
    }

    /**
     * The content of the most recently shown PopupWindow, where the district, tag and type
     * dropdowns show their choices; call it only after opening a dropdown so it returns that one.
     */
    private View popup() {
        return shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
    }

    /** From the store finder to its map, by the toolbar's map item. */
    private void toTheMap() {
        // The ad popup opens over the finder first, so it is closed before the toolbar menu is
        // used.
        driver.click(R.id.dialog_advertise_close_iv);
        shadowOf(driver.current()).clickMenuItem(R.id.tv_map_share);
        driver.settle();
    }

    /** The shops the list holds, nearest first (the screen shows as many as fit). */
    private void shows(String... shops) {
        List<String> listed = new ArrayList<>();
        RecyclerView list = driver.view(R.id.rv_store);
        // Reads the adapter's data and not the rows on screen, so shops beyond the visible area
        // still count and the whole list must match in order; only the first name is also checked
        // on screen, since it is the one sure to fit.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            listed.add(((ShopsListInfo.RowsBean) row).getShopName());
        }
        assertEquals(Arrays.asList(shops), listed);
        // Callers must pass at least one shop: with no arguments shops[0] throws. driver.screen()
        // is the message, showing what was on screen when it fails.
        assertTrue(driver.screen(), driver.shows(shops[0]));
    }

    @Test
    public void adPopupOpensItsPageAndCloses() {
        // The ad popup is up as soon as the finder opens, and its list request carries position 5.
        assertTrue(driver.screen(), AppDriver.topDialog() instanceof AdvertiseDialog);
        assertEquals("5", driver.backend.last("popup/listForUser").param("position"));
        AdvertiseDialog ad = (AdvertiseDialog) AppDriver.topDialog();
        // Waits for the picture to load so the tap below hits a loaded ad.
        driver.until("the ad's picture", () -> ((android.widget.ImageView) ad.findViewById(R.id.iv_slide)).getDrawable() != null);
        // a tap on the ad's picture: its page, the one the banner listens on
        View slide = ad.findViewById(R.id.iv_slide);
        while (!slide.hasOnClickListeners()) slide = (View) slide.getParent();
        // The loop above climbs from the ImageView to the nearest ancestor that has a click
        // listener; performClick there fires what a real tap on the picture would reach.
        slide.performClick();
        driver.settle();
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("就医绿通服务"));
        // The page is fetched by the ad's id, which ties the opened page to the ad that was
        // tapped.
        assertEquals("51", driver.backend.last("popup/getPopupUrl").param("id"));
        driver.current().finish();
        // Finishing the web page returns to the finder with the ad still up, and only its close
        // button dismisses it.
        driver.settle().click(R.id.dialog_advertise_close_iv);
        assertTrue(!ad.isShowing());
    }

    @Test
    public void shopsOfTheCity_searchDistrictTagAndType_narrowThem_aNumberIsCalled() {
        driver.click(R.id.dialog_advertise_close_iv);
        // All three shops of the located city, nearest first from the fixed point.
        shows("示例大药房国贸店", "仁和诊所", "康宁健康药店知春路店");
        assertEquals("北京市", driver.backend.last("system/getShopsList").param("cityId"));
        assertEquals("39.9088", driver.backend.last("system/getShopsList").param("latitude"));

        // A search for 康宁 keeps only the shop whose name holds it; searching with an empty field
        // then brings the full list back.
        driver.type(R.id.et_search_store, "康宁").click(R.id.tv_search_store);
        shows("康宁健康药店知春路店");
        driver.type(R.id.et_search_store, "").click(R.id.tv_search_store);
        shows("示例大药房国贸店", "仁和诊所", "康宁健康药店知春路店");

        // rl_location opens the district dropdown; choosing 朝阳区 sends its code as districtId and
        // leaves out the shop outside it.
        driver.click(R.id.rl_location);
        HomeSteps.tap(driver, popup(), "朝阳区");
        shows("示例大药房国贸店", "仁和诊所");
        assertEquals("110105", driver.backend.last("system/getShopsList").param("districtId"));

        // The tag choice takes effect with 确定, after which the request carries shopSign 1 and one
        // shop is left.
        driver.click(R.id.rl_filter);
        HomeSteps.tap(driver, popup(), "医保定点");
        HomeSteps.tap(driver, popup(), "确定");
        shows("示例大药房国贸店");
        assertEquals("1", driver.backend.last("system/getShopsList").param("shopSign"));

        // After a type choice the list can hold a shop the earlier tag filter had left out: here
        // 仁和诊所 comes back.
        driver.click(R.id.rl_type);
        HomeSteps.tap(driver, popup(), "诊所");
        shows("仁和诊所");
        assertEquals("2", driver.backend.last("system/getShopsList").param("shopTypeId"));

        // Tapping the number opens a confirm dialog; its 拨打 button starts the dial intent checked
        // below.
        HomeSteps.tap(driver, driver.root(), "13900000003");
        HomeSteps.press(HomeSteps.find(driver.root(), "拨打"));
        Intent call = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("tel:13900000003", call.getDataString());

        // the user now in Tianhe: the city picker locates 广州市, whose clinics list nearest first with their type and distance
        BDLocation tianhe = new BDLocation();
        tianhe.setLatitude(23.134);
        tianhe.setLongitude(113.329);
        tianhe.setCity("广州市");
        LocationClient.setStandInLocation(tianhe);
        driver.current().finish();
        // Tapping tvLocation on home opens the city picker, which locates the new point; finishing
        // it leaves home on the new city before the finder is opened again.
        driver.settle().click(R.id.tvLocation).current().finish();
        // The ad popup comes up again each time the finder opens, so it is closed again.
        driver.settle().clickText("网点查询").click(R.id.dialog_advertise_close_iv);
        shows("示例口腔门诊天河店", "示例口腔门诊越秀店");
        // the type words come on their own request: rows take them when next bound, so the list is asked again
        driver.type(R.id.et_search_store, "").click(R.id.tv_search_store);
        assertTrue(driver.screen(), HomeSteps.find(driver.root(), "口腔") != null && driver.shows("241.70m"));
    }

    @Test
    public void theMapMarksTheShopsNearby_aMarkersSheetNavigates_typeNarrowsThem() {
        toTheMap();
        assertEquals(StoreMapActivity.class, driver.current().getClass());
        Backend.Received shops = driver.backend.last("system/getShopsList");
        assertEquals("北京市", shops.param("cityId"));
        assertEquals("39.9088", shops.param("latitude"));

        // a tap on the marker of 示例大药房国贸店 (39.909, 116.462), on the map centred where the user is, at zoom 15
        MapView map = driver.view(R.id.mv_map_view);
        // Degrees per pixel at zoom 15 with 256-pixel tiles: 360 / (256 × 2^15) = 360 / 8,388,608
        // ≈ 0.0000429.
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, 15));
        // The marker is 0.0007° east of the centre: 0.0007 / 0.0000429 ≈ 16.3 px right of the
        // middle.
        float x = (float) (map.getWidth() / 2.0 + (116.462 - 116.4613) / degreesPerPixel);
        // The marker is 0.0002° north, ≈ 4.7 px above the middle; screen y grows downwards, hence
        // the minus. The same scale is used here for latitude.
        float y = (float) (map.getHeight() / 2.0 - (39.909 - 39.9088) / degreesPerPixel);
        // A down then an up at one point with no move between reads as a tap to the map.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        }
        driver.settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(driver.view(R.id.map_bottom)).getState());
        assertTrue(driver.screen(), driver.shows("示例大药房国贸店") && driver.shows("北京市朝阳区建国门外大街1号"));
        driver.click(R.id.bt_bottom_go_there);
        ListView maps = driver.view(R.id.dialog_common_bottom_list);
        // Row 1 of the chooser is the one whose result is a baidumap URI, built from the shop's
        // coordinates, its name as title and its address as content.
        maps.performItemClick(maps.getChildAt(1), 1, 1);
        assertEquals("baidumap://map/marker?location=39.909,116.462&title=示例大药房国贸店&content=北京市朝阳区建国门外大街1号&traffic=off",
                shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());

        driver.click(R.id.rl_type);
        HomeSteps.tap(driver, popup(), "诊所");
        assertEquals("2", driver.backend.last("system/getShopsList").param("shopTypeId"));
        assertTrue(driver.screen(), driver.shows("诊所"));
    }

    @Test
    public void onTheMapAChosenTypeAsksForTheTagsOfThatType() {
        toTheMap();
        driver.click(R.id.rl_type);
        HomeSteps.tap(driver, popup(), "诊所");
        // On the map a type choice asks for that type's tags, sending its id 2 as itemType, the
        // same value the list sends as shopTypeId for 诊所.
        assertEquals("2", driver.backend.last("system/getItemListByParams").param("itemType"));
    }

    @Test
    public void onTheMapTheTagsResetDropsTheTagChosenBefore() {
        toTheMap();
        driver.click(R.id.rl_filter);
        HomeSteps.tap(driver, popup(), "医保定点");
        HomeSteps.tap(driver, popup(), "重置");
        HomeSteps.tap(driver, popup(), "确定");
        // After 重置 and then 确定, the request no longer carries the 1 that 医保定点 set.
        assertEquals("", driver.backend.last("system/getShopsList").param("shopSign"));
    }

    @Test
    public void aShopsDetailShowsItsIntro_callsAndNavigates() {
        driver.click(R.id.dialog_advertise_close_iv);
        HomeSteps.tap(driver, driver.root(), "示例大药房国贸店");
        assertEquals(StoreDetailActivity.class, driver.current().getClass());
        // The detail screen loads its intro by the shop's merchant code, M001 here.
        assertEquals("M001", driver.backend.last("system/getShopIntro").param("merchantCode"));
        assertTrue(driver.screen(), driver.shows("连锁药房，医保定点，提供处方药与健康咨询。")
                && driver.shows("北京市朝阳区建国门外大街1号") && driver.shows("010-65001234"));

        driver.click(R.id.tv_phone);
        HomeSteps.press(HomeSteps.find(driver.root(), "拨打"));
        assertEquals("tel:010-65001234", shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());

        driver.click(R.id.tv_navigation);
        ListView maps = driver.view(R.id.dialog_common_bottom_list);
        maps.performItemClick(maps.getChildAt(1), 1, 1);
        assertTrue(driver.screen(), HomeSteps.find(maps.getChildAt(1), "百度地图") != null);
        // From the detail the URI takes other fields than from the map: 国贸店 as title and the full
        // shop name as content, in place of name and address.
        assertEquals("baidumap://map/marker?location=39.909,116.462&title=国贸店&content=示例大药房国贸店&traffic=off",
                shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());
    }
}

/*
 * Drives PkWebActivity under Robolectric. Each test first opens the h5/JJSC page through a push
 * route with openByRoute, which stores the WebView in web. The test then acts as the page: it
 * calls the bridge objects fetched with handler and reads their replies with answer, or it hands
 * links to the activity's WebViewClient. handler and answer work only after openByRoute, and
 * answer sees only the latest evaluated script, so every bridge call is followed by driver.settle
 * before its reply is read.
 */
package com.nordaria.taiyibao.web.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.galmenix.android.sdk.HHDoctor;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.home.SignAuthorSuccessActivity;
import com.nordaria.taiyibao.web.handler.CallVideoDoctorHandler;
import com.nordaria.taiyibao.web.handler.PKCommonHandler;
import com.nordaria.taiyibao.web.handler.RequestLoginParamsHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.router.Router;

/**
 * A stand-in page opened by route in PkWebActivity; the page's calls reach each bridge handler (Robolectric's
 * WebView runs no script, so the test makes the calls the page makes) and its links reach the interceptors.
 */
@RunWith(RobolectricTestRunner.class)
public class PkWebActivityTest {

    /**
     * Made fresh in setUp for each test.
     */
    private AppDriver driver;
    /**
     * Set only by openByRoute; handler and answer both read it, so openByRoute must run first in
     * every test.
     */
    private WebView web;

    /**
     * Runs both before and after each test. Before, so the first GetCurrentCoordinate finds no
     * place and answers errorCode 1. After, so the Shanghai location set in a test does not carry
     * into the next one.
     */
    @Before
    @After
    public void nothingLocated() {
        LocationClient.setStandInLocation(null);
        LocationManager.get().setLocation(null);
    }

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        // This card code is the one the sign answer and the backend user lookup check later.
        driver.login("880100000001", "258147");
    }

    /** A push's "url" route, as the push service builds it. */
    private void openByRoute() {
        String url = driver.backend.url() + "h5/JJSC";
        // Opens the page the way a tapped push does: type "url", the title that must show in the
        // header, and the page address.
        driver.start(Router.interceptPushIntent(AppDriver.app(), "url", "健康商城", url, null));
        web = driver.view(R.id.web_view);
        // The WebView must have loaded exactly the routed address.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(driver.shows("健康商城"));
    }

    private Object handler(String name) {
        // Returns the object the activity registered on the WebView under this JavaScript name;
        // the caller casts it to the handler class it expects.
        return shadowOf(web).getJavascriptInterface(name);
    }

    private JSONObject answer(String function) throws Exception {
        // The activity answers a bridge call by evaluating a call to a page function, and only the
        // latest script is kept, so this must follow the settle after the call being checked.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        String prefix = "javascript:" + function + "('";
        // The script is the failure message, so a wrong answer prints what was actually evaluated.
        assertTrue(js, js.startsWith(prefix));
        // Cuts the quoted argument out of the script. For
        // javascript:canGoBack('{"canGoBack":false}'), the prefix javascript:canGoBack(' is
        // removed from the front and the two characters ') from the end, leaving the JSON text.
        return new JSONObject(js.substring(prefix.length(), js.length() - 2));
    }

    @Test
    public void pageCallsEachHandlerAndGetsItsAnswer() throws Exception {
        openByRoute();
        PKCommonHandler pukangbao = (PKCommonHandler) handler("pukangbao");
        // The title is passed as a JSON string, as the page sends it.
        pukangbao.SetNavTitle("{\"title\":\"会员专区\"}");
        driver.settle();
        // The screen text is the failure message; the header must show the new title along with
        // both the back and close labels.
        assertTrue(driver.screen(), driver.shows("会员专区") && driver.shows("返回") && driver.shows("关闭"));
        pukangbao.setNavBarHidden(1);
        driver.settle();
        // 1 hides the whole header: it becomes GONE and none of its three texts are shown.
        assertEquals(View.GONE, driver.current().findViewById(R.id.pk_header).getVisibility());
        assertFalse(driver.screen(), driver.shows("会员专区") || driver.shows("返回") || driver.shows("关闭"));
        pukangbao.setNavBarHidden(0);
        driver.settle();
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.pk_header).getVisibility());
        // The arguments are red, green, blue, then alpha, so (255,0,0,255) must become opaque red
        // 0xFFFF0000; read with alpha first, it would give 0xFF0000FF.
        pukangbao.setStatusBarBgColor(255, 0, 0, 255);
        driver.settle();
        assertEquals(0xFFFF0000, driver.current().getWindow().getStatusBarColor());

        pukangbao.GetAppInfo();
        driver.settle();
        assertEquals("Android-taiyibao", answer("getAppInfo").getString("terminal"));
        pukangbao.WebCanGoBack();
        driver.settle();
        // Only one page has been loaded, so there is no history to go back to.
        assertFalse(answer("canGoBack").getBoolean("canGoBack"));
        pukangbao.GetCurrentCoordinate();
        driver.settle();
        // nothingLocated cleared every location, so the page gets errorCode 1 instead of a place.
        assertEquals(1, answer("getCurrentLocation").getInt("errorCode"));
        // located once, as the home screen does, the page gets the place
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BDLocation here = new BDLocation();
        here.setLocType(61);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setCity("上海市");
        LocationClient.setStandInLocation(here);
        // Starts one location round; the callbacks stay empty because the result is checked
        // through what the page receives next.
        LocationManager.get().startLocation(new LocationManager.ILocation() {
            @Override
            public void location(LocationInfo defaultLoc) {
            }

            @Override
            public void locationFail() {
            }
        });
        // Lets the location round finish before the page asks again.
        driver.settle();
        pukangbao.GetCurrentCoordinate();
        driver.settle();
        JSONObject place = answer("getCurrentLocation");
        assertEquals("上海市", place.getString("cityName"));
        assertEquals(31.2304, place.getDouble("latitude"), 1e-6);

        ((RequestLoginParamsHandler) handler("requestParams")).GetSignMD5();
        driver.settle();
        JSONObject login = answer("getLoginInfo");
        assertEquals("880100000001", login.getString("cardCode"));
        // Only the sign's length is checked: 32 characters is an MD5 digest written as hex.
        assertEquals(32, login.getString("sign").length());

        // Kept before the next calls move on to SignAuthorSuccessActivity, so the web page's
        // result code can still be read.
        Activity page = driver.current();
        ((CallVideoDoctorHandler) handler("hhm")).callVideoDoctor("{\"userToken\":\"u-token-1\",\"orderId\":\"o-9\"}");
        driver.settle();
        assertTrue(HHDoctor.isLoggedIn(AppDriver.app()));

        pukangbao.getLybAuthInfo("{}");
        driver.settle();
        // An empty JSON is enough. The call must open SignAuthorSuccessActivity, leave result code
        // 10004 on the web page, and mark the user as signed up on the backend.
        assertEquals(SignAuthorSuccessActivity.class, driver.current().getClass());
        assertEquals(10004, shadowOf(page).getResultCode());
        assertTrue(driver.backend.user("880100000001").get("signedUp").getAsBoolean());
    }

    @Test
    public void goBackClosesThePageAndSignParamsNeedALogin() throws Exception {
        // Done after setUp's login, so the page opens with no live backend session and GetSignMD5
        // answers errorCode 401.
        driver.backend.reset(); // the stand-in forgets the session
        openByRoute();
        ((RequestLoginParamsHandler) handler("requestParams")).GetSignMD5();
        driver.settle();
        assertEquals(401, answer("getLoginInfo").getInt("errorCode"));
        ((PKCommonHandler) handler("pukangbao")).goBack();
        driver.settle();
        assertTrue(driver.current().isFinishing());
    }

    @Test
    public void linksGoToTheDialerPaymentAppAndMapApp() {
        openByRoute();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the activity handles the link itself; for tel: it first asks in a dialog.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4005550100"));
        driver.settle();
        // Confirms with the dialog's positive button. The idle then runs the main-thread work the
        // click queued, so the dial intent is started before it is read.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());

        // Payment and map links start an activity with no dialog: the alipays link keeps its data
        // string, and the baidumap link goes out as ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=20000067"));
        assertEquals("alipays://platformapi/startApp?appId=20000067",
                shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "baidumap://map/direction?destination=39.9,116.4"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        // An ordinary backend page returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, driver.backend.url() + "h5/JBZC"));
    }

    @Test
    public void outsideLinkRouteOpensTheResolvedPage() {
        openByRoute();
        // The route's value picks the page, and its title is percent-encoded. The backend must be
        // asked for the address with value JBZC, the WebView must load h5/JBZC, and the screen
        // must show the decoded title.
        Router.startOutSideH5Route(driver.current(), "type=h5app&value=JBZC&title=%E7%96%BE%E7%97%85%E6%97%A9%E7%AD%9B");
        driver.settle();
        assertEquals("JBZC", driver.backend.last("checkup/loginUrl").param("value"));
        assertEquals(driver.backend.url() + "h5/JBZC", shadowOf((WebView) driver.view(R.id.web_view)).getLastLoadedUrl());
        assertTrue(driver.screen(), driver.shows("疾病早筛"));
    }
}

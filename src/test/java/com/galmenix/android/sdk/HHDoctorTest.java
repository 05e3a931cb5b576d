package com.galmenix.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.home.HomeAct;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.web.handler.CallVideoDoctorHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remoteconfig.RemoteConfigCache;
import app.router.Router;
import backend.Backend;

/**
 * A stand-in page in PkWebActivity calls the "hhm" bridge (Robolectric's WebView runs no
 * script, so the test makes the page's calls); the SDK logs in by the token and opens its message
 * home, or starts a call.
 */
@RunWith(RobolectricTestRunner.class)
public class HHDoctorTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        // The backend, session and cache are cleared before the login, so the login runs against
        // fresh state and nothing from an earlier test leaks in.
        driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        driver.login("880100000001", "258147");
    }

    /** The page's "hhm" handler, on a stand-in page opened by route in PkWebActivity. */
    public static CallVideoDoctorHandler openPage(AppDriver driver) {
        driver.start(Router.interceptPushIntent(AppDriver.app(), "url", "健康商城", driver.backend.url() + "h5/JJSC", null));
        WebView web = driver.view(R.id.web_view);
        // The WebView shadow keeps the objects added as JavaScript interfaces, so the one under
        // "hhm" can be fetched and cast to the handler type.
        return (CallVideoDoctorHandler) shadowOf(web).getJavascriptInterface("hhm");
    }

    @Test
    public void pageLogsInByTokenAndOpensTheMessageHomeOrACall() {
        CallVideoDoctorHandler hhm = openPage(driver);
        hhm.skipChatHome("{\"userToken\":\"u-token-1\",\"orderId\":\"o-1\"}");
        // settle runs the queued login request and its response before the screen is checked.
        driver.settle();
        assertEquals(HomeAct.class, driver.current().getClass());
        Backend.Received login = driver.backend.last("hhsdk/user/loginByToken");
        assertEquals("u-token-1", login.param("token"));
        assertEquals("10186", login.param("sdkProductId"));
        assertTrue(HHDoctor.isLoggedIn(AppDriver.app()));

        // Finishing the home brings back the web page, so the second bridge call starts from the
        // page.
        driver.current().finish();
        driver.settle();
        hhm.callVideoDoctor("{\"userToken\":\"u-token-1\",\"orderId\":\"o-2\"}");
        driver.settle();
        Backend.Received call = driver.backend.last("hhsdk/video/call");
        assertNotNull(call);
        assertEquals("u-token-1", call.param("callee"));
        // The order id travels as ext, and "o-2" shows that this call's own order was sent, not
        // the "o-1" used for the login.
        assertEquals("o-2", call.param("ext"));
    }

    @Test
    public void rejectedTokenReachesTheHostsListener() {
        openPage(driver).callVideoDoctor("{\"userToken\":\"no-such-token\",\"orderId\":\"o-3\"}");
        driver.settle();
        assertEquals("login error: 用户不存在或登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(HHDoctor.isLoggedIn(AppDriver.app()));
        assertEquals(null, driver.backend.last("hhsdk/video/call"));
    }
}

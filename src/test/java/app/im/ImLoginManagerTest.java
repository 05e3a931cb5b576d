package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.home.HomeAct;
import com.nordaria.taiyibao.AppDriver;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.remoteconfig.RemoteConfigCache;
import protocol.ProtocolPrefs;

/**
 * The SDK's login signs the user in to IM (the Tencent IM stand-in) with the stand-in's sig;
 * an expired sig logs in again by token, a kick-off is reported, and a card message reaches the
 * open message home.
 */
@RunWith(RobolectricTestRunner.class)
public class ImLoginManagerTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        driver.login("880100000001", "258147");
        ProtocolPrefs.cacheVersion(AppDriver.app(), "3");
    }

    private void openHome() {
        com.galmenix.android.sdk.HHDoctorTest.openPage(driver)
                .skipChatHome("{\"userToken\":\"u-token-1\",\"orderId\":\"o-1\"}");
        driver.settle();
        assertEquals(HomeAct.class, driver.current().getClass());
    }

    @Test
    public void loginSignsInToImAndACardMessageReachesTheHome() {
        openHome();
        assertEquals("100001", V2TIMManager.getInstance().getLoginUser());
        String card = "{\"id\":30,\"command\":\"videoAdv\",\"createTime\":" + System.currentTimeMillis()
                + ",\"content\":\"{\\\"title\\\":\\\"春季过敏防护\\\",\\\"content\\\":\\\"\\\"}\"}";
        RecyclerView feed = driver.view(R.id.recycler);
        int cards = feed.getAdapter().getItemCount();
        assertTrue(V2TIMManager.getInstance().receiveStandInC2CCustomMessage("doctor-9", card.getBytes(StandardCharsets.UTF_8)));
        driver.until("the card over IM", () -> feed.getAdapter().getItemCount() > cards);
        // the new card is the feed's last one: scrolled to, as the user does
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        driver.until("the card shown", () -> driver.shows("春季过敏防护"));
    }

    @Test
    public void expiredSigLogsInAgainAndKickOffIsReported() {
        openHome();
        int logins = count("hhsdk/user/loginByToken");
        String firstSig = UserSession.getUserInfo(AppDriver.app()).tencentUserSign;
        V2TIMManager.getInstance().expireStandInUserSig();
        driver.settle();
        assertEquals(logins + 1, count("hhsdk/user/loginByToken"));
        assertEquals("100001", V2TIMManager.getInstance().getLoginUser());
        assertNotEquals(firstSig, UserSession.getUserInfo(AppDriver.app()).tencentUserSign);

        V2TIMManager.getInstance().kickStandInUserOffline();
        driver.settle();
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("onForceOffline", driver.backend.last("hhsdk").param("action"));
    }

    private int count(String path) {
        int n = 0;
        for (backend.Backend.Received r : driver.backend.received()) if (r.path.equals(path)) n++;
        return n;
    }
}

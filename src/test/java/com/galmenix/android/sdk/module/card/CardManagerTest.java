package com.galmenix.android.sdk.module.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctorTest;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.HomeAct;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.remoteconfig.RemoteConfigCache;
import protocol.ProtocolPrefs;

/**
 * The message home's service, expert, report and list cards open their pages in the SDK's
 * browser (the service card's page comes from /informationFlow/openCard); a long press deletes a
 * card at the stand-in and it leaves the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = openHome();
    }

    /** The message home as the page's bridge opens it for the logged-in app, the agreement already agreed. */
    public static AppDriver openHome() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        driver.login("880100000001", "258147");
        ProtocolPrefs.cacheVersion(AppDriver.app(), "3");
        HHDoctorTest.openPage(driver).skipChatHome("{\"userToken\":\"u-token-1\",\"orderId\":\"o-1\"}");
        driver.settle();
        assertEquals(HomeAct.class, driver.current().getClass());
        return driver;
    }

    /** The home's card that shows this text, scrolled to; null if the feed holds none. */
    public static View card(AppDriver driver, String text) {
        RecyclerView list = driver.view(R.id.recycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holds(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Runs the app until it asks for this screen and hands back its intent without starting it (the
     * driver would start screens asked for together last first).
     */
    public static Intent asked(Class<?> screen) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next;
        while ((next = shadowOf(AppDriver.app()).peekNextStartedActivity()) == null
                || !next.getComponent().getClassName().equals(screen.getName())) {
            assertTrue("no " + screen.getSimpleName(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return next;
    }

    /** Taps the card's view, waits for its page in the SDK's browser: the page's address. */
    private String open(String text, int view) {
        card(driver, text).findViewById(view).performClick();
        driver.until("the page of " + text, () -> driver.current() instanceof HHBrowserAct);
        String url = driver.current().getIntent().getStringExtra("HH.URL");
        driver.current().finish();
        driver.settle();
        return url;
    }

    @Test
    public void cardsOpenTheirPagesAndALongPressDeletesACard() {
        String host = driver.backend.url() + "h5/";
        assertEquals(host + "sdkHao?orderId=H1&informationId=18&userToken=u-token-1", open("挂号服务", R.id.main_content));
        assertEquals("18", driver.backend.last("hhsdk/informationFlow/openCard").param("informationId"));
        assertTrue(open("赵专家", R.id.main_content).endsWith("expertDetail?&expertId=D9"));
        assertEquals(host + "sdkReport?reportId=15", open("健康评估报告", R.id.main_content));
        // a list card opened through the server keeps the patient's token and the title
        assertEquals(host + "sdkAccompany?serviceId=A1&realPatientUserToken=u-token-2&title=%E9%99%AA%E8%AF%8A%E6%9C%8D%E5%8A%A1"
                + "&informationId=19&userToken=u-token-1", open("陪诊服务", R.id.hp_buy_btn));
        assertEquals("u-token-2", driver.backend.last("hhsdk/user/userInfo").param("patientUserToken"));

        RecyclerView list = driver.view(R.id.recycler);
        int cards = list.getAdapter().getItemCount();
        card(driver, "健康评估报告").findViewById(R.id.main_content).performLongClick();
        driver.settle();
        assertTrue(driver.shows("确定删除该消息吗？"));
        driver.clickText("删除");
        assertEquals("15", driver.backend.last("hhsdk/informationFlow/del").param("id"));
        assertEquals(cards - 1, list.getAdapter().getItemCount());
        assertNull(card(driver, "健康评估报告"));
    }

    @Test
    public void cancelKeepsTheCardAFailedOpenFallsBackAndAnUnverifiedPatientIsAskedForTheRealName() throws Exception {
        card(driver, "健康评估报告").findViewById(R.id.main_content).performLongClick();
        driver.settle().clickText("取消");
        assertNull(driver.backend.last("hhsdk/informationFlow/del"));
        assertNotNull(card(driver, "健康评估报告"));

        // the service card deleted meanwhile (on another device): the server opens no page for it
        try (InputStream in = new URL(driver.backend.url() + "hhsdk/informationFlow/del?id=18&userToken=u-token-1").openStream()) {
            in.read();
        }
        assertEquals(driver.backend.url() + "h5/sdkHao?orderId=H1", open("挂号服务", R.id.main_content));

        // a service for a patient not yet verified asks for the real name first (its screen is RealUserActTest's)
        card(driver, "快速通道").findViewById(R.id.hp_buy_btn).performClick();
        Intent realName = asked(RealUserAct.class);
        assertEquals("lv_tong", realName.getStringExtra("real_name_scene"));
        assertTrue(realName.getStringExtra("url").startsWith(driver.backend.url() + "h5/sdkFast?serviceId=F1&realPatientUserToken=u-token-1"));
    }
}

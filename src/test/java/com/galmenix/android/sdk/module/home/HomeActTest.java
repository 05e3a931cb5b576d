/*
 * Tests the native message home that the page's bridge opens, and provides `openAgreedHome` and
 * `openHome`, which other test classes use to reach that home already past the agreement. `setUp`
 * clears the backend, session and remote config, then logs in. The test scrolls each card of the
 * feed into view to collect its text. It then opens the settings from the user menu and returns.
 * Finally it opens the call popup with camera and audio granted, ticks the agreement box and taps
 * a member row. The video call request must carry that member's uuid.
 */
package com.galmenix.android.sdk.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctorTest;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.setting.SettingAct;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remoteconfig.RemoteConfigCache;
import protocol.ProtocolPrefs;

/**
 * The message home opened from the page's bridge shows the stand-in's card feed and the
 * real-name banner; its user menu opens the settings, its call button lists the members to call
 * for and orders the call.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

    /**
     * Built anew in each `setUp`, so no screen or request log carries over between tests.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Backend, session and remote config are cleared before the login, so the login's session
        // is the only one present and cannot be wiped by a later clear.
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        driver.login("880100000001", "258147");
    }

    /** A logged-in user's home as the page's bridge opens it, the agreement's version 3 agreed before. */
    public static AppDriver openAgreedHome() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        driver.login("880100000001", "258147");
        // Caching version "3" keeps `ProtocolDialog` from covering the home. `ProtocolDialogTest`
        // caches "2" instead, and there the dialog appears and stores "3" on agreement.
        ProtocolPrefs.cacheVersion(AppDriver.app(), "3");
        return openHome(driver);
    }

    /** The home as the page's bridge opens it, past the agreement. */
    public static AppDriver openHome(AppDriver driver) {
        // The bridge's `skipChatHome` gets the user token and order id as JSON and starts
        // `HomeAct`. The caller must already be logged in.
        HHDoctorTest.openPage(driver).skipChatHome("{\"userToken\":\"u-token-1\",\"orderId\":\"o-1\"}");
        // Runs the pending main-loop work, so the started activity is current before the class
        // check below.
        driver.settle();
        assertEquals(HomeAct.class, driver.current().getClass());
        return driver;
    }

    @Test
    public void showsTheCardFeedBannerAndCallsForAMember() {
        ProtocolPrefs.cacheVersion(AppDriver.app(), "3");
        openHome(driver);
        assertTrue(driver.shows("请完成实名认证"));
        RecyclerView list = driver.view(R.id.recycler);
        StringBuilder seen = new StringBuilder();
        // Only positions in view get bound, so each position is scrolled to and settled before its
        // text is read. The text piles up in `seen`, and the cards are checked only after the
        // whole feed has passed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle();
            seen.append(driver.screen());
        }
        for (String card : new String[]{"布洛芬缓释胶囊 0.3g*24粒", "会员开通成功",
                "挂号服务", "赵专家", "健康评估报告", "冬季养生小课堂"}) {
            assertTrue(card + " in " + seen, seen.toString().contains(card));
        }

        // The shadow delivers the `R.id.user` options item as if tapped, which starts
        // `SettingAct`.
        shadowOf(driver.current()).clickMenuItem(R.id.user);
        driver.settle();
        assertEquals(SettingAct.class, driver.current().getClass());
        // Waits with `until` because the settings rows arrive after the screen opens.
        driver.until("the settings rows", () -> driver.shows("家庭医生会员") && driver.shows("我的订单"));
        // Finishing the settings and settling brings `HomeAct` back as current for the call
        // button.
        driver.current().finish();
        driver.settle();

        // Both permissions are granted before the call button is clicked, so the click goes on to
        // the member popup.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        driver.click(R.id.call_layout);
        PopupWindow members = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(members.isShowing());
        View popup = members.getContentView();
        RecyclerView memberList = popup.findViewById(R.id.recycler);
        // the account holder, the member, and "add a member"
        assertEquals(3, memberList.getAdapter().getItemCount());
        // Position 1 sits between the account holder at 0 and the add row at 2. Its uuid, 100002,
        // is the one asserted on the call below.
        View member = memberList.findViewHolderForAdapterPosition(1).itemView;
        String name = ((android.widget.TextView) member.findViewById(R.id.name)).getText().toString();
        assertTrue(name, name.contains("李芳"));
        // The agreement box is ticked before the row is tapped, as every call-list test in these
        // files does.
        popup.findViewById(R.id.check_protocol).performClick();
        member.performClick();
        driver.settle();
        assertEquals("100002", driver.backend.last("hhsdk/video/call").param("memberUuid"));
    }
}

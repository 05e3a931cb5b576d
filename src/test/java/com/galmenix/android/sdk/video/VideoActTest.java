package com.galmenix.android.sdk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.galmenix.android.sdk.HHDoctorTest;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.call.CallState;
import com.nordaria.taiyibao.AppDriver;
import com.tencent.trtc.TRTCCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.remoteconfig.RemoteConfigCache;
import backend.Backend;

/**
 * J49: the 1:1 video call. The page's bridge starts the call; the stand-in gives the order its
 * doctor and room; the doctor (the TRTC stand-in) joins; hang up ends it. The host's listener
 * (SimpleHHCallListener) hears each step.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        CallState.getInstance().release();
        for (int room = 8001; room <= 8003; room++) TRTCCloud.setStandInRoomUsers(String.valueOf(room));
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        driver.login("880100000001", "258147");
    }

    /** The call as the page's bridge places it: the calling screen, the call signal sent to the doctor. */
    private Backend.Received call() {
        HHDoctorTest.openPage(driver).callVideoDoctor("{\"userToken\":\"u-token-1\",\"orderId\":\"o-2\"}");
        driver.settle();
        assertEquals(VideoAct.class, driver.current().getClass());
        return driver.backend.last("hhsdk/miniprogram/sendNetMsgByWx");
    }

    private static List<String> heard() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimpleHHCallListener")) {
            events.add(item.msg.substring(5, item.msg.indexOf(' ', 5)));
        }
        return events;
    }

    @Test
    public void callsTheDoctorWhoJoinsThenHangsUp() {
        Backend.Received signal = call();
        assertTrue(driver.shows("王医生"));
        assertTrue(driver.shows("从业8年 | 好评率98%"));
        assertTrue(driver.shows("正在等待医生接听…"));
        assertEquals("call_wmp", signal.json().get("command").getAsString());
        assertEquals("900001", signal.param("toUuid"));
        String room = signal.json().get("extra").getAsString();

        TRTCCloud.setStandInRoomUsers(room, "900001");
        driver.settle();
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.chat).getVisibility());
        assertTrue(driver.shows("已接通"));
        assertEquals("900001", ((com.tencent.rtmp.ui.TXCloudVideoView) ((android.view.ViewGroup)
                driver.current().findViewById(R.id.hh_chat_remote)).getChildAt(0)).getUserId());

        driver.click(R.id.hand_up);
        assertTrue(driver.current() == null || !(driver.current() instanceof VideoAct));
        Backend.Received log = driver.backend.last("hhsdk");
        assertEquals("hangup", log.param("action"));
        assertEquals(signal.json().get("orderId").getAsString(), log.param("orderId"));
        assertEquals("[onStart, onCalling, onCallSuccess, onInTheCall, onFinish]", heard().toString());
        assertTrue(!CallState.getInstance().isCall());
    }
}

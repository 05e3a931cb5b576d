/*
 * Tests the 1:1 video call from the page's bridge through the backend and the TRTC room, and its
 * outcomes. The doctor joins, the user hangs up, a phone call takes over, the app goes to the
 * background and the call floats, TV and tablet controls appear. The waiting line, changing the
 * doctor and cancelling are covered too. Incoming IM calls are answered, refused, or answered busy
 * during a call. Each test first drops the handler singletons and empties the rooms, so state from
 * an earlier test does not carry over. The listener's events are read back from `ShadowLog` under
 * the tag `SimpleHHCallListener`.
 */
package com.galmenix.android.sdk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.galmenix.android.sdk.HHDoctorTest;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.video.floating.FloatingViewService;
import com.nordaria.taiyibao.AppDriver;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.trtc.TRTCCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.call.IncomingCallManager;
import app.im.CustomMessageHandler;
import app.remoteconfig.RemoteConfigCache;
import backend.Backend;
import backend.SdkCallsStandIn;
import protocol.ProtocolPrefs;

/**
 * The 1:1 video call. The page's bridge starts the call; the stand-in gives the order its
 * doctor and room; the doctor (the TRTC stand-in) joins; hang up ends it. The host's listener
 * (SimpleHHCallListener) hears each step. Then the waiting room (the line, a change of doctor,
 * cancel) and a doctor's incoming call (answered, refused, and answered busy while in a call).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Runs before the new driver exists, so the handlers built during this test take this
        // run's context.
        newProcess();
        driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        // `CallState` is shared, and releasing it stops a call left open by a failed test from
        // counting here.
        CallState.getInstance().release();
        // The TRTC instance is shared per app: its listener and room are dropped before the next
        // call joins.
        TRTCCloud.sharedInstance(AppDriver.app()).setListener(null);
        TRTCCloud.sharedInstance(AppDriver.app()).exitRoom();
        ShadowLog.clear();
        // Calling `setStandInRoomUsers` with only a room id leaves rooms 8001 to 8003 with no
        // users, so no doctor is in a room before a test puts one there.
        for (int room = 8001; room <= 8003; room++) TRTCCloud.setStandInRoomUsers(String.valueOf(room));
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        driver.login("880100000001", "258147");
    }

    /**
     * Each test is a new run of the app, in one JVM: the IM message handler and the incoming-call
     * handler keep the first context they are given for the life of the process.
     */
    private static void newProcess() throws Exception {
        // Sets each class's static `instance` field to null through reflection, so its next use
        // builds a new one on the current app. The field name must match the class.
        for (Class<?> singleton : new Class<?>[]{CustomMessageHandler.class, IncomingCallManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The call as the page's bridge places it: the calling screen, the call signal sent to the doctor. */
    private Backend.Received call() {
        // The bridge's `callVideoDoctor` gets the token and order id and starts `VideoAct`. The
        // returned request is the signal sent to the doctor.
        HHDoctorTest.openPage(driver).callVideoDoctor("{\"userToken\":\"u-token-1\",\"orderId\":\"o-2\"}");
        driver.settle();
        assertEquals(VideoAct.class, driver.current().getClass());
        return driver.backend.last("hhsdk/miniprogram/sendNetMsgByWx");
    }

    private static List<String> heard() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimpleHHCallListener")) {
            // Keeps the text from index 5 up to the first space after it. For example, a message
            // with a five-character lead followed by "onStart …" yields "onStart". A message with
            // no space after index 5 would make `substring` throw.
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
        // The signal's `extra` is the room id that the doctor must be put in to join.
        String room = signal.json().get("extra").getAsString();

        // Putting 900001 in that room is what the call sees as the doctor joining.
        TRTCCloud.setStandInRoomUsers(room, "900001");
        driver.settle();
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.chat).getVisibility());
        assertTrue(driver.shows("已接通"));
        assertTrue(driver.shows("[button] 挂断"));
        assertTrue(driver.shows("[button] 病历(0)"));
        assertEquals("900001", ((com.tencent.rtmp.ui.TXCloudVideoView) ((android.view.ViewGroup)
                driver.current().findViewById(R.id.hh_chat_remote)).getChildAt(0)).getUserId());

        driver.click(R.id.hand_up);
        assertTrue(driver.current() == null || !(driver.current() instanceof VideoAct));
        // The most recent `hhsdk` request after the hang-up must be the log with action `hangup`
        // and the signal's order id.
        Backend.Received log = driver.backend.last("hhsdk");
        assertEquals("hangup", log.param("action"));
        assertEquals(signal.json().get("orderId").getAsString(), log.param("orderId"));
        // Every listener event of this call, in order, from start to finish.
        assertEquals("[onStart, onCalling, onCallSuccess, onInTheCall, onFinish]", heard().toString());
        assertTrue(!CallState.getInstance().isCall());

        // the call hung up leaves his line: the next call is his again, with nobody before it
        assertEquals("900001", call().param("toUuid"));
        assertTrue(driver.shows("正在等待医生接听…"));
    }

    @Test
    public void theServersTimeSetsTheClockOffset() {
        // Zeroed so the value read after the call can only come from `sdkInitTime`.
        config.AppDebugFlags.serverDiffTime = 0;
        call();
        assertTrue(driver.backend.last("hhsdk/login/sdkInitTime") != null);
        // the stand-in's clock runs an hour ahead (seed-sdkcalls.json clockAhead)
        assertTrue(Math.abs(config.AppDebugFlags.serverDiffTime - 3600000L) < 60000L);
    }

    @Test
    public void aPhoneCallTakenHangsTheVideoCallUp() {
        Backend.Received signal = call();
        TRTCCloud.setStandInRoomUsers(signal.json().get("extra").getAsString(), "900001");
        driver.settle();
        // Ringing alone keeps the call. Going off hook hangs it up. Idle then puts the phone back.
        phone(android.telephony.TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(driver.current() instanceof VideoAct);
        phone(android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertTrue(driver.current() == null || !(driver.current() instanceof VideoAct));
        assertEquals("hangup", driver.backend.last("hhsdk").param("action"));
        phone(android.telephony.TelephonyManager.EXTRA_STATE_IDLE);
    }

    private void phone(String state) {
        AppDriver.app().sendBroadcast(new android.content.Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(android.telephony.TelephonyManager.EXTRA_STATE, state));
        driver.settle();
    }

    @Test
    public void inTheBackTheDoctorsVideoFloats() {
        Backend.Received signal = call();
        TRTCCloud.setStandInRoomUsers(signal.json().get("extra").getAsString(), "900001");
        driver.settle();
        // Overlay drawing is allowed, so going to the background can start `FloatingViewService`.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        driver.background(true);
        // The main looper is advanced 600 ms, since the service is only checked after this idle.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        android.content.Intent floating = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), floating.getComponent().getClassName());
        assertEquals("900001", floating.getStringExtra(FloatingViewService.FLOAT_ACCOUNT));
        driver.background(false);
        // Coming back to the foreground stops the floating service.
        assertEquals(FloatingViewService.class.getName(), shadowOf(AppDriver.app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void onATvOrATabletTheChatHasItsOwnControls() {
        Backend.Received signal = call();
        // `DEVICE_TYPE` is static, so the `finally` block puts back `NORMAL` even when an
        // assertion fails.
        SdkConfig.DEVICE_TYPE = DeviceType.TV;
        try {
            TRTCCloud.setStandInRoomUsers(signal.json().get("extra").getAsString(), "900001");
            driver.settle();
            assertTrue(driver.view(R.id.hh_chat_controller) instanceof android.view.ViewGroup);
            assertTrue(((android.view.ViewGroup) driver.view(R.id.hh_chat_controller)).getChildAt(0)
                    instanceof com.galmenix.android.sdk.module.video.widget.chat.TvControllerView);
            // The TV controls ask for a QR code for the order and show it with its tip.
            assertEquals(signal.json().get("orderId").getAsString(), driver.backend.last("hhsdk/order/getQrCode").param("orderId"));
            assertEquals(View.VISIBLE, driver.view(R.id.iv_qr).getVisibility());
            assertTrue(driver.shows("扫码上传病历资料"));
            assertTrue(driver.shows("[button] 医生资质"));
            assertTrue(driver.shows("[button] 挂断"));
            driver.click(R.id.hand_up);
            assertTrue(!(driver.current() instanceof VideoAct));
        } finally {
            SdkConfig.DEVICE_TYPE = DeviceType.NORMAL;
        }

        // a tablet's controls: the doctor's certificate, the QR code's tip and 挂断, which ends the call
        org.robolectric.RuntimeEnvironment.setQualifiers("+large");
        signal = call();
        // The doctor is taken from the signal's `toUuid` rather than named here.
        TRTCCloud.setStandInRoomUsers(signal.json().get("extra").getAsString(), signal.param("toUuid"));
        driver.settle();
        assertTrue(((android.view.ViewGroup) driver.view(R.id.hh_chat_controller)).getChildAt(0)
                instanceof com.galmenix.android.sdk.module.video.widget.chat.TabletControllerView);
        assertTrue(driver.shows("扫码上传病历资料"));
        assertTrue(driver.shows("[button] 医生资质"));
        assertTrue(driver.shows("[button] 挂断"));
        driver.click(R.id.hand_up);
        assertTrue(!(driver.current() instanceof VideoAct));
    }

    @Test
    public void waitingRoomShowsTheLineAndChangesTheDoctor() {
        // With 2 users before this one, the line shows 2 ahead and 3 in total.
        SdkCallsStandIn.lineUp(driver.backend, 2);
        Backend.Received signal = call();
        assertTrue(driver.shows("您前面还有 2 位，共有 3 人在排队"));
        driver.click(R.id.bt_waiting_other);
        driver.clickText("更换医生");
        assertEquals(signal.json().get("orderId").getAsString(),
                driver.backend.last("hhsdk/feedback/changeDoctor").param("orderId"));
        assertTrue(driver.shows("已为您更换医生，请稍候…"));

        // After the change, 900002 joins the same room. The joined toast names the new doctor.
        TRTCCloud.setStandInRoomUsers(signal.json().get("extra").getAsString(), "900002");
        driver.until("the new doctor's details", () -> "陈医生已加入问诊".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.shows("已接通"));
    }

    @Test
    public void cancelInTheWaitingRoomTellsTheDoctorAndTheHost() {
        // One user ahead keeps the call in the waiting room, where the cancel button is.
        SdkCallsStandIn.lineUp(driver.backend, 1);
        call();
        driver.click(R.id.bt_waiting_cancel);
        driver.clickText("取消呼叫");
        Backend.Received cancel = driver.backend.last("hhsdk/miniprogram/sendNetMsgByWx");
        assertEquals("call_cancel_wmp", cancel.json().get("command").getAsString());
        assertEquals("900001", cancel.param("toUuid"));
        assertTrue(driver.current() == null || !(driver.current() instanceof VideoAct));
        // The last event the host's listener heard is `onCancel`.
        assertEquals("onCancel", heard().get(heard().size() - 1));
        assertTrue(!CallState.getInstance().isCall());
    }

    /** A doctor, waiting in the room of his order, calls the logged-in user over IM. */
    private JsonObject doctorCalls(String doctor) {
        // The backend makes an order for the user with this doctor. The doctor is put in its room,
        // then calls over IM, and the test waits for `VideoAct`.
        JsonObject order = SdkCallsStandIn.doctorOrders(driver.backend, "u-token-1", doctor);
        TRTCCloud.setStandInRoomUsers(order.get("roomId").getAsString(), doctor);
        imFrom(doctor, order.get("orderId").getAsString());
        driver.until("the doctor's call", () -> driver.current() instanceof VideoAct);
        return order;
    }

    private static void imFrom(String doctor, String orderId) {
        // The custom message carries command `call`, the order id, and the doctor as a bare JSON
        // number for `uuid`.
        V2TIMManager.getInstance().receiveStandInC2CCustomMessage(doctor, ("{\"command\":\"call\",\"orderId\":\""
                + orderId + "\",\"uuid\":" + doctor + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // the call is taken up 200 ms after it arrives
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    private void loggedInHome() {
        // Version "3" keeps the agreement dialog away, so the home is open and unblocked when the
        // doctor calls.
        ProtocolPrefs.cacheVersion(AppDriver.app(), "3");
        HHDoctorTest.openPage(driver).skipChatHome("{\"userToken\":\"u-token-1\",\"orderId\":\"o-1\"}");
        driver.settle();
    }

    @Test
    public void incomingCallIsAnsweredAndASecondOneIsAnsweredBusy() {
        loggedInHome();
        JsonObject order = doctorCalls("900003");
        assertTrue(driver.shows("赵专家"));
        // Accepting posts `updateOrderStatus` with status `accept` for that order.
        driver.click(R.id.expert_accept);
        Backend.Received status = driver.backend.last("hhsdk/order/updateOrderStatus");
        assertEquals(order.get("orderId").getAsString(), status.param("orderId"));
        assertEquals("accept", status.param("status"));
        assertTrue(driver.shows("已接通"));

        // A second doctor calls during the call. The only reply asserted is a busy message sent
        // back to him, while `VideoAct` stays.
        imFrom("900001", "HD-other");
        driver.until("the busy answer", () -> {
            List<V2TIMMessage> sent = V2TIMManager.getInstance().getStandInSentMessages();
            V2TIMMessage last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            return last != null && "900001".equals(last.getUserID())
                    && new String(last.getCustomElem().getData()).contains("\"command\":\"busy\"");
        });
        assertTrue(driver.current() instanceof VideoAct);
        driver.click(R.id.hand_up);
        assertTrue(!CallState.getInstance().isCall());
    }

    @Test
    public void incomingCallRefusedTellsTheDoctor() {
        loggedInHome();
        doctorCalls("900003");
        // Refusing sends `REJECT_wmp` to the doctor and leaves no call in `CallState`.
        driver.click(R.id.expert_refuse);
        assertEquals("REJECT_wmp", driver.backend.last("hhsdk/miniprogram/sendNetMsgByWx").json().get("command").getAsString());
        assertTrue(!(driver.current() instanceof VideoAct));
        assertTrue(!CallState.getInstance().isCall());
    }
}

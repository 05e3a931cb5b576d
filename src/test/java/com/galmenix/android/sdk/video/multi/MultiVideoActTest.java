package com.galmenix.android.sdk.video.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galmenix.android.sdk.HHDoctorTest;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordaria.taiyibao.AppDriver;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.im.CustomMessageHandler;
import app.multicall.MultiCallLauncher;
import app.remoteconfig.RemoteConfigCache;
import backend.SdkCallsStandIn;
import protocol.ProtocolPrefs;

/**
 * A member's multi-party call with a doctor invites the logged-in user over IM; the call
 * screen opens from the order the stand-in gives, the user answers, the doctor's video and the
 * member's tile show; the doctor's white-board opens over the call and closes; hang up ends it.
 * Photos of a record taken or picked in the call are uploaded and sent to the doctor; a failed one is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiVideoActTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // a new run of the app: the IM handler and the launcher keep the first context of the process
        for (Class<?> singleton : new Class<?>[]{CustomMessageHandler.class, MultiCallLauncher.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        driver = new AppDriver();
        driver.backend.reset();
        UserSession.clear();
        RemoteConfigCache.clearData();
        CallState.getInstance().release();
        TRTCCloud.sharedInstance(AppDriver.app()).setListener(null);
        TRTCCloud.sharedInstance(AppDriver.app()).exitRoom();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        driver.login("880100000001", "258147");
        ProtocolPrefs.cacheVersion(AppDriver.app(), "3");
        HHDoctorTest.openPage(driver).skipChatHome("{\"userToken\":\"u-token-1\",\"orderId\":\"o-1\"}");
        driver.settle();
    }

    /** A custom message from this IM user; the call's handlers take it up within 200 ms. */
    private void im(String from, String json) {
        V2TIMManager.getInstance().receiveStandInC2CCustomMessage(from, json.getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        driver.settle();
    }

    /** The member's invitation answered; the order id. */
    private String answeredCall() {
        JsonObject order = SdkCallsStandIn.doctorOrders(driver.backend, "u-token-2", "900001");
        order.add("callUser", JsonParser.parseString("{\"uuid\":100002,\"name\":\"李芳\"}"));
        String orderId = order.get("orderId").getAsString();
        TRTCCloud.setStandInRoomUsers(order.get("roomId").getAsString(), "100002", "900001");
        im("100002", "{\"command\":\"call_invite\",\"orderId\":\"" + orderId + "\",\"uuid\":100002}");
        driver.until("the multi-party call", () -> driver.current() instanceof MultiVideoAct);
        assertEquals(orderId, driver.backend.last("hhsdk/order/info").param("orderId"));
        assertTrue(driver.shows("王医生"));
        driver.clickText("接听");
        return orderId;
    }

    @Test
    public void invitationOpensTheCallWithTheDoctorAndTheMember() {
        String orderId = answeredCall();
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.chat).getVisibility());
        assertEquals("900001", ((TXCloudVideoView) ((ViewGroup) driver.current().findViewById(R.id.hh_chat_remote))
                .getChildAt(0)).getUserId());
        ViewGroup tiles = driver.current().findViewById(R.id.hh_layout_video_container);
        boolean memberTile = false;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (tile instanceof FrameVideoView && ((FrameVideoView) tile).getVideoFrame().getChildAt(0) instanceof TXCloudVideoView) {
                memberTile |= "100002".equals(((TXCloudVideoView) ((FrameVideoView) tile).getVideoFrame().getChildAt(0)).getUserId());
            }
        }
        assertTrue(memberTile);

        // the doctor opens the white-board over the call, then closes it
        im("900001", "{\"command\":\"conference_begin\",\"orderId\":\"" + orderId + "\",\"conferenceType\":1,\"groupId\":\"g-1\"}");
        assertTrue(CallState.getInstance().isInWhiteBord());
        assertEquals("挂断", ((android.widget.TextView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.hh_hang_up)).getText().toString());
        im("900001", "{\"command\":\"conference_end\",\"orderId\":\"" + orderId + "\"}");
        assertTrue(!CallState.getInstance().isInWhiteBord());

        driver.click(R.id.hand_up);
        assertTrue(!(driver.current() instanceof MultiVideoAct));
        assertTrue(!CallState.getInstance().isCall());
    }

    @Test
    public void theRoomsMembersGoToTheServerAsTheOrdersHeartbeat() {
        String orderId = answeredCall();
        // each join sends its own beat, on its own thread: the one with both members may come in first
        driver.until("the beat with both members", () -> driver.backend.received().stream().anyMatch(r ->
                r.path.endsWith("hhsdk/wmp/trtc/orderHearbeat") && "2".equals(r.param("patientCount"))));
        backend.Backend.Received beat = driver.backend.last("hhsdk/wmp/trtc/orderHearbeat");
        assertEquals(orderId, beat.param("famOrderId"));
        assertEquals("calling", beat.param("status"));
        driver.click(R.id.hand_up);
        assertEquals("hangup", driver.backend.last("hhsdk/wmp/trtc/orderHearbeat").param("status"));
    }

    @Test
    public void recordPhotosPickedInTheCallAreUploadedAndSentToTheDoctor() throws Exception {
        String orderId = answeredCall();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MultiVideoAct screen = (MultiVideoAct) driver.current();
        // a picked photo that cannot be read is not stored: the user is told, and it holds back no other
        android.content.Intent picker = way(screen, 1);
        shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent()
                .setData(android.net.Uri.fromFile(new java.io.File(AppDriver.app().getCacheDir(), "unreadable.jpg"))));
        driver.until("the failed upload told", () -> "病历照片上传失败，请重新选择".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // 拍照: the camera is handed an address of the app's FileProvider to write, and writes the photo there
        android.content.Intent camera = way(screen, 0);
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.nordaria.taiyibao.provider", output.getAuthority());
        assertTrue((camera.getFlags() & android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        java.nio.file.Files.write(new java.io.File(AppDriver.app().getExternalCacheDir(), output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        driver.until("the photos sent to the doctor", () -> {
            backend.Backend.Received sent = driver.backend.last("hhsdk/miniprogram/sendNetMsgByWx");
            return sent != null && "medic_record".equals(sent.json().get("command").getAsString());
        });
        backend.Backend.Received sent = driver.backend.last("hhsdk/miniprogram/sendNetMsgByWx");
        assertEquals(orderId, sent.json().get("orderId").getAsString());
        assertEquals("900001", sent.param("toUuid"));
        String urls = sent.json().get("extra").getAsString();
        boolean stored = false;
        for (String url : urls.split(",")) {
            assertTrue(urls, url.contains("caseImage/"));
            stored |= java.util.Arrays.equals(new byte[]{1, 2, 3}, driver.backend.upload(url.substring(url.indexOf("hhsdk/"))));
        }
        assertTrue(urls, stored);
        assertTrue(driver.shows("病历(1)"));
        // the records button of a call that holds photos lists them (the unreadable one left out)
        driver.clickText("病历(1)");
        assertEquals(com.galmenix.android.sdk.module.medicRecord.UploadListAct.class, driver.current().getClass());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) driver.view(R.id.recycler)).getAdapter().getItemCount());
    }

    /** 病历(0), then a way of the sheet (0 拍照, 1 从相册选择); the intent it starts for its result. */
    private android.content.Intent way(MultiVideoAct screen, int which) {
        driver.clickText("病历(0)");
        android.widget.ListView ways = ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getListView();
        ways.performItemClick(ways.getAdapter().getView(which, null, ways), which, which);
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }
}

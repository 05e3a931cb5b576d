/* Stand-in for the TRTC SDK's com.tencent.trtc.TRTCCloud (real-time video calls; not served by any registry). There
 * is no media and no TRTC server: a room holds the remote users the stand-in is given (setStandInRoomUsers), and the
 * calls are answered through the TRTCCloudListener as such a room would -- enterRoom reports onEnterRoom and then
 * each remote user entering with video and audio; later changes to the given users report enter/leave; exitRoom
 * reports onExitRoom; local preview and remote views report their first frame and show whose video they hold;
 * startLocalAudio reports the microphone ready; receiveStandInCustomCmdMsg hands a remote user's command message.
 * Everything is reported on the main thread. */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static final int REASON_LEFT = 0;
    private static final Map<String, Set<String>> ROOM_USERS = new HashMap<>();
    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Set<String> present = new LinkedHashSet<>();
    private TRTCCloudListener listener;
    private String room;
    private TXCloudVideoView localView;
    private boolean localVideoMuted;
    private int cmdSeq;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static void setLogCompressEnabled(boolean enabled) {
    }

    /** Stand-in control: the remote users now in the room (by strRoomId, or roomId as text). */
    public static void setStandInRoomUsers(String roomId, String... userIds) {
        ROOM_USERS.put(roomId, new LinkedHashSet<>(Arrays.asList(userIds)));
        if (instance != null && roomId.equals(instance.room)) {
            instance.syncRoom();
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void report(final Event event) {
        final TRTCCloudListener l = listener;
        if (l != null) {
            handler.post(() -> event.to(l));
        }
    }

    private interface Event {
        void to(TRTCCloudListener l);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.userId == null || params.userId.isEmpty()) {
            report(l -> l.onEnterRoom(-1));
            report(l -> l.onError(-3316, "enterRoom: no userId", null));
            return;
        }
        final long start = SystemClock.elapsedRealtime();
        room = params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId : String.valueOf(params.roomId);
        present.clear();
        report(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        syncRoom();
    }

    private void syncRoom() {
        Set<String> given = ROOM_USERS.containsKey(room) ? ROOM_USERS.get(room) : new LinkedHashSet<>();
        for (final String user : new ArrayList<>(present)) {
            if (!given.contains(user)) {
                present.remove(user);
                report(l -> {
                    l.onUserVideoAvailable(user, false);
                    l.onUserAudioAvailable(user, false);
                    l.onRemoteUserLeaveRoom(user, REASON_LEFT);
                });
            }
        }
        for (final String user : given) {
            if (present.add(user)) {
                report(l -> {
                    l.onRemoteUserEnterRoom(user);
                    l.onUserVideoAvailable(user, true);
                    l.onUserAudioAvailable(user, true);
                });
            }
        }
    }

    public void exitRoom() {
        if (room == null) {
            return;
        }
        room = null;
        present.clear();
        for (TXCloudVideoView view : remoteViews.values()) {
            view.showStandInVideo(null);
        }
        remoteViews.clear();
        report(l -> l.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        if (localView != null && localView != view) {
            localView.showStandInVideo(null);
        }
        localView = view;
        if (view != null) {
            view.showStandInVideo("");
            report(l -> l.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view.getWidth(), view.getHeight()));
        }
    }

    public void stopLocalPreview() {
        if (localView != null) {
            localView.showStandInVideo(null);
            localView = null;
        }
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
        if (localView != null) {
            localView.showStandInVideo(mute ? null : "");
        }
    }

    public void startRemoteView(final String userId, final int streamType, final TXCloudVideoView view) {
        if (view == null) {
            return;
        }
        remoteViews.put(userId, view);
        if (present.contains(userId)) {
            view.showStandInVideo(userId);
            report(l -> l.onFirstVideoFrame(userId, streamType, view.getWidth(), view.getHeight()));
        }
    }

    public void stopRemoteView(String userId, int streamType) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) {
            view.showStandInVideo(null);
        }
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void startLocalAudio(int quality) {
        report(TRTCCloudListener::onMicDidReady);
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return room != null;
    }

    /** Stand-in control: a remote user in the room sends a command message; false when not in a room with that user. */
    public boolean receiveStandInCustomCmdMsg(final String userId, final int cmdID, final byte[] data) {
        if (room == null || !present.contains(userId)) {
            return false;
        }
        final int seq = ++cmdSeq;
        report(l -> l.onRecvCustomCmdMsg(userId, cmdID, seq, data));
        return true;
    }

    /** A picture of what the view holding the requested video shows (null userId: the local video). */
    public void snapshotVideo(String userId, int streamType, final TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        final TXCloudVideoView view = userId == null ? (localVideoMuted ? null : localView) : remoteViews.get(userId);
        handler.post(() -> {
            Bitmap bitmap = null;
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            snapshotListener.onSnapshotComplete(bitmap);
        });
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void callExperimentalAPI(String json) {
    }
}

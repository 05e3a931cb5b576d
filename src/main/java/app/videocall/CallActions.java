package app.videocall;

import android.os.Bundle;

import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;

/**
 * What a video screen asks of its call (RtcChatController): call, answer, refuse, hang up,
 * cancel; the camera, flash, snapshot and ring; audio or video; its room id and renderer.
 */
public interface CallActions {
    void setListener(CallStateView listener);

    void resumeBundle(Bundle bundle);

    void saveBundle(Bundle bundle);

    void doCall(CallRtcParam param);

    void doAccept();

    void doRefuse();

    void doHangup();

    void doCancel(String reason);

    int getMemberCount();

    void addObserver(boolean add);

    boolean doCloseCamera(boolean cameraClose);

    boolean switchCamera();

    boolean isFrontCamera();

    boolean isMultiVideo();

    boolean openFlash(boolean open);

    void snapShot();

    void initRTCConfig();

    void waitAccept();

    void doPlayRing(boolean play);

    String getChatId();

    void onBindChatId(String chatId);

    VideoRenderer getRender();

    void setWaitExpert();

    void startSnapShot(boolean snapShot, boolean cameraClose);

    void release();

    void doResumeUI();

    void switch2Video();

    void switch2Audio();
}

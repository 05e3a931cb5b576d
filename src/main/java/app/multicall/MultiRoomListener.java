/*
 * Callbacks a MultiRtcCall delivers to MultiCallViewModel: members joining or leaving by uuid,
 * doctor changes and waiting, speaker volumes, and the hearer's invite, video and audio switches.
 */
package app.multicall;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

public interface MultiRoomListener {
    void onJoin(String uuid);
    void onLeave(String uuid);
    void onUpdateDoctor(String uuid);
    void onUpdateWaitDoctor();
    void onHeaderJoined(String uuid);
    void onReportSpeaker(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos);
    void onShowInviteRemote(boolean show);
    void onSwitchVideo(String uuid, boolean open);
    void onSwitchAudio(String uuid);
}

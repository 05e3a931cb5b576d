/*
 * Runs a multi-party video call on top of VideoViewModel. It registers itself as the MultiRtcCall
 * room listener and records joins and leaves in RoomMembers. It reacts to room events by updating
 * the over-hearer view supplied through MultiVideoListener, the doctor info and the calling UI.
 * init reads the over-hearer from the bundle and hands the caller flag and the participant list to
 * the RTC call. saveInstance and resumeBundle persist and restore the members, the hearer and the
 * leave flag, and doResumeFromCache rebuilds the renders from them.
 */
package app.multicall;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.RoomMembersUpdate;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.video.data.GetDoctorInfoDc;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallingViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatBasePresenter;
import com.galmenix.android.sdk.video.multi.viewModel.RoomMembers;
import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import com.galmenix.android.sdk.base.net.UserSession;

public class MultiCallViewModel extends VideoViewModel implements MultiRoomListener {
    private GetDoctorInfoDc mDoctorDC;
    private final MultiRtcCall mMultiRtc;
    /**
     * Replaced wholesale by resumeBundle; all doctor and hearer presence checks read from it.
     */
    private RoomMembers mRoomMembers = new RoomMembers();
    /**
     * Uuid of the over-hearer from the bundle; it stays 0 when none was passed, and it is still
     * used as the call data's peer uuid.
     */
    private long mFromAccount;
    private MultiVideoListener mMultiVideoListener;
    /**
     * Null means there is no over-hearer, and each hearer helper then falls back to a default: an
     * empty string, MIN level or false.
     */
    private HHOverHearer mHearerInfo;
    // 旁听者是否已离开房间
    private boolean mHearerIsLeave = false;

    /**
     * The listener is set on rtc here, so room events from that call are delivered to this object.
     */
    public MultiCallViewModel(Context context, MultiRtcCall rtc) {
        super(context);
        this.mMultiRtc = rtc;
        rtc.setMultiRtcListener(this);
        addRTC(rtc);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // saveInstance writes the hearer under this same key, so the re-run of init from
        // resumeBundle restores it.
        Object obj = bundle.getSerializable("hh.video.multi.hearer");
        // Holds the hearer first, then the doctor; the list is empty when neither is known.
        List<Long> users = new ArrayList<>();
        if(obj instanceof HHOverHearer) {
            mHearerInfo = ((HHOverHearer)obj);
            mFromAccount = mHearerInfo.uuid;
            users.add(mFromAccount);
        }
        if(getDoctorInfo() != null) {
            users.add(getDoctorInfo().login.uuid);
        }

        // isCaller is whatever value it holds after super.init.
        MultiRtcCall.CallData callData = new MultiRtcCall.CallData(isCaller, users);
        callData.peerUuid = mFromAccount;
        mMultiRtc.setCallData(callData);
    }

    public void addMultiVideoListener(MultiVideoListener listener) {
        mMultiVideoListener = listener;
    }

    @Override
    public void onAccept() {
        super.onAccept();
        // The chat timer starts only after the base acceptance handling; doResumeFromCache
        // re-enters here when the doctor is still in the room.
        doStartChatTimer();
    }

    public void addObserver(boolean join) {
        super.addObserver(join);
    }

    /**
     * Used when the doctor leaves. It goes through onHangUpClick so the hang-up member count is
     * still reported.
     */
    private void showBrokenAndHangUp() {
        mTips.successTips(mContext, mContext.getString(R.string.hh_av_broke));
        onHangUpClick();
    }

    @Override
    public void onHangUpClick() {
        // Hearer cleanup runs only when the hearer is neither in the room nor recorded as having
        // left.
        if(!isHearerJoinedOrLeft()) {
            releaseHearerState();
        }
        // Reports the current member count against the order id before the base hang-up runs.
        new RoomMembersUpdate(mContext).updateHangup(SdkConfig.getPid(), getOrderId(), mRoomMembers.roomMemberSize(), null);
        super.onHangUpClick();
    }

    private void refreshDoctorDetail() {
        HHDoctorInfo info = getDoctorInfo();
        // Fetches details for whatever uuid the doctor currently has; onUpdateDoctor overwrites it
        // first. The result is applied only on success, through onDetailLoaded.
        getGetDoctorInfoDc().getDoctorInfoByOrderId(getOrderId(), String.valueOf(info.login.uuid), (success, message) -> {
            onDetailLoaded(success, message);
        });
    }

    private String getHearerName() {
        // A null or empty name becomes "", so the formatted leave tips never receive null.
        String name = "";
        if(mHearerInfo != null) {
            name = mHearerInfo.name;
            if(TextUtils.isEmpty(name)) {
                name = "";
            }
        }
        return name;
    }

    public String getHearerUrl() {
        String url = "";
        if(mHearerInfo != null) {
            url = mHearerInfo.photourl;
            if(TextUtils.isEmpty(url)) {
                url = "";
            }
        }
        return url;
    }

    public ChatBasePresenter getChatVM() {
        ChatBasePresenter chatBasePresenter = super.getChatVM();
        chatBasePresenter.setIsMultiCall();
        return chatBasePresenter;
    }

    /**
     * The first volume entry whose userId equals the hearer uuid in decimal decides the level. For
     * example, uuid 42 matching userId "42" with volume 85 gives MAX. A null volume, no match, a
     * null list or no hearer all give MIN.
     */
    private AudioView.Level getHearerAudioLevel(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos) {
        if(mHearerInfo == null || volumeInfos == null) return AudioView.Level.MIN;
        for(TRTCCloudDef.TRTCVolumeInfo info: volumeInfos) {
            if(TextUtils.equals(info.userId, String.valueOf(mHearerInfo.uuid))) {
                if(info.volume != null) return VolumeUtils.getLevel(info.volume.intValue());
                break;
            }
        }
        return AudioView.Level.MIN;
    }

    private boolean isHearerJoinedOrLeft() {
        // 旁听者在房间内或中途离开
        return isHearerInRoom() || isHearerLeaved();
    }

    /**
     * Compares against the doctor's login uuid as a string; it is false when the doctor info or
     * login is missing.
     */
    private boolean isDoctor(String peerUid) {
        boolean doctor = false;
        HHDoctorInfo info = getDoctorInfo();
        if(info != null && info.login != null) {
            doctor = TextUtils.equals(peerUid, String.valueOf(info.login.uuid));
        }
        return doctor;
    }

    private boolean isSelfUuid(String peerUid) {
        return TextUtils.equals(peerUid,
                UserSession.getUUID(mContext));
    }

    private GetDoctorInfoDc getGetDoctorInfoDc() {
        // The instance is created once and reused, so updateDoctorFromDetail reads mData from the
        // same object that made the request.
        if(mDoctorDC == null) {
            mDoctorDC = new GetDoctorInfoDc(mContext);
        }
        return mDoctorDC;
    }

    private void onDetailLoaded(boolean success, String msg) {
        if(success) {
            updateDoctorFromDetail();
        }
    }

    private void updateDoctorFromDetail() {
        try {
            // Any failure while applying the fetched details is only logged.
            if(getGetDoctorInfoDc().mData != null)
                updateDoctorInfo(getGetDoctorInfoDc().mData);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void onMultiCancelClick(View view) {
        stopMultiRtc();
    }

    private void stopMultiRtc() {
        // Reached from the cancel click that onUpdateWaitDoctor wires into the calling screen.
        if(mMultiRtc != null){
            mMultiRtc.requestCancel();
        }
    }

    /**
     * 医生是否在房间内
     */
    private boolean isDoctorInRoom() {
        // Looks up the doctor's uuid as a string; it is false when the doctor info or login is
        // missing.
        boolean inRoom = false;
        HHDoctorInfo info = getDoctorInfo();
        if(info != null && info.login != null) {
            inRoom = mRoomMembers.find(String.valueOf(info.login.uuid));
        }
        return inRoom;
    }

    private boolean isHearerInRoom() {
        return mHearerInfo != null && mRoomMembers.find(String.valueOf(mHearerInfo.uuid));
    }

    private boolean isHearerLeaved() {
        // Unlike isHearerInRoom, this checks the departure status RoomMembers keeps for the hearer
        // uuid.
        return mHearerInfo != null && mRoomMembers.isLeaved(String.valueOf(mHearerInfo.uuid));
    }

    @Override
    public void onReportSpeaker(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos) {
        // Without braces, this check guards only the try block. A null list is skipped, and a null
        // listener throws and is logged.
        if(volumeInfos != null)
        try {
            OverHearerView view = mMultiVideoListener.getHearerView();
            // The level is refreshed only while the hearer view is in audio mode.
            if(view != null && view.isInAudio()) {
                view.updateAudioLevel(getHearerAudioLevel(volumeInfos));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onSwitchVideo(String uuid, boolean isOpen) {
        try {
            OverHearerView view = mMultiVideoListener.getHearerView();
            // When a remote user, not the local session user, toggles video while the hearer view
            // is in audio mode, the view is switched to SHOW.
            if(!isSelfUuid(uuid) && view.isInAudio()) {
                view.setState(OverHearerView.State.SHOW);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onSwitchAudio(String uuid) {
        try {
            // A null listener or view makes this throw, and the exception is only logged.
            mMultiVideoListener.getHearerView().changeAudio();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onShowInviteRemote(boolean show) {
        if(show) {
            try {
                mMultiVideoListener.getHearerView().showInviteRender();;
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    @Override
    public void onLeave(String uuid) {
       // The leave is recorded before the role checks, so isDoctorInRoom below already reflects
       // it.
       mRoomMembers.leave(uuid);
        // A doctor leaving ends the call. Any other uuid is treated as the hearer.
        if(isDoctor(uuid)) {
            showBrokenAndHangUp();
        } else {
            mHearerIsLeave = true;
            // If the doctor remains, the hearer is shown as offline. If not, only the caller hangs
            // up.
            if(isDoctorInRoom()) {
                mTips.successTips(mContext, mContext.getString(R.string.hh_multi_hearer_state_title_leave_tips, getHearerName()));
                if(mMultiVideoListener != null && mMultiVideoListener.getHearerView() != null) {
                    mMultiVideoListener.getHearerView().offLine(mContext.getString(
                            R.string.hh_multi_hearer_state_title_leave, getHearerName()));
                }
            } else {
                // 医生不在房间内时，主叫方直接挂断
                if(isCaller) {
                    onHangUpClick();
                }
            }
        }
    }

    @Override
    public void onHeaderJoined(String uuid) {
    }

    @Override
    public void onJoin(String uuid) {
        // The join is recorded first, so the reported count includes this member.
        mRoomMembers.join(uuid);
        new RoomMembersUpdate(mContext).updateCalling(SdkConfig.getPid(), getOrderId(), mRoomMembers.roomMemberSize(), null);
    }

    @Override
    public void onUpdateWaitDoctor() {
        CallViewModel viewModel = getCallVM();
        // Only a CallingViewModel is switched to the multi-call waiting layout, with its cancel
        // wired to stopMultiRtc.
        if(viewModel instanceof CallingViewModel) {
            CallingViewModel callingViewModel = (CallingViewModel)viewModel;
            callingViewModel.updateWhenMulti();
            callingViewModel.addMultiCancelClick(view -> onMultiCancelClick(view));
        }
    }

    @Override
    public void onStartTransfer() {
        getChatVM().doTransferNet();
    }

    @Override
    public void onReCall(HHDoctorInfo info, String doctoeName) {
        try {
            if(mMultiRtc != null) {
                // The old doctor's state is cleared by the old uuid before updateDoctorInfo
                // replaces it.
                mMultiRtc.clearDoctorState(getDoctorInfo().login.uuid);
            }
            info.serviceTypeStatus = "quanke";
            updateDoctorInfo(info);
            startCameraLoopFast();
            if(mVideoListener != null) {
                mVideoListener.onShowRemote(false);
                mVideoListener.onUpdateCallUI();
            }
            // The caller always waits for the new doctor. A non-caller waits only if the hearer
            // has left, and in that case it becomes the caller through startWaitingForAccept.
            // Either way, the non-caller switches to the waiting-doctor UI.
            if(isCaller) {
                startWaitingForAccept();
            } else {    // 非主叫
                if(isHearerLeaved()) {
                    Logger.e(" now transfer by invited user");
                    startWaitingForAccept();
                }
                onUpdateWaitDoctor();
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onUpdateDoctor(String uuid) {
        try {
            if(getDoctorInfo() != null && getDoctorInfo().login != null) {
                // The uuid is parsed before it is assigned. A non-numeric uuid throws, leaves the
                // doctor unchanged and is logged.
                getDoctorInfo().login.uuid = Long.parseLong(uuid);
                refreshDoctorDetail();
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onConnect() {
        Log.sendLog(mContext, getOrderId(), "channel_connect", null);
    }

    @Override
    public void release() {
        super.release();
        // Dropping the listener stops further hearer-view updates; callbacks that use it
        // afterwards either check for null or catch the exception.
        mMultiVideoListener = null;
    }

    private void startWaitingForAccept() {
        // Becoming the caller here means a later onLeave without the doctor in the room will hang
        // up from this side.
        if(!isCaller) {
            isCaller = true;
        }
        if(mMultiRtc != null) {
            mMultiRtc.markDoctorInvited();
        }
        getCallVM().updateTips(mContext.getString(R.string.hh_av_waiting_accept));
    }

    private void releaseHearerState() {
    }

    @Override
    public void doResumeFromCache() {
        try {
            // Restores the local render first, then the doctor's remote render with onAccept
            // restarting the timer, then the hearer render, then the hearer's offline state.
            if(mMultiRtc != null && mMultiRtc.getRender() != null) {
                mMultiRtc.getRender().showLocal();
            }
            if(isDoctorInRoom()) {
                onAccept();
                mMultiRtc.getRender().showRemote(String.valueOf(getDoctorInfo().login.uuid));
                onLoadRemote();
            }

            if(isHearerInRoom() && mMultiVideoListener != null) {
                mMultiRtc.resumeInviteRender(String.valueOf(mHearerInfo.uuid));
                mMultiVideoListener.getHearerView().showInviteRender();
            }

            if(mHearerIsLeave && mMultiVideoListener != null) {
                mMultiVideoListener.getHearerView().offLine(mContext.getString(
                        R.string.hh_multi_hearer_state_title_leave, getHearerName()));
            }
        } catch (Exception e) {
            Logger.e("doResumeFromCache error:"+e.getMessage());
        }
    }

    public void saveInstance(Bundle outState) {
        super.saveInstance(outState);
        // These keys match the ones read by init and resumeBundle.
        outState.putSerializable("hh.multi.room", mRoomMembers);
        if(mHearerInfo != null) {
            outState.putSerializable("hh.video.multi.hearer", mHearerInfo);
        }
        outState.putBoolean("hh.multi.room.hearer.leave", mHearerIsLeave);
    }

    @Override
    public void resumeBundle(Bundle args) {
        super.resumeBundle(args);
        // init rebuilds the hearer and the call data from the saved args. The leave flag and
        // members are restored after it, which replaces the fresh RoomMembers.
        init(args);
        mHearerIsLeave = args.getBoolean("hh.multi.room.hearer.leave");
        mRoomMembers = (RoomMembers)args.getSerializable("hh.multi.room");
    }

    @Override
    public void startSnapShot(boolean isSnapShot) {
        // The hearer view is hidden while a snapshot is taken and shown again afterwards, before
        // the base handling runs.
        if(mMultiVideoListener != null && mMultiVideoListener.getHearerView() != null) {
            mMultiVideoListener.getHearerView().setVisibility(isSnapShot ?
                    View.INVISIBLE : View.VISIBLE);
        }
        super.startSnapShot(isSnapShot);
    }

    public interface MultiVideoListener {
        OverHearerView getHearerView();
    }
}

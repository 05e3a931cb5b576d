/*
 * Declares what a call screen supplies and receives: accessors for doctor info, order id, source
 * model and transfer and camera state, plus callbacks for call progress, snapshots, switching
 * between audio and video, network quality and failures.
 */
package app.videocall;

import android.graphics.Bitmap;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

public interface CallStateView {
    HHDoctorInfo getDoctorInfo();
    String getOrderId();
    int getSourceModel();
    void onCloseSnapShot(boolean open);
    void onRTCSnapShotSuccess(Bitmap bitmap);
    void onFail(long error);
    void onAccept();
    void onCallSuccess(String orderId);
    void onConnect();
    void onFinish(String orderId);
    void updateMainDoctorInfo(HHDoctorInfo info);
    void onForceFinish();
    void onCancel(String back);
    void switch2Audio();
    void showAudioError();
    void switch2Video();
    void onShowBadNet(boolean show);
    boolean isCameraIsClosed();
    void onLoadRemote();
    boolean isTransfer();
}

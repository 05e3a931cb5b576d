/*
 * Extends CallListener with doctor-specific events, which CallNotifier delivers only after an
 * instanceof check. The inherited methods are redeclared with @Override and keep the same
 * signatures.
 */
package call.listener;

import com.galmenix.android.sdk.model.HHCallInfo;

public interface DoctorCallListener extends CallListener{
    void onLoadDoctor(HHCallInfo info);
    void onDoctorAgree();
    void onCallError(String message);

    @Override
    void onCalling();
    @Override
    void onCallSuccess();
    @Override
    void onCancel();
    @Override
    void onFail(int error);
    @Override
    void onInTheCall();
    @Override
    void onFinish();
    @Override
    void onLineUp();
    @Override
    void onStart(String orderId);
    @Override
    void onLineUpTimeout();
}

/*
 * Holds one static slot for each kind of listener and forwards each call event to the registered
 * listener, skipping the event when that slot is null. Registering a listener replaces the
 * previous one instead of adding to a list. Cancel, fail and finish first release the shared
 * CallState singleton and then notify. Doctor-specific events reach the main listener only when it
 * also implements DoctorCallListener. Finishing also drops the main listener, so a new one must be
 * registered for the next call.
 */
package call.listener;

import android.content.Context;

import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.CallState;
import com.orhanobut.logger.Logger;

import com.galmenix.android.sdk.base.net.UserSession;

public class CallNotifier {
    private static CallListener mListener;
    private static HangupListener mHangupListener;
    private static HangupInfoListener mHangupInfoListener;
    private static CallResponseListener mCallbackListener;
    private static InviteListener mInviteListener;

    /**
     * Despite the name, this replaces any listener set earlier, and passing null unregisters it.
     */
    public static void addListener(CallListener listener) {
        synchronized (CallNotifier.class) {
            mListener = listener;
        }
    }

    public static void addHangupListener(HangupListener listener) {
        synchronized (CallNotifier.class) {
            mHangupListener = listener;
        }
    }

    /**
     * 挂断信息回调
     */
    public static void setHangupInfoListener(HangupInfoListener listener) {
        synchronized (CallNotifier.class) {
            mHangupInfoListener = listener;
        }
    }

    public static void addCallbackListener(CallResponseListener listener) {
        mCallbackListener = listener;
    }

    public static void addInviteListener(InviteListener listener) {
        synchronized (CallNotifier.class) {
            mInviteListener = listener;
        }
    }

    /**
     * Resets only the main, response and hangup listeners; the hangup-info and invite listeners
     * stay registered.
     */
    public synchronized static void clear() {
        try {
            mListener = null;
            mCallbackListener = null;
            mHangupListener = null;
        } catch (Exception e) {
            Logger.e("HHVideoNotification clear error:" + e.getMessage());
        }
    }

    /**
     * Does nothing when the listener is null or only a plain CallListener, because instanceof
     * fails in both cases.
     */
    public static void loadDoctor(HHCallInfo info) {
        if (mListener instanceof DoctorCallListener) {
            DoctorCallListener listener = (DoctorCallListener) mListener;
            listener.onLoadDoctor(info);
        }
    }

    public static void onAccept() {
        if (mCallbackListener != null) {
            mCallbackListener.onAccept();
        }
    }

    public static void onCallError(String message) {
        if (mListener instanceof DoctorCallListener) {
            DoctorCallListener listener = (DoctorCallListener) mListener;
            listener.onCallError(message);
        }
    }

    public static void onCallSuccess() {
        if (mListener != null) {
            mListener.onCallSuccess();
        }
    }

    public static void onCalling() {
        if (mListener != null) {
            mListener.onCalling();
        }
    }

    public static void onCancel() {
        CallState.getInstance().release();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * 医生同意了
     */
    public static void onDoctorAgree() {
        if (mListener instanceof DoctorCallListener) {
            DoctorCallListener listener = (DoctorCallListener) mListener;
            listener.onDoctorAgree();
        }
    }

    /**
     * The long code is narrowed by an int cast, which keeps the low 32 bits, so codes such as
     * -1301 pass through unchanged. Exceptions from release or from the listener are logged, not
     * thrown.
     */
    public static void onFail(long error) {
        try {
            CallState.getInstance().release();
            if (mListener != null) {
                mListener.onFail((int) error);
            }
        } catch (Exception e) {
            Logger.e("onFail error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Order matters here: the main listener is told first and then cleared, and after that both
     * hangup listeners are notified; those two are not cleared here.
     */
    public static void onFinish(String orderId, int callType) {
        CallState.getInstance().release();
        if (mListener != null) {
            mListener.onFinish();
        }
        mListener = null;//挂断后将listener置空
        if (mHangupListener != null) {
            mHangupListener.onHangup();
        }
        if (mHangupInfoListener != null) {
            mHangupInfoListener.onHangup(orderId, callType);
        }
    }

    public static void onInTheCall() {
        if (mListener != null) {
            mListener.onInTheCall();
        }
    }

    public static void onInviteFriend(Context context, String orderId, String userToken, String doctorId) {
        if (mInviteListener != null) {
            // Fills the six %s slots of sharePath in order. A null user token becomes an empty
            // string, while any other null argument is formatted by String.format as the text
            // null.
            String path = String.format(InviteListener.sharePath, userToken == null ? "" : userToken, orderId, doctorId, UserSession.getUUID(context), UserSession.getUserToken(context), SdkConfig.getPid());
            mInviteListener.inviteFriend(InviteListener.miniAppName, path);
        }
    }

    public static void onLineUp() {
        if (mListener != null) {
            mListener.onLineUp();
        }
    }

    public static void onRefuse() {
        if (mCallbackListener != null) {
            mCallbackListener.onRefuse();
        }
    }

    /**
     * Exceptions thrown by the listener are logged rather than propagated.
     */
    public static void onStart(String orderId) {
        try {
            if (mListener != null) {
                mListener.onStart(orderId);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}

/*
 * Listens on the static RtsMessageHandler slot for conference messages that belong to the current
 * order. A begin command opens an RtsWindow, built from the call screen's alert view and doctor
 * video, and marks the call as in the white-board. An end command closes the window and tells the
 * listener. register(true) must come before messages arrive, and register(false) empties the slot.
 */
package rtsweb;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;
import com.galmenix.android.sdk.module.rts.widget.RtsWindow;
import com.google.gson.Gson;

import rts.RtsMessageHandler;
import rtscallback.RtsWindowListener;

/**
 * The white-board of a call screen: the doctor's conference_begin for this order opens the
 * white-board window over the screen with the doctor's video beside it; conference_end (or the
 * end of the call) closes it.
 */
public class RtsWebHelper implements RtsMessageHandler.Listener {
    private final Context mContext;
    private final RtsWindowListener mListener;
    private String mOrderId;
    private RtsWindow mWindow;

    public RtsWebHelper(Context context, RtsWindowListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void register(boolean register) {
        // The handler holds one listener; unregistering clears the slot whatever listener it holds
        // at the time.
        RtsMessageHandler.setListener(register ? this : null);
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    @Override
    public void onRtsMessage(String data) {
        Body body = Body.get(data);
        // Messages for another order are dropped.
        if (body == null || !TextUtils.equals(body.orderId, mOrderId)) return;
        // The null check stops a repeated begin from opening a second window over the first.
        if ("conference_begin".equals(body.command) && mWindow == null) {
            HHRTSMessage message = new Gson().fromJson(data, HHRTSMessage.class);
            mWindow = RtsWindow.show(mContext, mListener.onAlertWindow(), message, mListener.doctorRender(), () -> {
                // Hanging up from the window first tears it down, then passes the hang-up to the
                // call screen.
                closeRTS();
                mListener.onHangup();
            });
            CallState.getInstance().setInWhiteBord(true);
        } else if ("conference_end".equals(body.command)) {
            closeRTS();
            mListener.onClose();
        }
    }

    public void closeRTS() {
        if (mWindow != null) {
            mWindow.release();
            mWindow.dismiss();
            mWindow = null;
        }
        // The white-board flag is cleared even when no window was open.
        CallState.getInstance().setInWhiteBord(false);
    }
}

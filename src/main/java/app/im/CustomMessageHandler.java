package app.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galmenix.android.sdk.module.message.Body;

import java.util.ArrayList;
import java.util.List;

import app.call.IncomingCallManager;
import app.message.MessageDispatcher;
import app.multicall.MultiCallLauncher;

/**
 * Handles the SDK's custom IM messages (UTF-8 JSON with a command) on the main thread: a doctor's
 * call goes to IncomingCallManager, an invitation to a multi-party call to MultiCallLauncher; a
 * call screen's listener sees the others first, the rest go to MessageDispatcher. Messages that
 * come before start() wait for it.
 */
public final class CustomMessageHandler {
    private static CustomMessageHandler instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mPending = new ArrayList<>();
    private boolean mStarted;
    private NewMessageListener mListener;

    public interface NewMessageListener {
        boolean onNewMessage(Body body, String data);
    }

    private final Context mContext;

    private CustomMessageHandler(Context context) {
        mContext = context;
    }

    public static synchronized CustomMessageHandler getInstance(Context context) {
        if (instance == null) instance = new CustomMessageHandler(context.getApplicationContext());
        return instance;
    }

    public void start() {
        mHandler.post(() -> {
            mStarted = true;
            for (String data : new ArrayList<>(mPending)) handle(data);
            mPending.clear();
        });
    }

    public void handleData(byte[] data) {
        String text = new String(data, CharsetConstants.UTF_8);
        mHandler.post(() -> {
            if (mStarted) handle(text);
            else mPending.add(text);
        });
    }

    public void addNewMessageListener(NewMessageListener listener) {
        mListener = listener;
    }

    public void clearListener() {
        mListener = null;
    }

    private void handle(String text) {
        Body body = Body.get(text);
        if (body != null && "call".equals(body.command)) {
            IncomingCallManager.accept(mContext, body);
            return;
        }
        if (body != null && "call_invite".equals(body.command)) {
            MultiCallLauncher.accept(mContext, body);
            return;
        }
        if (mListener != null && mListener.onNewMessage(body, text)) return;
        MessageDispatcher.getInstance().dispatch(body, text);
    }
}

package app.message;

import com.galmenix.android.sdk.module.message.Body;

/**
 * Hands the SDK's IM messages on: card messages to the message home, while it is open.
 */
public final class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();
    private MessageListener mCardListener;

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void addCardListener(MessageListener listener) {
        mCardListener = listener;
    }

    public void clearCardListener() {
        mCardListener = null;
    }

    public boolean dispatch(Body body, String data) {
        MessageListener listener = mCardListener;
        return listener != null && listener.onMessage(body, data);
    }
}

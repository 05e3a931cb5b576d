package rts;

import sdk.util.logging.Log2;

/**
 * Hands the call's white-board (conference) messages, as the IM brought them, to the white-board
 * of the open call screen (RtsWebHelper).
 */
public final class RtsMessageHandler {
    public interface Listener {
        void onRtsMessage(String data);
    }

    private static Listener sListener;

    public static void setListener(Listener listener) {
        sListener = listener;
    }

    public static void newMessage(String data) {
        Log2.d("rts message " + data);
        Listener listener = sListener;
        if (listener != null) listener.onRtsMessage(data);
    }
}

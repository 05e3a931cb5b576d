package rts;

import sdk.util.logging.Log2;

/**
 * Keeps who sent the latest white-board (conference) message of the call.
 */
public final class RtsMessageHandler {
    private static String sLastSender;

    public static void newMessage(String userId) {
        sLastSender = userId;
        Log2.d("rts message from " + userId);
    }
}

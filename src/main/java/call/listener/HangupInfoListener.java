/*
 * Receives the order id and call type passed to CallNotifier.onFinish after a hangup.
 */
package call.listener;

public interface HangupInfoListener {
    void onHangup(String orderId, int callType);
}

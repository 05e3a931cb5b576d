/*
 * No-argument hangup callback that CallNotifier.onFinish invokes after the main listener.
 */
package call.listener;

public interface HangupListener {
    void onHangup();
}

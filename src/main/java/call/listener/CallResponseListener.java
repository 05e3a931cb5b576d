/*
 * Receives the accept and refuse results relayed by CallNotifier's onAccept and onRefuse.
 */
package call.listener;

public interface CallResponseListener {
    void onAccept();
    void onRefuse();
}

/*
 * Callback invoked by IncomingCallManager.notifyInComing while a listener is registered.
 */
package call.listener;

public interface IncomingCallListener {
    void onIncoming();
}

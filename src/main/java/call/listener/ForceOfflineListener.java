/*
 * Declares a single no-argument callback named for a forced offline event.
 */
package call.listener;

public interface ForceOfflineListener {
    void onForceOffline();
}

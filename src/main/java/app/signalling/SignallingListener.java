/*
 * Listener notified of signalling failures by integer code and of per-session statistics.
 */
package app.signalling;

public interface SignallingListener {

    void onSignallingFail(int fail);

    void onSignallingStats(String sessionId,long stats);
}

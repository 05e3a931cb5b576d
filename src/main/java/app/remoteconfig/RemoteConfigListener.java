/*
 * Callback that RemoteConfigCache.loadRemoteData calls once the config is cached or already
 * present.
 */
package app.remoteconfig;

public interface RemoteConfigListener {
    void onLoaded();
}

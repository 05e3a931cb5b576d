package com.nordaria.taiyibao.base;

/**
 * A page helper that PageLifecycleManager drives through its activity's lifecycle events.
 */
public interface LifecycleCallbacks {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

package com.nordaria.pkweb.core;

/**
 * The page's lifecycle as the web view follows it.
 */
public interface IWebLifeCycle {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

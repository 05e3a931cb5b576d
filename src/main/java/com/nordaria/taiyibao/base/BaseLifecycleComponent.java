package com.nordaria.taiyibao.base;

/**
 * LifecycleCallbacks whose hooks do nothing; subclasses override the ones they need.
 */
public abstract class BaseLifecycleComponent implements LifecycleCallbacks {
    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}

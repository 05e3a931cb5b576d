/*
 * Ties the float banner to one Activity's start and stop. On start it redisplays any saved message
 * and observes push-message events for the whole app. On stop it hides the banner from this
 * Activity and stops observing; the other callbacks are empty.
 */
package com.nordaria.taiyibao.comm.msg;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordaria.taiyibao.base.LifecycleCallbacks;

public class MsgLifecycle implements LifecycleCallbacks {
    private final Activity context;
    /**
     * Cleared on stop so events that are still delivered are ignored, and checked on start so the
     * observer is added at most once.
     */
    private boolean registered = false;
    private Observer<FloatMsgBean> msgObserver;
    
    public MsgLifecycle(Activity context) {
        this.context = context;
    }
    
    @Override public void onCreate() {
        
    }
    
    @Override public void onStart() {
        showFloatView();
        if (msgObserver == null) {
            // Created once and kept, so the same instance that was added can be removed in onStop.
            msgObserver = this::showFloatView;
        }
        if (!registered) {
            registered = true;
            // observeForever ignores the Activity lifecycle, so onStop must remove the observer
            // explicitly.
            LiveEventBus.get(EventConstants.EVENT_PUSH_MSG_NOTIFY, FloatMsgBean.class)
                .observeForever(msgObserver);
        }
    }
    
    private void showFloatView(FloatMsgBean msg) {
        if (registered && context != null && !context.isFinishing()) {
            FloatViewManager.get().show(context, msg);
        }
    }
    
    private void showFloatView() {
        if (context != null && !context.isFinishing()) {
            FloatViewManager.get().show(context);
        }
    }
    
    @Override public void onStop() {
        registered = false;
        // Runs only once an observer exists, that is after the first onStart.
        if (msgObserver != null) {
            FloatViewManager.get().hide(context);
            LiveEventBus.get(EventConstants.EVENT_PUSH_MSG_NOTIFY, FloatMsgBean.class)
                .removeObserver(msgObserver);
        }
    }
    
    @Override public void onResume() {
        
    }
    
    @Override public void onPause() {
        
    }
    
    @Override public void onDestroy() {
        
    }
}

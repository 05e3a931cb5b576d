/*
 * Permission callback that, once startCall fires, asks the wrapped click listener's card to wait
 * for an expert using the date view's context.
 */
package com.galmenix.android.sdk.module.card.widget;

import com.galmenix.android.sdk.module.home.CallPermissionManager;

class CallStartListener implements CallPermissionManager.PermissionCallback2{
    WaitClickListener listener;

    CallStartListener(WaitClickListener waitClickListener) {
        listener = waitClickListener;
    }

    @Override
    public void startCall() {
        listener.card.waitExpert(listener.dateView.getContext());
    }
}

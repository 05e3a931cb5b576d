/*
 * Click handler for the wait button that starts the expert wait for its card. When the view sits
 * in an Activity, the wait goes through CallPermissionManager with a CallStartListener.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.app.Activity;
import android.view.View;

import com.galmenix.android.sdk.module.card.viewModel.ExpertDateCard;
import com.galmenix.android.sdk.module.home.CallPermissionManager;

class WaitClickListener implements View.OnClickListener {
    ExpertDateCard card;
    ExpertDateView dateView;

    WaitClickListener(ExpertDateView v, ExpertDateCard c) {
        dateView = v;
        card = c;
    }

    @Override
    public void onClick(View v) {
        // Inside an Activity the call goes through the permission check first
        if(dateView.getContext() instanceof Activity) {
            CallStartListener p = new CallStartListener(this);
            CallPermissionManager.getInstance().start(dateView.getContext(), p);
        }else {
            // Other contexts skip the permission manager and start the wait directly.
            card.waitExpert(this.dateView.getContext());
        }
    }
}

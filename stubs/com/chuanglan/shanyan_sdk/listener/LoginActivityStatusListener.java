/* Stand-in for the one-click login SDK's com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener (not served
 * by any registry): told when the authorisation page is created and destroyed. */
package com.chuanglan.shanyan_sdk.listener;

import android.app.Activity;

public interface LoginActivityStatusListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}

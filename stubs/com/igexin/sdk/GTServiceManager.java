/* Stand-in for the Getui push SDK's com.igexin.sdk.GTServiceManager (not served by any registry): holds the
 * application context the push stand-in was initialised with (PushManager.initialize sets it). */
package com.igexin.sdk;

import android.content.Context;

public class GTServiceManager {
    public static Context context;

    private GTServiceManager() {
    }
}

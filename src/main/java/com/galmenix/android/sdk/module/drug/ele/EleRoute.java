/*
 * Opens pages in the SDK browser. buy does nothing for a dead activity; otherwise it sends back a
 * message and loads the given URL. h5OrderList opens a fixed order-list page.
 */
package com.galmenix.android.sdk.module.drug.ele;

import android.content.Context;

import com.galmenix.android.sdk.module.SDKRoute;
import com.orhanobut.logger.Logger;

import util.ActivityStateUtils;

public class EleRoute {

    public static void buy(Context context, String eleUrl) {
        try {
            if (ActivityStateUtils.isDead(context)) return;
            // Runs before the browser opens; an exception from either call is caught and only
            // logged.
            SDKRoute.backMessage(context);
            SDKRoute.browser(context, "", eleUrl, true);
        } catch (Exception e) {
            Logger.e("");
        }
    }

    public static void h5OrderList(Context context) {
        String h5Url = "https://h5.ele.me/order";
        SDKRoute.browser(context, h5Url);
    }
}

package com.galmenix.android.sdk;

import android.content.Context;

import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * The SDK's call helpers for a login by the host's user data.
 */
public final class HHSdk {

    /**
     * A call listener that, when a call is to start, lets the user pick the member first: it opens
     * the message home, whose call button asks for the member.
     */
    public static HHCall.CallEventListener selectMemberCallListener(Context context) {
        return new HHCall.CallEventListener() {
            @Override
            public void onLineUp(String caller, long time) {
            }

            @Override
            public void onStartCall(Call call) {
                SDKRoute.message(context);
            }

            @Override
            public void onMultiCall(Call call, HHOverHearer hearer) {
                SDKRoute.message(context);
            }
        };
    }
}

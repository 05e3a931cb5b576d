/*
 * Forwards call events to one static listener that addNext replaces and clear() removes. Line-up
 * and start-call dispatches return whether a listener got the event; multi-call drops it silently.
 */
package com.galmenix.android.sdk.module.call;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * 事件转发
 */
public final class CallRelay {
    private static HHCall.CallEventListener mNext;

    public static void addNext(HHCall.CallEventListener next) {
        // Null is ignored, so only clear() removes the listener.
        if (next == null) return;
        mNext = next;
    }

    static boolean dispatchLineUp(String caller, long time) {
        // Read once into a local so a concurrent clear() cannot null it between the check and the
        // call.
        HHCall.CallEventListener next = mNext;
        if (next == null) return false;
        next.onLineUp(caller, time);
        return true;
    }

    static boolean dispatchStartCall(Call call) {
        HHCall.CallEventListener next = mNext;
        if (next == null) return false;
        next.onStartCall(call);
        return true;
    }

    static void dispatchMultiCall(Call call, HHOverHearer hearer) {
        HHCall.CallEventListener next = mNext;
        if (next == null) return;
        next.onMultiCall(call, hearer);
    }

    public static void clear() {
        mNext = null;
    }
}

package com.galmenix.android.sdk.video.chat;

import android.content.Context;

import com.galmenix.android.sdk.module.video.data.Log;
import com.tencent.trtc.TRTCCloudDef;

/**
 * Judges this side's network during a call: poor or worse (TRTC quality 3 and up, 6 is down) is
 * bad, and each change between good and bad goes to the call's log.
 */
public class NetQualityReporter {
    private final Context mContext;
    private boolean mBad;

    public NetQualityReporter(Context context) {
        mContext = context;
    }

    /** Whether the network is bad now. */
    public boolean report(String orderId, TRTCCloudDef.TRTCQuality quality) {
        if (quality == null) {
            return mBad;
        }
        boolean bad = quality != null && quality.quality >= 3;
        if (bad != mBad) {
            mBad = bad;
            Log.sendLog(mContext, orderId, "net_quality", String.valueOf(quality.quality));
        }
        return bad;
    }
}

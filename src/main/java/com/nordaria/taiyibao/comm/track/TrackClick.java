package com.nordaria.taiyibao.comm.track;

import android.content.Context;

import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.PKLogUtil;

/**
 * Click tracking of the home and mine entries: each event is recorded with the card (slip) of the
 * user who tapped it. No analytics service is linked, so the record goes to the log.
 */
public class TrackClick {

    private static final String TAG = "TrackClick";

    public static void onEventBySlip(Context context, String eventId, String label) {
        PKLogUtil.d(TAG, eventId + " [" + label + "] card=" + SpUtil.getParam(context, "userCardCode", ""));
    }
}

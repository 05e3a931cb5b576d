package com.galmenix.android.sdk.module.video;

import android.os.Bundle;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * What a video screen is opened with (its intent's "hh_video_data"): the order, its doctor, the
 * call's mode and where the call comes from (0: this user calls, 1: the doctor calls in), and for
 * a call order that waits in line, the place in the queue.
 */
public final class VideoBundles {
    public static final String ORDER_ID = "hh_video_order_id";
    public static final String DOCTOR = "hh_video_doctor";
    public static final String CALL_MODE = "hh_video_call_mode";
    public static final String SOURCE = "hh_video_source";
    public static final String QUEUING = "hh_video_queuing";
    public static final String QUEUE_SIZE = "hh_video_queue_size";
    public static final String QUEUE_TOTAL = "hh_video_queue_total";

    public static Bundle createBundle(Call call) {
        Bundle bundle = createBundle(call.orderId, call.doctor, 0);
        bundle.putInt(CALL_MODE, call.callMode);
        bundle.putBoolean(QUEUING, call.isQueuing);
        bundle.putInt(QUEUE_SIZE, call.queueSize);
        bundle.putInt(QUEUE_TOTAL, call.queueTotal);
        return bundle;
    }

    public static Bundle createBundle(String orderId, HHDoctorInfo doctorInfo, int source) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, orderId);
        bundle.putSerializable(DOCTOR, doctorInfo);
        bundle.putInt(SOURCE, source);
        return bundle;
    }
}

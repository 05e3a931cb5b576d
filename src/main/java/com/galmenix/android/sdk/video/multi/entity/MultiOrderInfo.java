package com.galmenix.android.sdk.video.multi.entity;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * A multi-party call's order (/order/info): the member who was called, the doctor, and whether
 * the order has run out of time.
 */
public class MultiOrderInfo {
    public HHOverHearer callUser;
    public HHDoctorInfo doctor;
    public boolean timeout;

    public boolean isTimeout() {
        return timeout;
    }
}

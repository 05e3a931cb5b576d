package com.galmenix.android.sdk.model;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;

/**
 * A call's order and the doctor who takes it, with what the calling screen shows of him.
 */
public class HHCallInfo implements Serializable {
    public String orderId;
    public HHDoctorInfo doctor;
    public String doctorName;
    public String photoUrl;
    /** e.g. 从业8年 | 好评率98% */
    public String rateAndWorkYear;
}

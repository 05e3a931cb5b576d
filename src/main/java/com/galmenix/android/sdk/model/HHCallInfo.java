package com.galmenix.android.sdk.model;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;

/**
 * A call's order and the doctor who takes it.
 */
public class HHCallInfo implements Serializable {
    public String orderId;
    public HHDoctorInfo doctor;
}

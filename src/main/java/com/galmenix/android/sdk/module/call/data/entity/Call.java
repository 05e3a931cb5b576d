package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A call order as the SDK's server opened it.
 */
public class Call implements Serializable {
    public String orderId;
    public String callee;
    /** The doctor the order went to. */
    public HHDoctorInfo doctor;
    public int callMode;
    /** The order waits in line for its doctor: queueSize people before it, queueTotal in all. */
    public boolean isQueuing;
    public int queueSize;
    public int queueTotal;
    /** The member the call is for. */
    public long realPatientUuid;
}

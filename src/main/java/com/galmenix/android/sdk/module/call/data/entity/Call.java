package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A call order as the SDK's server opened it.
 */
public class Call implements Serializable {
    public String orderId;
    public String callee;
}

package com.galmenix.android.sdk.module.video.data.entity;

/**
 * The reply to an order's status change (OrderAccepter); its callers read nothing of it.
 */
public class CallResult {
}

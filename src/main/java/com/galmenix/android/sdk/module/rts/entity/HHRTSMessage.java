package com.galmenix.android.sdk.module.rts.entity;

/**
 * The doctor's call to open the white-board (or, type 2, a shared image) during a video: its
 * room, order and image.
 */
public class HHRTSMessage {
    public int conferenceType;
    public String groupId;
    public String orderId;
    public String fileUrl;
}

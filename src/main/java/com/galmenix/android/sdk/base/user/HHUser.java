package com.galmenix.android.sdk.base.user;

/**
 * A user of the SDK's service: its id (uuid, also its IM user id), its IM signature and phone.
 */
public class HHUser implements java.io.Serializable {
    public long uuid;
    public String tencentUserSign;
    public String phoneNum;
}

package com.galmenix.android.sdk.module.call.data.entity;

import com.galmenix.android.sdk.base.user.HHUser;

import java.io.Serializable;

/**
 * A doctor as cards and calls show him.
 */
public class HHDoctorInfo implements Serializable {
    public String doctorid;
    public String name;
    public String photourl;
    public String title;
    public String department;
    public String hospital;
    /** The doctor's account: uuid, the IM user id of the call. */
    public HHUser login;
    public String workyear;
    /** Share of good ratings, as the server writes it (e.g. 98%). */
    public String rate;
    /** "zhuanke" for a specialist (expert) doctor. */
    public String serviceTypeStatus;
}

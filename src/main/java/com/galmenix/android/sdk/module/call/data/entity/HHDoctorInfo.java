package com.galmenix.android.sdk.module.call.data.entity;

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
}

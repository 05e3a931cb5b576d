package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One drug of a drug card: name, specification, count and how to take it.
 */
public class Medication implements Serializable {
    public String name;
    public String spec;
    public int count;
    public String unit;
    public String remark;
    public boolean rx;
    public String storeId;
    public String drugThirdId;

    public String namePro() {
        return TextUtils.isEmpty(spec) ? name : name + " " + spec;
    }

    public String getCountStr() {
        return "x" + count + (unit == null ? "" : unit);
    }

    public String getRemark() {
        return remark;
    }
}

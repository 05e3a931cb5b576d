/*
 * Serializable filter option for claim records, with two custom string fields and a display code
 * and label.
 */
package com.nordaria.taiyibao.insure.record.bean;

import java.io.Serializable;

public class ClaimFilterBean implements Serializable {
    private static final long serialVersionUID = -8979855780270557269L;
    public String customCorrId;
    public String customGroup;
    public String displayParamCode;
    public String displayParamValue;

    /**
     * Builds the entry that means no filtering. Its code is empty, its label reads "all records",
     * and both custom fields stay null.
     */
    public static ClaimFilterBean allFilterBean() {
        ClaimFilterBean acb = new ClaimFilterBean();
        acb.displayParamValue = "所有记录";
        acb.displayParamCode = "";
        return acb;
    }
}

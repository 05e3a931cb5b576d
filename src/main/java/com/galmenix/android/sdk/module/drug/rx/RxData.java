package com.galmenix.android.sdk.module.drug.rx;


import java.io.Serializable;

/**
 * A drug card's purchase: the order, the count, the patient and where it is bought.
 */
public class RxData implements Serializable {
    public long patientUUID;
    public int mDrugCount;
    public boolean rx;
    public String mDrugOrderId;
    public String mRecordId;
    public String mEleData;
    public String mBtnStr;
    public long mMessageId;
    public String cartUrl;
    public boolean isEle;
}

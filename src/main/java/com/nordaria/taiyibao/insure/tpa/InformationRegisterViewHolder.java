/*
 * Static helpers that rebuild rows of key-value pairs inside a given container, for either payee
 * or patient information. Each call clears the container first, so repeated calls replace rows
 * rather than append them. A null row leaves the container empty, while a null context or
 * container returns without change.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.utils.IDCardUtil;

/**
 * 信息登记里面的item的填充工具类
 */
public class InformationRegisterViewHolder {

    /**
     * 填入理赔信息
     */
    public static void fillClaimInfo(Context context, ClaimInformationData.Row claimInformationInfo, ViewGroup claimInfoVg) {
        if (context == null || claimInfoVg == null) return;
        claimInfoVg.removeAllViews();
        if (claimInformationInfo == null) return;
        // Three rows in fixed order: bank, formatted certificate id, account number.
        claimInfoVg.addView(createView(context, "开户行", claimInformationInfo.getPayeeBank()));
        claimInfoVg.addView(createView(context, "开户人证件号", IDCardUtil.formatIdCard(claimInformationInfo.getPayeeCertid())));
        claimInfoVg.addView(createView(context, "银行账号", claimInformationInfo.getPayeeBankAccount()));
    }

    private static View createView(Context context, String key, String value) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied,
        // and addView gives the row default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.tpa_item_right_key_value, null, false);
        TextView tvKey = view.findViewById(R.id.tpar_key_tv);
        TextView tvValue = view.findViewById(R.id.tpar_value_tv);
        tvKey.setText(key);
        tvValue.setText(value);
        return view;
    }

    /**
     * 填入患者信息
     */
    public static void fillPatientInfo(Context context, PatientInformationData.Row patientInformation, ViewGroup patientInfoVg) {
        if (context == null || patientInfoVg == null) return;
        patientInfoVg.removeAllViews();
        if (patientInformation == null) return;

        // Three rows: relation to the applicant, certificate type and formatted certificate id.
        patientInfoVg.addView(createView(context, "与申请人的关系", patientInformation.getRelation()));
        patientInfoVg.addView(createView(context, "证件类型", patientInformation.getCerttype()));
        patientInfoVg.addView(createView(context, "证件号", IDCardUtil.formatIdCard(patientInformation.getRecognizeeCertid())));
    }

}

/*
 * One insurance policy as offered in a picker. getPickerViewText shows the policy type, number and
 * validity range, and getPickerTextHideType shows the same text without the type line. The two
 * boolean helpers read the evidenceStatus and policyAttribute codes.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import com.nordaria.utils.DateUtils;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class PolicyBean implements Serializable, IPickerViewData {

    public String slipCode;//	保单号
    public String branchName;//	机构名称
    public String insuranceName;//	保险公司
    public String beginDate;//	生效日期
    public String endDate;//	失效日期
    public String slipCodeOutside;//	外部保单号
    public String slipCodeTemp;//	临时保单号
    public String slipAttributeName;//	保单类型名称
    public String claimUrl;
    public int evidenceStatus;//	是否需要理赔授权
    public int policyAttribute;//	保单属性

    public String getSlipType() {
        // A null type becomes an empty string so the picker label does not print "null".
        if (slipAttributeName == null) {
            return "";
        } else {
            return slipAttributeName;
        }
    }

    public String getPickerTextHideType() {
        // Both dates are converted from a date-time pattern to a date-only pattern, so the range
        // shows days without times.
        return "保单号:" + slipCode + "\n有效期:" + DateUtils.parseDateTime(beginDate,
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "~" + DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd");
    }

    @Override
    public String getPickerViewText() {
        return "保单类型:" + getSlipType() + "\n保单号:" + slipCode + "\n有效期:" + DateUtils.parseDateTime(beginDate,
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "~" + DateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd");
    }

    /**
     * 是否需要理赔授权
     */
    public boolean needEvidence() {
        // Only the exact value 1 counts as needing authorization; 0 and every other value return
        // false.
        return evidenceStatus == 1;
    }

    /**
     * 是否显示保单类型
     */
    public boolean showPolicyAttribute(){
        // True for every value except 1, including the default 0 of a fresh object.
        return policyAttribute != 1;
    }
}

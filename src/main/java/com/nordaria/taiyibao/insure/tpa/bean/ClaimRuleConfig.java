/*
 * Holds the serializable integer codes and option lists that configure which claim-form sections
 * show, must be filled or may be edited. Most predicates compare one field with a fixed code,
 * usually 2, and any other value reads as false. The nullable Integer fields signature, branch,
 * subBranch and placeOfAccount are null-checked before unboxing, so a missing value also reads as
 * false. getPaymentWayList fills in two default options when the list is empty. The occupation
 * getters fall back to "" when defaultOccupationDto is null.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.utils.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClaimRuleConfig implements Serializable {
    private static final long serialVersionUID = 7274562410963022219L;
    // 就诊人信息
    public static final String PATIENT_HOUSEHOLD = "householdRegistration";
    public static final String PATIENT_PHONE = "phoneNum";
    public static final String PATIENT_CAREER = "career";
    public static final String PATIENT_NATIONALITY = "nationality";
    public static final String PATIENT_BIRTHDAY = "birthday";
    public static final String PATIENT_ADDRESS = "address";
    public static final String PATIENT_EMAIL = "email";
    public static final String PATIENT_VALIDITY_PERIOD = "validityPeriod";
    public static final String PATIENT_POST_CODE = "postcode";
    public List<String> patientInformationConfigurationList;
    /**
     * Private and reached only through getPaymentWayList, which replaces a null or empty list with
     * defaults.
     */
    private List<OptionTeamBean> paymentWayList;

    /***
     *  理赔须知配置（通用）
     *  1	无
     *  2	有
     *  控制字段
     */
    public Integer signature;
    /* 模糊的医院门诊信息（不确定的医院）*/
    public Integer branch;
    public Integer subBranch;
    /* 开户地 是否需要采集 */
    public Integer placeOfAccount;
    /**
     * 是否需要代理人（授权委托书）
     * 1	不需要
     * 2	需要
     */
    public int generateAobFlag;
    /**
     * TPA claim config 属性
     * 申请人/受益人 - 本人以及与就诊人关系
     * 不展示  0
     * 非必填，可添加  1
     * 非必填，不可添加 2
     * 必填，可添加   3
     * 必填，不可添加  4
     * **/
    public int payeePatientRelationshipFlag;
    public List<OptionTeamBean> payeePatientRelationshipList;
    public List<OptionTeamBean> payeeApplicantRelationshipList;
    /**
     * 申请人/受益人 - 本人以及与申请人（领款人）关系
     * 不展示  0
     * 非必填，可添加    1
     * 非必填，不可添加  2
     * 必填，可添加     3
     * 必填，不可添加   4
     * **/
    public int payeeApplicantRelationshipFlag;
    /* 收款人信息 是否展示 */
    public int payeeInformationFlag;

    /**
     * 1	申请人代领取
     * 2	就诊人本人领取
     */
    public List<OptionTeamBean> accountType;
    /**
     *
     * 理赔渠道
     * 2 自助理赔
     * 1 协助理赔
     */
    public int applyForClaimFlag;
    /**
     * 发票数量
     * 0 - 不显示
     * 2 - 必填
     */
    public int invoiceQuantity;
    /**
     * 发票金额
     * 0 - 不显示
     * 2 - 必填
     */
    public int invoiceAmount;
    /**
     * 是否需要
     * 0 - 不需要
     * 1 - 需要
     */
    public int deduAccount;
    /**
     * 是否显示详细地址
     * 0 不显示
     * 1 展示
     * 2 只读
     */
    public int address;

    /**
     * 就诊人展示模块
     */
    public int patient;
    /**
     * 收款人展示模块
     */
    public int receivce;
    /**
     * 在雇单位信息配置
     * 不显示 0
     * 可添加 1
     * 不可添加 2
     */
    public int reportRelatedUnit;

    /**
     * 病种信息配置表
     * 不显示 0
     * 可添加 1
     * 不可添加 2
     */
    public int illness;
    /**
     * 就诊医院信息配置表
     * 不显示 0
     * 可添加 1
     * 不可添加 2
     */
    public int hospital;
    /**
     * 风险情况信息配置
     * 不显示 0
     * 可添加 1
     * 不可添加 2
     */
    public int riskProfile;
    /**
     * 是否显示就诊方式
     * 0 不显示 1 展示 2必填
     */
    public int applyTreatmentTypeFlag;
    /**
     * tpa 就诊人/第三方就诊人是否签名
     * 0 不需要
     * 2 需要
     */
    public int patientSignatureFlag;
    /**
     * 展示版块排序（外围版块）
     * 就诊人    patient
     * 收款人    receivce
     * 就诊信息   illness
     * 就诊医院   hospital
     * 开户信息   accountType
     * 在雇单位   reportRelatedUnit
     * 诊治经过 TODO
     * 风险情况   riskProfile
     * 需要时（暂放最后） TODO
     */
    public int team;
    /* 风险情况配置集合 */
    public List<OptionTeamBean> conditionOfThePersonAtRisks;
    /* 就诊方式对应的值，后台重新组装 */
    public List<OptionTeamBean> applyTreatmentType;
    public List<OptionTeamBean> causeOfRiskList; // 风险起因
    public List<OptionTeamBean> insurerType; //投保类型
    public List<OptionTeamBean> choiceClaimInfo;
    /**
     * 收款人增加不允许选择复选框，不允许选择复选框的逻辑判断放到ui端，待定 TODO
     */
    public List<OptionTeamBean> certificatesType; //证件类型
    public List<OptionTeamBean> relatedUnitTypeList;
    public List<OptionTeamBean> registVisitType;
    public OccupationDto defaultOccupationDto;
    /* 在雇单位版块 是否展示 */
    public int relatedUnitInfoFlag;
    private static final String COMMON_DEFAULT1 = "申请人代领取";
    private static final String COMMON_DEFAULT2 = "就诊人本人领取";

    /**
     * 是否展示发票数量
     */
    public boolean showInvoiceNum() {
        // Only code 2 returns true; 0 and any other value hide the field.
        return invoiceQuantity == 2;
    }

    /**
     * 是否展示发票金额
     */
    public boolean showInvoiceMoney() {
        return invoiceAmount == 2;
    }

    /**
     * 是否展示收款人
     */
    public boolean showPayee() {
        return payeeInformationFlag == 2;
    }

    /**
     * 是否展示 就诊人和收款人关系
     */
    public boolean showClaimPatientRelation() {
        // Only code 2 returns true, so the other documented codes 0, 1, 3 and 4 all give false.
        return payeePatientRelationshipFlag == 2;
    }

    /**
     * 申请人/受益人 - 本人以及与申请人（领款人）关系
     */
    public boolean showClaimRelation() {
        // Same mapping as showClaimPatientRelation, but it reads payeeApplicantRelationshipFlag.
        return payeeApplicantRelationshipFlag == 2;
    }

    /**
     * 是否展示理赔渠道
     */
    public boolean showClaimWay() {
        // Code 1 returns true here, while checkClaimIsSelf returns true for 2. A value of 0 or any
        // other code makes both false.
        return applyForClaimFlag == 1;
    }

    /**
     * 是否需要代理人（授权委托书）
     */
    public boolean needAuthorFile() {
        return generateAobFlag == 2;
    }

    /**
     * 是否需要申请人签名
     */
    public boolean needSign() {
        // signature is a nullable Integer, and the null check avoids an unboxing
        // NullPointerException. Only 2 returns true.
        return signature != null && signature == 2;
    }

    /**
     * 是否需要就诊人签名
     */
    public boolean needPatientSign() {
        // An int field defaults to 0 when absent, so this returns false unless the value is 2.
        return patientSignatureFlag == 2;
    }

    /**
     * 医院门诊模糊信息的采集条目是否展示
     */
    public boolean showBranch() {
        return branch != null && branch == 2;
    }

    /**
     * 医院门诊模糊信息？
     */
    public boolean showSubBranch() {
        return subBranch != null && subBranch == 2;
    }

    /**
     * 开户地 是否展示
     */
    public boolean showPlaceOfAccount() {
        return placeOfAccount != null && placeOfAccount == 2;
    }

    /**
     * 是否禁止就诊人 增删
     */
    public boolean disablePatientAdd() {
        // Code 1 disables both add and edit, 4 disables only add, 3 disables only edit, and 0 or 2
        // disable neither.
        return patient == 1 || patient == 4;
    }

    public boolean disablePatientEdit() {  // 是否禁止编辑
        return patient == 1 || patient == 3;
    }

    /**
     * 是否禁止收款人 增删
     */
    public boolean disableReceiveAdd() {
        // Uses the same codes as the patient checks, applied to receivce.
        return receivce == 1 || receivce == 4;
    }

    /**
     * 是否禁止收款人 编辑
     */
    public boolean disableReceiveEdit() {
        return receivce == 1 || receivce == 3;
    }

    /**
     * 是否展示 在雇单位版块
     */
    public boolean showRiskReportedUnit() {
        // Reads relatedUnitInfoFlag, while showRiskReported below reads reportRelatedUnit. Both
        // require 2.
        return relatedUnitInfoFlag == 2;
    }

    /**
     * 是否展示 投保类型
     */
    public boolean showRiskReported() {
        return reportRelatedUnit == 2;
    }

    /**
     * 是否展示 风险情况版块
     */
    public boolean showRiskState() {
        // Depends only on the list being non-empty, not on any flag. showRiskProfile checks
        // riskProfile separately.
        return ListUtil.isNotEmpty(conditionOfThePersonAtRisks);
    }

    /**
     * 是否展示发病日期 和  确诊日期
     */
    public boolean showDisease() {
        return illness == 2;
    }

    /**
     * 是否展示 配套医院
     */
    public boolean showHospital() {
        return hospital == 2;
    }

    /**
     * 是否展示风险情况
     */
    public boolean showRiskProfile() {
        return riskProfile == 2;
    }

    /**
     * @return 是否展示就诊方式（医院版块）
     */
    public boolean showApplyTreat() {
        return applyTreatmentTypeFlag == 2;
    }

    /**
     * A null or empty list is replaced with two options, code "1" labelled COMMON_DEFAULT1 and
     * code "2" labelled COMMON_DEFAULT2. That list is stored, so later calls return the same
     * instance, and changes a caller makes to it stay in the config.
     */
    public List<OptionTeamBean> getPaymentWayList() {
        if (ListUtil.isEmpty(paymentWayList)) {
            paymentWayList = new ArrayList<>();
            OptionTeamBean pro1 = new OptionTeamBean();
            pro1.setOptionDisplayValue(COMMON_DEFAULT1);
            pro1.setOptionItemCode("1");
            paymentWayList.add(pro1);
            OptionTeamBean pro2 = new OptionTeamBean();
            pro2.setOptionDisplayValue(COMMON_DEFAULT2);
            pro2.setOptionItemCode("2");
            paymentWayList.add(pro2);
        }
        return paymentWayList;
    }

    public boolean checkClaimIsSelf() {
        return applyForClaimFlag == 2;
    }// 自助申请理赔

    public String getFirstCareerName() {
        // Returns "" only when the DTO is missing. A present DTO with a null name returns null.
        return defaultOccupationDto != null ? defaultOccupationDto.firstOccupationName : "";
    }

    public String getSecondCareerName() {
        return defaultOccupationDto != null ? defaultOccupationDto.secondOccupationName : "";
    }

    public String getSecondCareerCode() {
        return defaultOccupationDto != null ? defaultOccupationDto.secondOccupationCode : "";
    }

    /**
     * null gives "", 0 gives "否", and any other value, for example 1 or -1, gives "是".
     */
    public String getRiskReportedStr(Integer status) {
        if (status == null)
            return "";
        return status == 0 ? "否" : "是";
    }

    /**
     * 是否展示详细地址
     */
    public boolean showAddress() {
        // Only 1 returns true, so code 2 (read-only) also returns false here.
        return address == 1;
    }

    /**
     * 是否需要展示抵扣账号
     */
    public boolean showDeduAccount() {
        return deduAccount == 1;
    }

    /**
     * Holds a two-level occupation as code and name pairs. The getters above read the two names
     * and the second code.
     */
    public static class OccupationDto implements Serializable {
        public String firstOccupationCode;
        public String secondOccupationCode;
        public String firstOccupationName;
        public String secondOccupationName;
    }
}

/*
 * Holds the state of one photo-based claim, which screens fill in through setters, and turns that
 * state into three kinds of upload payload. generateParams builds a key/value map for one image.
 * generateResubmitParams builds one JSON body that lists every image. generateSdPreviewParams
 * builds a multipart form with an optional file part. All three read the same fields and leave out
 * optional ones that are unset, so a value left null, empty, zero or -1 just drops out of the
 * request. Beneficiary and claimant data are read from the patientInformation and
 * claimInformationInfo rows instead of from fields of their own.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import android.util.Log;

import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoClaimsParam implements Serializable {
    private String applyTreatmentType;  //就医类型
    private String pkecUserName; //pkec的userName
    private PatientInformationData.Row patientInformation;//受益人信息
    private String authorInsurUrl;  //保险公司授权图片
    private ClaimInformationData.Row claimInformationInfo;//理赔人信息
    /**
     * The payload builders leave out the "type" key only when this is exactly -1; any other value,
     * including an int's default of 0, is sent.
     */
    private int applicantType;  //理赔人类型，-1 表示未设置
    /**
     * Read through getDeduAccount, which treats null and -1 alike, so either one keeps accountType
     * out of the payloads.
     */
    private Integer deduAccount; //扣款账户类型，-1 表示未设置
    private String slipCode;    //承保单唯一标识
    /**
     * This value, not slipCode, is the one every payload sends under the "slipCode" key; slipCode
     * is only stored, returned and printed by toString.
     */
    private String slipCodeTemp;
    private String outTime; //外部就诊时间
    private String damageName; //治疗伤残部位
    private String damageDescription;      //治疗伤残描述
    private String paymentMethod;   //理赔给付方式
    private String disease; //患病症状
    /**
     * The builders send this only when it is greater than zero, so zero or a negative count is
     * left out.
     */
    private int invoiceNum;    //发票张数
    private BigDecimal invoiceMoney; //发票金额（元）
    private String claimAuthorUrl;  //理赔申请书路径
    private String noCompensateReason;  //不赔偿原因
    private String pclaimCode;  //理赔流程标识号
    private String hospitalProvinceCode;    //服务医院省份
    private String hospitalCityCode;    //服务医院城市
    private String hospital;    //就诊医院
    /**
     * Images already attached to the claim; a non-empty list combined with isDetail being false
     * makes isFromResubmit return true.
     */
    private List<TPACompensationCasesInfo.TPAPclaimDetail> mDetailImgs;
    private Integer personCondition;//客户严重程度
    private Integer relatedUnitType;//涉案单位类型
    private Integer reportRelatedUnit;//是否报警
    private String relatedInsCorp;//相关保险公司
    private boolean needProofMaterial; //需要补充佐证材料
    /**
     * Also decides the imageFirstComment flag in the payloads: true sends 0 and false sends 1.
     */
    private boolean isDetail;  //跳转到预览界面，是否是详情，还是上传界面
    private int uploadMaxNum;  //拍照上传最大上传数目

    public boolean needPatientSign; //需要患者签名
    public String explainContent;//补充说明
    /**
     * Sent as agreePayLimit by generateParams and generateResubmitParams only when it is non-null.
     */
    public Integer agreePayLimit;//是否同意在奖金池范围内支付
    public boolean needExplanation;// 需要补充说明
    public String claimUrl;//门急诊文件地址

    /**
     * Adds a text part only when StringUtil.isNull does not flag the value, so
     * generateSdPreviewParams can pass nullable fields straight in without its own checks.
     */
    private void addFormValue(MultipartBody.Builder builder, String key, String value) {
        if (StringUtil.isNull(value)) {
            return;
        }
        builder.addFormDataPart(key, value);
    }

    /**
     * Writes one debug line per entry, but only when AppConfig.DEBUG is on; a null or empty map
     * logs nothing. Because the callers pass a HashMap, the order of the lines is not fixed.
     */
    public static void print(String tag, Map<String, Object> params) {
        if (!AppConfig.DEBUG || params == null || params.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Log.d(tag, "key:" + entry.getKey() + ", value=" + entry.getValue());
        }
    }

    /**
     * Builds the fields for uploading a single image: imageId feeds detailCode, atrName becomes
     * imageType and imgPath becomes path. patientInformation must be set first, because its three
     * recognizee values are read without a null check. The keys added without a condition are
     * pclaimCode, detailCode, personName, uploadTime, terminal, imageType, path, the three
     * recognizee values and imageFirstComment. All other keys follow the skip rules of their
     * fields.
     */
    public Map<String, Object> generateParams(int imageId, int atrName, String imgPath) {
        Map<String, Object> map = new HashMap<>();
        //理赔流程标识号
        map.put("pclaimCode", getPclaimCode());
        //图片的唯一标示
        map.put("detailCode", System.currentTimeMillis() + imageId);
        //理赔人姓名
        map.put("personName", getPkecUserName());
        //上传时间
        map.put("uploadTime", DateUtils.getNowTime("yyyy-MM-dd"));
        //终端入口
        map.put("terminal", "tai_yi_bao");
        //图片类型
        map.put("imageType", atrName);
        //图片储存路径
        map.put("path", imgPath);
        //受益人代码
        map.put("recognizeeId", getPatientInformation().getRecognizeeId());
        //受益人证件号
        map.put("recognizeeCertId", getPatientInformation().getRecognizeeCertid());
        //受益人姓名
        map.put("recognizeeName", getPatientInformation().getRecognizeeName());
        //理赔人id
        if (getPayeeId() != 0) {
            // getPayeeId returns 0 when there is no claimant row, so a missing claimant and a zero
            // id both leave out payeeId.
            map.put("payeeId", getPayeeId());
        }
        //理赔人类型
        if (getApplicantType() != -1) {
            map.put("type", getApplicantType());
        }
        //就医类型
        if (StringUtil.isNotNull(applyTreatmentType)) {
            map.put("applyTreatmentType", applyTreatmentType);
        }
        //扣款账户类型
        if (getDeduAccount() != null) {
            map.put("accountType", getDeduAccount());
        }
        //承保单号
        if (StringUtil.isNotNull(getSlipCodeTemp())) {
            map.put("slipCode", getSlipCodeTemp());
        }
        //外部就诊时间
        if (StringUtil.isNotNull(getOutTime())) {
            map.put("outTime", getOutTime());
        }
        //是否首次提交 Y=1,N=0
        map.put("imageFirstComment", isDetail() ? 0 : 1);
        //治疗伤残部位
        if (StringUtil.isNotNull(damageName)) {
            // Held as a string but sent as a number converted by ParseUtil.parseStringToInt;
            // generateSdPreviewParams sends the raw string instead.
            map.put("damageName", ParseUtil.parseStringToInt(damageName));
        }
        //治疗伤残描述
        if (StringUtil.isNotNull(damageDescription)) {
            map.put("damageDescription", damageDescription);
        }
        //理赔给付方式
        if (StringUtil.isNotNull(paymentMethod)) {
            // Sent as a number, the same way as damageName.
            map.put("paymentMethod", ParseUtil.parseStringToInt(paymentMethod));
        }
        //症状
        if (StringUtil.isNotNull(disease)) {
            map.put("illness", disease);
        }
        //发票数量
        if (invoiceNum > 0) {
            map.put("invoiceQuantity", invoiceNum);
        }
        //发票金额
        if (invoiceMoney != null) {
            // The BigDecimal object itself is put into the map, so any formatting is left to
            // whoever serializes the map.
            map.put("invoiceAmount", invoiceMoney);
        }
        //是否同意在奖金池范围内支付
        if (agreePayLimit != null) {
            map.put("agreePayLimit", agreePayLimit);
        }
        //客户严重程度
        if (personCondition != null) {
            map.put("personCondition", personCondition);
        }
        //是否报警
        if (reportRelatedUnit != null) {
            map.put("reportRelatedUnit", reportRelatedUnit);
        }
        //涉案单位类型
        if (relatedUnitType != null) {
            map.put("relatedUnitType", relatedUnitType);
        }
        //相关保险公司
        if (StringUtil.isNotNull(relatedInsCorp)) {
            map.put("relatedInsCorp", relatedInsCorp);
        }
        //服务医院省份编号
        if (StringUtil.isNotNull(hospitalProvinceCode)) {
            map.put("hospitalProvinceCode", hospitalProvinceCode);
        }
        //服务医院城市编号
        if (StringUtil.isNotNull(hospitalCityCode)) {
            map.put("hospitalCityCode", hospitalCityCode);
        }
        //就诊医院名称
        if (StringUtil.isNotNull(hospital)) {
            map.put("hospital", hospital);
        }
        // Writes the finished map to the debug log under a fixed tag, and does so only in debug
        // builds.
        print("PhotoClaimViewModel", map);
        return map;
    }

    /**
     * Builds one JSON body for resubmitting a whole set of images at once. The top-level fields
     * and their skip rules match generateParams, except that detailCode, path and imageType move
     * into the per-image imageList. imgInfos must be non-null because it is iterated directly, and
     * patientInformation must be set for the same reason as in generateParams. The body is sent as
     * UTF-8 JSON.
     */
    public RequestBody generateResubmitParams(List<ItemImageInfo> imgInfos) {
        JSONObject jsObj = new JSONObject();
        try {
            //理赔流程标识号
            jsObj.put("pclaimCode", getPclaimCode());
            //被保人姓名
            jsObj.put("personName", getPkecUserName());
            //上传时间
            jsObj.put("uploadTime", DateUtils.getNowTime("yyyy-MM-dd"));
            //终端入口
            jsObj.put("terminal", "tai_yi_bao");
            //受益人代码
            jsObj.put("recognizeeId", getPatientInformation().getRecognizeeId());
            //受益人证件号
            jsObj.put("recognizeeCertId", getPatientInformation().getRecognizeeCertid());
            //受益人姓名
            jsObj.put("recognizeeName", getPatientInformation().getRecognizeeName());
            //理赔人id
            if (getPayeeId() != 0) {
                jsObj.put("payeeId", getPayeeId());
            }
            //理赔人类型
            if (getApplicantType() != -1) {
                jsObj.put("type", getApplicantType());
            }
            //就医类型
            if (StringUtil.isNotNull(applyTreatmentType)) {
                jsObj.put("applyTreatmentType", applyTreatmentType);
            }
            //扣款账户类型
            if (getDeduAccount() != null) {
                jsObj.put("accountType", getDeduAccount());
            }
            //承保单号
            if (StringUtil.isNotNull(getSlipCodeTemp())) {
                jsObj.put("slipCode", getSlipCodeTemp());
            }
            //外部就诊时间
            if (StringUtil.isNotNull(getOutTime())) {
                jsObj.put("outTime", getOutTime());
            }

            //图片集合
            JSONArray imageList = new JSONArray();
            // Each ItemImageInfo becomes an object with imageType, originalImageUrl, imageUrl and
            // imageFirstComment. Every entry gets the same imageFirstComment because it comes from
            // isDetail. An empty list still produces an empty imageList array.
            for (ItemImageInfo itemImageInfo : imgInfos) {
                JSONObject jb = new JSONObject();
                //图片类型
                jb.put("imageType", itemImageInfo.type);
                //原始地址
                jb.put("originalImageUrl", itemImageInfo.picPath);
                //现在地址
                jb.put("imageUrl", itemImageInfo.ossSavePathName);
                //是否首次提交 Y=1,N=0
                jb.put("imageFirstComment", isDetail() ? 0 : 1);
                imageList.put(jb);
            }
            jsObj.put("imageList", imageList);

            //治疗伤残部位
            if (StringUtil.isNotNull(damageName)) {
                jsObj.put("damageName", ParseUtil.parseStringToInt(damageName));
            }
            //治疗伤残描述
            if (StringUtil.isNotNull(damageDescription)) {
                jsObj.put("damageDescription", damageDescription);
            }
            //理赔给付方式
            if (StringUtil.isNotNull(paymentMethod)) {
                jsObj.put("paymentMethod", ParseUtil.parseStringToInt(paymentMethod));
            }
            //症状
            if (StringUtil.isNotNull(disease)) {
                jsObj.put("illness", disease);
            }
            //发票数量
            if (invoiceNum > 0) {
                jsObj.put("invoiceQuantity", invoiceNum);
            }
            //发票金额
            if (invoiceMoney != null) {
                jsObj.put("invoiceAmount", invoiceMoney);
            }
            //是否同意在奖金池范围内支付
            if (null != agreePayLimit) {
                jsObj.put("agreePayLimit", agreePayLimit);
            }
            //客户严重程度
            if (null != personCondition) {
                jsObj.put("personCondition", personCondition);
            }
            //是否报警
            if (null != reportRelatedUnit) {
                jsObj.put("reportRelatedUnit", reportRelatedUnit);
            }
            //涉案单位类型
            if (null != relatedUnitType) {
                jsObj.put("relatedUnitType", relatedUnitType);
            }
            //相关保险公司
            if (StringUtil.isNotNull(relatedInsCorp)) {
                jsObj.put("relatedInsCorp", relatedInsCorp);
            }
            //服务医院省份编号
            if (StringUtil.isNotNull(hospitalProvinceCode)) {
                jsObj.put("hospitalProvinceCode", hospitalProvinceCode);
            }
            //服务医院城市编号
            if (StringUtil.isNotNull(hospitalCityCode)) {
                jsObj.put("hospitalCityCode", hospitalCityCode);
            }
            //就诊医院名称
            if (StringUtil.isNotNull(hospital)) {
                jsObj.put("hospital", hospital);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the OkHttp 3 form of RequestBody.create, which takes the media type first and the
        // string content second.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsObj.toString());
    }

    /**
     * Builds a multipart form that sends a smaller set of fields. pclaimCode goes out under the
     * "caseId" key, and damageName and personCondition are sent as strings. Unlike the other two
     * builders, it reads the recognizee id through getPatientId, so a missing patient row just
     * leaves recognizeeId out instead of failing.
     */
    public RequestBody generateSdPreviewParams(File pdfFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormValue(builder, "caseId", getPclaimCode());
        addFormValue(builder, "slipCode", getSlipCodeTemp());
        // getPatientId returns 0 when there is no patient row, and 0 is treated as absent.
        long recognizeeId = getPatientId();
        if (recognizeeId != 0) {
            addFormValue(builder, "recognizeeId", String.valueOf(recognizeeId));
        }
        int payeeId = getPayeeId();
        if (payeeId != 0) {
            addFormValue(builder, "payeeId", String.valueOf(payeeId));
        }
        int type = getApplicantType();
        if (type != -1) {
            addFormValue(builder, "type", String.valueOf(type));
        }
        addFormValue(builder, "damageName", damageName);
        addFormValue(builder, "outTime", outTime);
        addFormValue(builder, "hospital", hospital);
        addFormValue(builder, "hospitalProvinceCode", hospitalProvinceCode);
        addFormValue(builder, "hospitalCityCode", hospitalCityCode);
        addFormValue(builder, "damageDescription", damageDescription);
        // A null personCondition is turned into an empty string so that addFormValue decides
        // whether to skip it, the same as for the other string fields.
        addFormValue(builder, "personCondition", personCondition == null ? "" : personCondition.toString());
        if (pdfFile != null && pdfFile.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), pdfFile);
            builder.addFormDataPart("file", pdfFile.getName(), fileBody);
        }
        return builder.build();
    }

    public void setPkecUserName(String pkecUserName) {
        this.pkecUserName = pkecUserName;
    }

    public void setPatientInformation(PatientInformationData.Row patientInformation) {
        this.patientInformation = patientInformation;
    }

    public void setAuthorInsurUrl(String authorInsurUrl) {
        this.authorInsurUrl = authorInsurUrl;
    }

    public String getAuthorInsurUrl() {
        return authorInsurUrl;
    }

    public ClaimInformationData.Row getClaimInformationInfo() {
        return claimInformationInfo;
    }

    public void setClaimInformationInfo(ClaimInformationData.Row claimInformationInfo) {
        this.claimInformationInfo = claimInformationInfo;
    }

    public int getApplicantType() {
        return applicantType;
    }

    public String getPkecUserName() {
        return pkecUserName;
    }

    public void setApplicantType(int applicantType) {
        this.applicantType = applicantType;
    }

    /**
     * Returns 0 when no patient row is set; generateSdPreviewParams treats 0 as no id.
     */
    public long getPatientId() {
        if (patientInformation != null) {
            return patientInformation.getRecognizeeId();
        }
        return 0L;
    }

    /**
     * Falls back to an empty string when no patient row is set.
     */
    public String getPatientName() {
        if (patientInformation != null) {
            return patientInformation.getRecognizeeName();
        }
        return "";
    }

    public String getPatientIdentityNo() {
        if (patientInformation != null) {
            return patientInformation.getRecognizeeCertid();
        }
        return "";
    }

    /**
     * Turns both null and -1 into null so callers need only one null check; for example, 2 returns
     * 2, while -1 and null both return null.
     */
    public Integer getDeduAccount() {
        if (deduAccount != null && deduAccount != -1) {
            return deduAccount;
        }
        return null;
    }

    /**
     * Returns 0 when no claimant row is set; every builder treats 0 as no payee.
     */
    public int getPayeeId() {
        if (claimInformationInfo != null) {
            return claimInformationInfo.getPayeeId();
        }
        return 0;
    }

    public void setDeduAccount(Integer deduAccount) {
        this.deduAccount = deduAccount;
    }

    public void setSlipCode(String slipCode) {
        this.slipCode = slipCode;
    }

    public void setSlipCodeTemp(String slipCodeTemp) {
        this.slipCodeTemp = slipCodeTemp;
    }

    public String getSlipCodeTemp() {
        return slipCodeTemp;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setDamageName(String damageName) {
        this.damageName = damageName;
    }

    public void setDamageDescription(String damageDescription) {
        this.damageDescription = damageDescription;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceMoney(BigDecimal invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public BigDecimal getInvoiceMoney() {
        return invoiceMoney;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setClaimAuthorUrl(String claimAuthorUrl) {
        this.claimAuthorUrl = claimAuthorUrl;
    }

    public String getClaimAuthorUrl() {
        return claimAuthorUrl;
    }

    public PatientInformationData.Row getPatientInformation() {
        return patientInformation;
    }

    public void setNoCompensateReason(String noCompensateReason) {
        this.noCompensateReason = noCompensateReason;
    }

    public String getNoCompensateReason() {
        return noCompensateReason;
    }

    public void setPclaimCode(String pclaimCode) {
        this.pclaimCode = pclaimCode;
    }

    public String getPclaimCode() {
        return pclaimCode;
    }

    public void setDetailImgs(List<TPACompensationCasesInfo.TPAPclaimDetail> detailImgs) {
        this.mDetailImgs = detailImgs;
    }

    public List<TPACompensationCasesInfo.TPAPclaimDetail> getDetailImgs() {
        return mDetailImgs;
    }

    public void setUploadMaxNum(int uploadMaxNum) {
        this.uploadMaxNum = uploadMaxNum;
    }

    public int getUploadMaxNum() {
        return uploadMaxNum;
    }

    public boolean isNeedProofMaterial() {
        return needProofMaterial;
    }

    public void setNeedProofMaterial(boolean needProofMaterial) {
        this.needProofMaterial = needProofMaterial;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHospital() {
        return hospital;
    }

    public String getSlipCode() {
        return slipCode;
    }

    public String getHospitalCityCode() {
        return hospitalCityCode;
    }

    public String getHospitalProvinceCode() {
        return hospitalProvinceCode;
    }

    public void setHospitalCityCode(String hospitalCityCode) {
        this.hospitalCityCode = hospitalCityCode;
    }

    public void setHospitalProvinceCode(String hospitalProvinceCode) {
        this.hospitalProvinceCode = hospitalProvinceCode;
    }

    public String getDamageName() {
        return damageName;
    }

    public String getDamageDescription() {
        return damageDescription;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getDisease() {
        return disease;
    }

    public Integer getPersonCondition() {
        return personCondition;
    }

    public void setPersonCondition(Integer personCondition) {
        this.personCondition = personCondition;
    }

    public Integer getRelatedUnitType() {
        return relatedUnitType;
    }

    public void setRelatedUnitType(Integer relatedUnitType) {
        this.relatedUnitType = relatedUnitType;
    }

    public Integer getReportRelatedUnit() {
        return reportRelatedUnit;
    }

    public void setReportRelatedUnit(Integer reportRelatedUnit) {
        this.reportRelatedUnit = reportRelatedUnit;
    }

    public String getRelatedInsCorp() {
        return relatedInsCorp;
    }

    public void setRelatedInsCorp(String relatedInsCorp) {
        this.relatedInsCorp = relatedInsCorp;
    }

    /**
     * Returns null when no patient row is set.
     */
    public String getPatientSignUrl() {
        if (patientInformation != null) {
            return patientInformation.recognizeeSignatureNew;
        }
        return null;
    }

    public String getApplyTreatmentType() {
        return applyTreatmentType;
    }

    public void setApplyTreatmentType(String applyTreatmentType) {
        this.applyTreatmentType = applyTreatmentType;
    }

    /**
     * True only for an upload view that already has detail images. For example, isDetail false
     * with three detail images gives true, while isDetail true gives false whatever the list
     * holds.
     */
    public boolean isFromResubmit() {
        return !isDetail && ListUtil.isNotEmpty(mDetailImgs);
    }

    @Override
    public String toString() {
        return "PhotoClaimsParam{" +
                "isDetail=" + isDetail +
                ", pkecUserName='" + pkecUserName + '\'' +
                ", patientInformation=" + patientInformation +
                ", authorInsurUrl='" + authorInsurUrl + '\'' +
                ", claimInformationInfo=" + claimInformationInfo +
                ", applicantType=" + applicantType +
                ", deduAccount=" + deduAccount +
                ", slipCode='" + slipCode + '\'' +
                ", outTime='" + outTime + '\'' +
                ", damageName='" + damageName + '\'' +
                ", damageDescription='" + damageDescription + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", disease='" + disease + '\'' +
                ", invoiceNum=" + invoiceNum +
                ", invoiceMoney=" + invoiceMoney +
                ", claimAuthorUrl='" + claimAuthorUrl + '\'' +
                ", noCompensateReason='" + noCompensateReason + '\'' +
                ", pclaimCode='" + pclaimCode + '\'' +
                ", mDetailImgs=" + mDetailImgs +
                ", uploadMaxNum=" + uploadMaxNum +
                ", needProofMaterial=" + needProofMaterial +
                ", needExplanation=" + needExplanation +
                ", explainContent='" + explainContent + '\'' +
                '}';
    }
}

/*
 * Holds one claim case in two linked parts: a TPAPclaim record with the claim's header values, and
 * a list of TPAPclaimDetail entries. Each detail carries an image type, an OSS URL and its own
 * detail code. The outer class extends ErrorResponse and adds a public caseId and accessors for
 * both parts. Three static helpers work on any detail list without touching instance state: one
 * maps an OSS URL back to a detail code, one tests whether a URL is present, and one filters
 * details by image type into ItemImageInfo objects. These helpers are typically fed the list
 * returned by getTpaPclaimDetail.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：理赔 对外的两个类
 */
public class TPACompensationCasesInfo extends ErrorResponse{
    /**
     * Public and never assigned by this class; the other parts of the case are reached through the
     * private fields below and their accessors.
     */
    public String                   caseId; // 回传的案例编号
    /**
     * Null until setTpaPclaim is called, and getTpaPclaim returns it unchecked, so callers must
     * test for null.
     */
    private TPAPclaim tpaPclaim;
    /**
     * Kept in the order it was set; the static helpers scan such lists front to back and the first
     * two return at the first match.
     */
    private List<TPAPclaimDetail> tpaPclaimDetail;

    /**
     * Its fields use two access styles: public ones are read and written directly, while private
     * ones are reached only through the getters and setters below, so a public field such as
     * payeeName has no accessor. Many private fields are typed Object, so their runtime type is
     * whatever was stored and must be checked before use as a number or text.
     */
    public static class TPAPclaim implements Serializable {
        private String pclaimCode;// 理赔单号
        public String  payeeBank;// 开户行
        public String  claimPayTime;// 赔付时间
        /**
         * Primitive boolean, so it reads false until assigned.
         */
        public boolean needExplanation;
        public String  recognizeeCerttype;// 受益人证件类型
        private String pclaimPersonname;
        /**
         * Typed Object rather than BigDecimal like pclaimInvoiceAmount, so arithmetic on it needs
         * a type check and conversion first.
         */
        private Object pclaimApprovedamt;// 核赔金额
        private Object pclaimDeductabtamt;
        public String pclaimIllness;// 疾病
        public String pclaimOutTime;// 出院时间
        private Object pclaimRefcode;
        public String  payeeCertid;// 收款人证件号码

        public String pclaimConclusion;// 结论
        /**
         * Primitive int, so a value that was never set reads as 0 and cannot be told apart from a
         * real 0.
         */
        public int    pclaimPayeeid;// 收款人Id
        public  String                 pclaimEndtime;
        private String                 pclaimSlipcode;
        private Object                 pclaimBatchcode;
        public  String                 payeeName;// 收款人姓名
        /**
         * Held as a double, so an integral id turned to text with String.valueOf gains a fraction,
         * for example 12 becomes "12.0".
         */
        private double                 pclaimId;
        /**
         * Boxed Integer, unlike the int fields around it, so it can be null and must be checked
         * before unboxing to avoid a NullPointerException.
         */
        public  Integer                pclaimInvoiceQuantity;// 发票张数
        private Object                 pclaimActualamt;// 实付金额
        private Object                 pclaimCreateuser;
        private String                 pclaimCreatetime;
        public  String                 pclaimDamageDescription;// 损失描述
        private String                 pclaimDeleted;
        private Object                 pclaimEffectiveamt;
        public  String                 payeeBankAccount;// 账号
        public  String                 recognizeeCertid;// 被保险人证件号码
        /**
         * Stored as an int id rather than text, and reads 0 until assigned.
         */
        public  int                    pclaimDamageName;// 损失名称id
        public  int                    pclaimType;// 理赔类型
        private Object                 pclaimLockedamt;
        private Object                 pclaimUpdateuser;
        private String                 pclaimUploadtime;
        private Object                 pclaimNotclaimamt;
        private Object                 pclaimRuleClaimratio;
        private String                 pclaimTerminal;
        public  String                 recognizeeName;// 被保险人姓名
        public  int                    pclaimRecognizeeid;// 被保险人Id
        private String                 pclaimMemo;
        /**
         * Boxed and nullable, the same style as pclaimInvoiceQuantity.
         */
        public  Integer                pclaimPersonCondition;// 参保人类型
        public  int                    pclaimPaymentMethod;// 赔付方式
        private Object                 pclaimDeductamt;
        private Object                 pclaimRatios;
        private Object                 pclaimPersonageamt;
        private Object                 pclaimClaimcode;
        public  Integer                pclaimReportRelatedUnit;// 是否报告相关部门
        public  String                 pclaimApplyTreatmentType;// 就诊类型
        public  String                 pclaimTpaClaimCode;// TPA单号
        private Object                 pclaimTotalamt;
        /**
         * The only BigDecimal in the record. Compare values with compareTo, since
         * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal.
         */
        public  BigDecimal             pclaimInvoiceAmount;// 发票总金额
        private String                 pclaimUpdatetime;
        private Object                 pclaimInvoicenum;
        private Object                 pclaimPersoncertno;
        private Object                 pclaimPersoncerttype;
        private String                 pclaimPersoncode;
        /**
         * Private, reached only through getPclaimStatus and setPclaimStatus; reads 0 until set.
         */
        private int                    pclaimStatus;
        private String                 pclaimCardcode;

        /**
         * Returns the stored Object unchanged; callers decide how to interpret its runtime type.
         */
        public Object getPclaimActualamt() {
            return pclaimActualamt;
        }

        public Object getPclaimApprovedamt() {
            return pclaimApprovedamt;
        }

        public Object getPclaimBatchcode() {
            return pclaimBatchcode;
        }

        public String getPclaimCardcode() {
            return pclaimCardcode;
        }

        public Object getPclaimClaimcode() {
            return pclaimClaimcode;
        }

        public String getPclaimCode() {
            return pclaimCode;
        }

        public String getPclaimCreatetime() {
            return pclaimCreatetime;
        }

        public Object getPclaimCreateuser() {
            return pclaimCreateuser;
        }

        public Object getPclaimDeductabtamt() {
            return pclaimDeductabtamt;
        }

        public Object getPclaimDeductamt() {
            return pclaimDeductamt;
        }

        public String getPclaimDeleted() {
            return pclaimDeleted;
        }

        public Object getPclaimEffectiveamt() {
            return pclaimEffectiveamt;
        }

        /**
         * Returns the raw double id; see the field for how it formats as text.
         */
        public double getPclaimId() {
            return pclaimId;
        }

        public Object getPclaimInvoicenum() {
            return pclaimInvoicenum;
        }

        public Object getPclaimLockedamt() {
            return pclaimLockedamt;
        }

        /**
         * Returns the memo raw, with escaped line breaks still present as backslash-n pairs; use
         * replacePClaimMemo for display text.
         */
        public String getPclaimMemo() {
            return pclaimMemo;
        }

        public Object getPclaimNotclaimamt() {
            return pclaimNotclaimamt;
        }

        public Object getPclaimPersonageamt() {
            return pclaimPersonageamt;
        }

        public Object getPclaimPersoncertno() {
            return pclaimPersoncertno;
        }

        public Object getPclaimPersoncerttype() {
            return pclaimPersoncerttype;
        }

        public String getPclaimPersoncode() {
            return pclaimPersoncode;
        }

        public String getPclaimPersonname() {
            return pclaimPersonname;
        }

        public Object getPclaimRatios() {
            return pclaimRatios;
        }

        public Object getPclaimRefcode() {
            return pclaimRefcode;
        }

        public Object getPclaimRuleClaimratio() {
            return pclaimRuleClaimratio;
        }

        public String getPclaimSlipcode() {
            return pclaimSlipcode;
        }

        public int getPclaimStatus() {
            return pclaimStatus;
        }

        public String getPclaimTerminal() {
            return pclaimTerminal;
        }

        public Object getPclaimTotalamt() {
            return pclaimTotalamt;
        }

        public String getPclaimUpdatetime() {
            return pclaimUpdatetime;
        }

        public Object getPclaimUpdateuser() {
            return pclaimUpdateuser;
        }

        public String getPclaimUploadtime() {
            return pclaimUploadtime;
        }

        /**
         * Builds a display form of pclaimMemo without changing the field. When StringUtil.isNull
         * reports the memo, an empty string is returned, so callers never receive null here.
         * Otherwise each backslash followed by n becomes a real line break: the four characters a,
         * backslash, n, b become the three characters a, newline, b.
         */
        public String replacePClaimMemo(){
            if (StringUtil.isNull(pclaimMemo))
                return "";
            // The Java literal "\\n" is a backslash and an n, not a newline, so this targets
            // escaped text; String.replace swaps every occurrence, not just the first.
            return pclaimMemo.replace("\\n", "\n");
        }

        /**
         * Accepts any Object with no type or range check, so the getter returns exactly what was
         * passed here.
         */
        public void setPclaimActualamt(Object pclaimActualamt) {
            this.pclaimActualamt = pclaimActualamt;
        }

        public void setPclaimApprovedamt(Object pclaimApprovedamt) {
            this.pclaimApprovedamt = pclaimApprovedamt;
        }

        public void setPclaimBatchcode(Object pclaimBatchcode) {
            this.pclaimBatchcode = pclaimBatchcode;
        }

        public void setPclaimCardcode(String pclaimCardcode) {
            this.pclaimCardcode = pclaimCardcode;
        }

        public void setPclaimClaimcode(Object pclaimClaimcode) {
            this.pclaimClaimcode = pclaimClaimcode;
        }

        public void setPclaimCode(String pclaimCode) {
            this.pclaimCode = pclaimCode;
        }

        public void setPclaimCreatetime(String pclaimCreatetime) {
            this.pclaimCreatetime = pclaimCreatetime;
        }

        public void setPclaimCreateuser(Object pclaimCreateuser) {
            this.pclaimCreateuser = pclaimCreateuser;
        }

        public void setPclaimDeductabtamt(Object pclaimDeductabtamt) {
            this.pclaimDeductabtamt = pclaimDeductabtamt;
        }

        public void setPclaimDeductamt(Object pclaimDeductamt) {
            this.pclaimDeductamt = pclaimDeductamt;
        }

        public void setPclaimDeleted(String pclaimDeleted) {
            this.pclaimDeleted = pclaimDeleted;
        }

        public void setPclaimEffectiveamt(Object pclaimEffectiveamt) {
            this.pclaimEffectiveamt = pclaimEffectiveamt;
        }

        /**
         * Stores the id as given, with no check on sign or fraction.
         */
        public void setPclaimId(double pclaimId) {
            this.pclaimId = pclaimId;
        }

        public void setPclaimInvoicenum(Object pclaimInvoicenum) {
            this.pclaimInvoicenum = pclaimInvoicenum;
        }

        public void setPclaimLockedamt(Object pclaimLockedamt) {
            this.pclaimLockedamt = pclaimLockedamt;
        }

        /**
         * Stores the memo in raw form; replacePClaimMemo converts it anew on each call.
         */
        public void setPclaimMemo(String pclaimMemo) {
            this.pclaimMemo = pclaimMemo;
        }

        public void setPclaimNotclaimamt(Object pclaimNotclaimamt) {
            this.pclaimNotclaimamt = pclaimNotclaimamt;
        }

        public void setPclaimPersonageamt(Object pclaimPersonageamt) {
            this.pclaimPersonageamt = pclaimPersonageamt;
        }

        public void setPclaimPersoncertno(Object pclaimPersoncertno) {
            this.pclaimPersoncertno = pclaimPersoncertno;
        }

        public void setPclaimPersoncerttype(Object pclaimPersoncerttype) {
            this.pclaimPersoncerttype = pclaimPersoncerttype;
        }

        public void setPclaimPersoncode(String pclaimPersoncode) {
            this.pclaimPersoncode = pclaimPersoncode;
        }

        public void setPclaimPersonname(String pclaimPersonname) {
            this.pclaimPersonname = pclaimPersonname;
        }

        public void setPclaimRatios(Object pclaimRatios) {
            this.pclaimRatios = pclaimRatios;
        }

        public void setPclaimRefcode(Object pclaimRefcode) {
            this.pclaimRefcode = pclaimRefcode;
        }

        public void setPclaimRuleClaimratio(Object pclaimRuleClaimratio) {
            this.pclaimRuleClaimratio = pclaimRuleClaimratio;
        }

        public void setPclaimSlipcode(String pclaimSlipcode) {
            this.pclaimSlipcode = pclaimSlipcode;
        }

        /**
         * No check on the value; any int is kept.
         */
        public void setPclaimStatus(int pclaimStatus) {
            this.pclaimStatus = pclaimStatus;
        }

        public void setPclaimTerminal(String pclaimTerminal) {
            this.pclaimTerminal = pclaimTerminal;
        }

        public void setPclaimTotalamt(Object pclaimTotalamt) {
            this.pclaimTotalamt = pclaimTotalamt;
        }

        public void setPclaimUpdatetime(String pclaimUpdatetime) {
            this.pclaimUpdatetime = pclaimUpdatetime;
        }

        public void setPclaimUpdateuser(Object pclaimUpdateuser) {
            this.pclaimUpdateuser = pclaimUpdateuser;
        }

        public void setPclaimUploadtime(String pclaimUploadtime) {
            this.pclaimUploadtime = pclaimUploadtime;
        }
    }

    /**
     * One image attachment of a claim. It has a pclaimCode field next to its own pclaimDetailCode.
     * The outer static helpers match on detailImgOssUrl and pclaimDetailImagetype. All fields are
     * private and reached through the accessors below.
     */
    public static class TPAPclaimDetail implements Serializable {
        private String pclaimDetailCardcode;
        /**
         * int flag read through getPclaimDetailImagedeleted; 0 until set.
         */
        private int    pclaimDetailImagedeleted;
        private String pclaimDetailPersoncode;
        /**
         * double id, which formats with a fraction in the same way as TPAPclaim's id.
         */
        private double pclaimDetailId;
        /**
         * Compared with equals by getPClaimCodeFromOssUrl and isContainOssUrl, and copied into
         * each ItemImageInfo by tpaCompensationCasesInfoFromImageType.
         */
        private String detailImgOssUrl;
        private int    pclaimDetailStatus;
        private String pclaimDetailCode;
        private String pclaimCode;
        /**
         * Compared as text with equals against the imageType argument, so "3" and "03" count as
         * different types.
         */
        private String pclaimDetailImagetype; //图片类型
        private String pclaimDetailImgurl;

        public String getDetailImgOssUrl() {
            return detailImgOssUrl;
        }

        public String getPclaimCode() {
            return pclaimCode;
        }

        public String getPclaimDetailCardcode() {
            return pclaimDetailCardcode;
        }

        public String getPclaimDetailCode() {
            return pclaimDetailCode;
        }

        public double getPclaimDetailId() {
            return pclaimDetailId;
        }

        public int getPclaimDetailImagedeleted() {
            return pclaimDetailImagedeleted;
        }

        public String getPclaimDetailImagetype() {
            return pclaimDetailImagetype;
        }

        public String getPclaimDetailImgurl() {
            return pclaimDetailImgurl;
        }

        public String getPclaimDetailPersoncode() {
            return pclaimDetailPersoncode;
        }

        public int getPclaimDetailStatus() {
            return pclaimDetailStatus;
        }

        public void setDetailImgOssUrl(String detailImgOssUrl) {
            this.detailImgOssUrl = detailImgOssUrl;
        }

        public void setPclaimCode(String pclaimCode) {
            this.pclaimCode = pclaimCode;
        }

        public void setPclaimDetailCardcode(String pclaimDetailCardcode) {
            this.pclaimDetailCardcode = pclaimDetailCardcode;
        }

        public void setPclaimDetailCode(String pclaimDetailCode) {
            this.pclaimDetailCode = pclaimDetailCode;
        }

        public void setPclaimDetailId(double pclaimDetailId) {
            this.pclaimDetailId = pclaimDetailId;
        }

        public void setPclaimDetailImagedeleted(int pclaimDetailImagedeleted) {
            this.pclaimDetailImagedeleted = pclaimDetailImagedeleted;
        }

        public void setPclaimDetailImagetype(String pclaimDetailImagetype) {
            this.pclaimDetailImagetype = pclaimDetailImagetype;
        }

        public void setPclaimDetailImgurl(String pclaimDetailImgurl) {
            this.pclaimDetailImgurl = pclaimDetailImgurl;
        }

        public void setPclaimDetailPersoncode(String pclaimDetailPersoncode) {
            this.pclaimDetailPersoncode = pclaimDetailPersoncode;
        }

        public void setPclaimDetailStatus(int pclaimDetailStatus) {
            this.pclaimDetailStatus = pclaimDetailStatus;
        }
    }

    /**
     * Returns the pclaimDetailCode, not the pclaimCode, of the first detail whose OSS URL equals
     * ossUrl. It returns an empty string when ListUtil.isNotEmpty rejects the list or nothing
     * matches. When several details share the URL, the earliest one wins. Each detail scanned
     * before a match must have a non-null OSS URL, because equals is called on it.
     */
    public static String getPClaimCodeFromOssUrl(List<TPAPclaimDetail> lst, String ossUrl){
        if (ListUtil.isNotEmpty(lst)){
            for (TPAPclaimDetail tpaPclaimDetail1 : lst){
                // The detail's URL is the receiver of equals, so a null ossUrl gives false here
                // rather than an exception and the scan runs to the end.
                if (tpaPclaimDetail1.getDetailImgOssUrl().equals(ossUrl))
                    return tpaPclaimDetail1.getPclaimDetailCode();
            }

        }
        // An empty string, not null, signals no match, so callers should test for emptiness.
        return "";
    }

    /**
     * Reports whether any detail carries an OSS URL equal to ossUrl. It returns false at once when
     * ListUtil.isEmpty reports the list or StringUtil.isNull reports the URL. Details whose URL
     * fails StringUtil.isNotNull are skipped, so they never count as a match. Example: URLs [null,
     * u1] with ossUrl u1 skip the first entry and return true on the second.
     */
    public static boolean isContainOssUrl(List<TPAPclaimDetail> lst, String ossUrl){
        if (ListUtil.isEmpty(lst) || StringUtil.isNull(ossUrl))
            return false;

        for (TPAPclaimDetail tpaPclaimDetail : lst){
            // The && short-circuits, so equals is called only on a URL that passed isNotNull.
            if (StringUtil.isNotNull(tpaPclaimDetail.getDetailImgOssUrl()) && tpaPclaimDetail.getDetailImgOssUrl().equals(ossUrl))
                return true;
        }

        return false;
    }

    /**
     * Collects, in list order, one ItemImageInfo for each detail whose image type equals
     * imageType, passing the parsed int of imageType, the detail's OSS URL and true. An empty list
     * yields null, while a non-empty list with no match yields an empty ArrayList, so callers must
     * handle both results. Example: details typed "1", "3", "3" with imageType "3" give two
     * entries, each built with 3 and its own detail's URL.
     */
    public static ArrayList<ItemImageInfo> tpaCompensationCasesInfoFromImageType(List<TPAPclaimDetail> tpaPclaimDetails, String imageType) {
        if (ListUtil.isEmpty(tpaPclaimDetails)){
            return null;
        }

        ArrayList<ItemImageInfo> imageInfos = new ArrayList<>();
        for (TPAPclaimDetail detail : tpaPclaimDetails){
            // Each detail must have a non-null image type, since equals is called on it; a null
            // imageType argument matches nothing.
            if (detail.getPclaimDetailImagetype().equals(imageType)){
                // The int comes from the imageType argument, not from the detail, though both hold
                // equal text at this point; ParseUtil.parseStringToInt runs once per match.
                imageInfos.add(new ItemImageInfo(ParseUtil.parseStringToInt(imageType), detail.getDetailImgOssUrl(), true));
            }
        }

        return imageInfos;
    }

    public TPAPclaim getTpaPclaim() {
        return tpaPclaim;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object and by
     * later helper calls.
     */
    public List<TPAPclaimDetail> getTpaPclaimDetail() {
        return tpaPclaimDetail;
    }

    /**
     * Replaces the header with no null check.
     */
    public void setTpaPclaim(TPAPclaim tpaPclaim) {
        this.tpaPclaim = tpaPclaim;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getTpaPclaimDetail.
     */
    public void setTpaPclaimDetail(List<TPAPclaimDetail> tpaPclaimDetail) {
        this.tpaPclaimDetail = tpaPclaimDetail;
    }
}

/*
 * Holds a page of claim records and turns raw status, amount and memo strings into display text.
 * Each ClaimListBean keeps the server fields as given. Its helper methods read needStatusValue,
 * caseType, neededTypeCode and neededAmt to pick labels, and concatConclusion also reads the
 * app-wide UserDataManager flag isSdNewText. The helpers change no state, and where they handle
 * missing text they return "" rather than null, so callers can pass their results straight to
 * views.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class RecordListInfo extends ErrorResponse {

    /**
     * The count reported by the response; it is stored apart from claimList and is not checked
     * against that list's size.
     */
    private int total;
    private List<ClaimListBean> claimList;
    /**
     * Public field that is read and written directly, with no getter or setter.
     */
    public double totalMoney;

    public List<ClaimListBean> getClaimList() {
        return claimList;
    }

    public int getTotal() {
        return total;
    }

    public void setClaimList(List<ClaimListBean> claimList) {
        this.claimList = claimList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One claim record; Serializable, so a record and its String fields can be written whole with
     * Java serialization.
     */
    public static class ClaimListBean implements Serializable {
        private String claimPersonName;
        private String neededId;
        private String pclaimCode;
        /**
         * Boxed, so an absent value stays null; isTpaOfflineCase treats null as "not type 1".
         */
        public Integer caseType;
        private String neededType;
        private String neededMerchantName;
        public String neededShopName;
        private String neededTime;
        /**
         * Status code kept as text: isRecordFinish needs exactly "4", oldOfflineRecordStatus maps
         * "-1" and "4", and concatConclusion needs the parsed value to be 4 or more.
         */
        public String needStatusValue;
        private String neededStatus;
        private String neededAmt;
        private String applyMoney;
        private String compensatePay;
        private String noCompensatePay;
        private String selfPay;
        private String noCompensateReason;
        public String unCompensateCause;
        private String compensatePayRatio;
        public String payeeAccount;
        public String payeeName;
        public String payeeCertId;
        public String personCertId;
        private String claimApplierName;
        private String billCount;
        public String pclaimConclusion;
        public int claimCaseSubmitWay;
        public String claimEndDate;
        public String claimSignDate;
        public String claimPayTime;
        public String claimBankName;
        public String pclaimMemo;
        /**
         * Compared with TYPE_OFFLINE in getShowStatus; as a primitive int it reads 0 when unset,
         * which matches none of the TYPE_ constants.
         */
        public int neededTypeCode;


        /**
         * Only the exact string "4" counts as finished, so "04" or " 4" return false here.
         */
        public boolean isRecordFinish () {
            return StringUtil.isNotNull(needStatusValue) && needStatusValue.equals("4");
        }

        /**
         * Delegates to ParseUtil with -1 passed as the fallback, so callers can compare the status
         * as a number, as concatConclusion does against 4.
         */
        public int parseNeedStatusValue () {
            return ParseUtil.parseStringToInt(needStatusValue, -1);
        }

        /**
         * The null check runs before the comparison because comparing a null Integer with 1
         * unboxes it and would throw NullPointerException.
         */
        public boolean isTpaOfflineCase () {
            return (caseType != null && caseType == 1);
        }

        /**
         * The memo carries line breaks as the two characters backslash and n; each pair becomes a
         * real newline, so "a\nb" typed literally shows as two lines, and text that
         * StringUtil.isNull flags gives "".
         */
        public String replacePClaimMemo () {
            return StringUtil.isNull(pclaimMemo) ? "" : pclaimMemo.replace("\\n", "\n");
        }

        /**
         * TPA offline cases read unCompensateCause, and all other cases read noCompensateReason;
         * the chosen text then gets the same backslash-n to newline conversion as
         * replacePClaimMemo.
         */
        public String replaceNoCompensateReason () {
            String result;
            if (isTpaOfflineCase()) {
                result = this.unCompensateCause;
            } else {
                result = this.noCompensateReason;
            }
            return StringUtil.isNull(result) ? "" : result.replace("\\n", "\n");
        }

        /**
         * Fixed labels for old offline records: "-1" gives "申请有误" (application error), "4" gives
         * "已完成" (completed), and any other code falls to "已审核" (reviewed).
         */
        private String oldOfflineRecordStatus () {
            if (StringUtil.isNull(needStatusValue)) {
                return "";
            }
            if (needStatusValue.equals("-1")) {
                return "申请有误";
            } else if (needStatusValue.equals("4")) {
                return "已完成";
            } else {
                return "已审核";
            }
        }

        /**
         * Offline records that are not TPA cases get the fixed labels from oldOfflineRecordStatus;
         * online, rapid and TPA offline records show the server's neededStatus text unchanged.
         */
        public String getShowStatus (boolean isOldOfflineRecord) {
            if (neededTypeCode == TYPE_OFFLINE && !isTpaOfflineCase()) {
                return oldOfflineRecordStatus();
            } else {
                return getNeededStatus();
            }
        }

        /**
         * Treats missing text and the exact string "0" as no amount; "0.00" is not matched and
         * passes through as is.
         */
        public String filterAmtZero () {
            return (StringUtil.isNull(neededAmt) || "0".equals(neededAmt)) ? "" : neededAmt;
        }

        /**
         * Appends the yuan unit only when filterAmtZero kept the amount: "120.5" gives "120.5元",
         * while "0" or missing gives "".
         */
        private String getAmt () {
            return StringUtil.isNull(filterAmtZero()) ? "" : neededAmt + "元";
        }

        // 状态未到4或没有pclaimConclusion 返回空
        // 赔付 这里需要加金额
        // 其它 直接返回pclaimConclusion
        public String concatConclusion () {
            if (parseNeedStatusValue() < 4 || StringUtil.isNull(pclaimConclusion)) {
                return "";
            }
            if (pclaimConclusion.equals("赔付")) {
                // With status "4", conclusion "赔付" and neededAmt "120.5", this returns "赔付120.5元",
                // or "报销120.5元" when isSdNewText is true; with neededAmt "0" it returns the word
                // alone.
                return (UserDataManager.get().isSdNewText() ? "报销" : pclaimConclusion) + getAmt();
            }
            return pclaimConclusion;
        }


        /**
         * Values for neededTypeCode; of these, only TYPE_OFFLINE is tested in this class.
         */
        public static final int TYPE_ONLINE = 1, TYPE_OFFLINE = 2, TYPE_RAPID = 3;

        public String getClaimPersonName() {
            return claimPersonName;
        }

        public String getNeededId() {
            return neededId;
        }

        public String getNeededType() {
            return neededType;
        }

        public String getNeededMerchantName() {
            return neededMerchantName;
        }

        public String getNeededTime() {
            return neededTime;
        }

        public String getNeededStatus() {
            return neededStatus;
        }

        public String getNeededAmt() {
            return neededAmt;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public String getCompensatePay() {
            return compensatePay;
        }

        public String getNoCompensatePay() {
            return noCompensatePay;
        }

        public String getSelfPay() {
            return selfPay;
        }

        public String getNoCompensateReason() {
            return noCompensateReason;
        }

        public String getCompensatePayRatio() {
            return compensatePayRatio;
        }

        public String getClaimApplierName() {
            return claimApplierName;
        }

        public String getBillCount() {
            return billCount;
        }

        public String getPclaimCode() {
            return pclaimCode;
        }

        public void setClaimPersonName(String claimPersonName) {
            this.claimPersonName = claimPersonName;
        }

        public void setNeededId(String neededId) {
            this.neededId = neededId;
        }

        public void setNeededType(String neededType) {
            this.neededType = neededType;
        }

        public void setNeededMerchantName(String neededMerchantName) {
            this.neededMerchantName = neededMerchantName;
        }

        public void setNeededTime(String neededTime) {
            this.neededTime = neededTime;
        }

        public void setNeededStatus(String neededStatus) {
            this.neededStatus = neededStatus;
        }

        public void setNeededAmt(String neededAmt) {
            this.neededAmt = neededAmt;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public void setCompensatePay(String compensatePay) {
            this.compensatePay = compensatePay;
        }

        public void setNoCompensatePay(String noCompensatePay) {
            this.noCompensatePay = noCompensatePay;
        }

        public void setSelfPay(String selfPay) {
            this.selfPay = selfPay;
        }

        public void setNoCompensateReason(String noCompensateReason) {
            this.noCompensateReason = noCompensateReason;
        }

        public void setCompensatePayRatio(String compensatePayRatio) {
            this.compensatePayRatio = compensatePayRatio;
        }

        public void setClaimApplierName(String claimApplierName) {
            this.claimApplierName = claimApplierName;
        }

        public void setBillCount(String billCount) {
            this.billCount = billCount;
        }

        public void setPclaimCode(String pclaimCode) {
            this.pclaimCode = pclaimCode;
        }
    }
}

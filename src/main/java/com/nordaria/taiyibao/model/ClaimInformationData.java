/*
 * Response carrying a list of payee rows for claim payment. findMatchRow pairs a row with an entry
 * of a list by the int payeeId. checkDataComplete builds the set of fields that must be filled,
 * starting from five fixed fields and adding the optional ones a ClaimRuleConfig switches on, and
 * then passes that set to StringUtil.isOneOfAllNull.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.taiyibao.insure.tpa.bean.ClaimRuleConfig;
import com.nordaria.taiyibao.util.TextUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClaimInformationData extends ErrorResponse {

    private static final long serialVersionUID = -643755639254262181L;
    /**
     * Values that Row.accountType takes.
     */
    public static final int ACCOUNT_TYPE_BANK = 1;
    public static final int ACCOUNT_TYPE_PASS = 2;
    /**
     * Null until setRow; findMatchRow does not use it and works on whatever list it is given.
     */
    private List<Row> row;

    // 从入参中根据payeeId参数找到配对的数据
    public static Row findMatchRow(List<Row> rowList, Row row) {
        // When ListUtil reports the list empty, there is nothing to match.
        if (ListUtil.isEmpty(rowList)) return null;
        // A single row is returned without comparing ids, even if row is null or its id differs; a
        // list holding only payeeId 7 still yields that row when asked for payeeId 9.
        if (rowList.size() == 1) return rowList.get(0);
        // With two or more rows, a null row cannot be matched.
        if (row == null) return null;
        // Linear scan comparing int payeeId with ==; with duplicate ids the first one wins, and no
        // match gives null.
        for (Row r : rowList) {
            if (r.getPayeeId() == row.getPayeeId()) {
                return r;
            }
        }
        return null;
    }

    public List<Row> getRow() {
        return row;
    }

    public void setRow(List<Row> row) {
        this.row = row;
    }

    /**
     * Payee record; the private fields use bean accessors, while the public fields below are read
     * and written directly.
     */
    public static class Row implements Serializable {

        private static final long serialVersionUID = -5356970872600340557L;
        /**
         * This address is among the checked fields, whereas payeeBankImgurl is not.
         */
        private String bankImgVisitAddress;
        /**
         * Desc : 收款银行
         * Must : o
         */
        private String payeeBank;
        /**
         * Desc : 银行账号
         * Must : o
         */
        private String payeeBankAccount;
        /**
         * Desc : 银行卡正面照
         * Must : o
         */
        private String payeeBankImgurl;
        /**
         * Desc : 受益人证件号
         * Must : o
         */
        private String payeeCertid;
        /**
         * Desc : 用户编号
         * Must : o
         */
        private String payeeCode;
        /**
         * Desc : 创建时间
         * Must : o
         */
        private String payeeCreatedate;
        /**
         * Desc : 是否删除
         * Must : o
         */
        private int payeeDelete;
        /**
         * Desc : 主键设置为自由策略
         * Must : o
         */
        private int payeeId;
        /**
         * Desc : 受益人姓名
         * Must : o
         */
        private String payeeName;
        /**
         * Desc : 变更时间
         * Must : o
         */
        private String payeeUpdatedate;
        /**
         * Desc : 会员Id
         * Must : o
         */
        private int userId;

        // 账户类型 1:银行账户 2:通行账户
        public Integer accountType;
        // 受益人与投保人关系
        public String payeeRelation;
        // 受益人与被保人关系
        public Integer payeePatientRelation;
        /**
         * Required only when rules.showBranch() is true.
         */
        public String branchBank;
        /**
         * Required only when rules.showSubBranch() is true.
         */
        public String subBranchBank;
        /**
         * bankProvinceId and bankCityId are required together when showPlaceOfAccount is on; the
         * name fields never are.
         */
        public String bankProvinceId;
        public String bankProvinceName;
        public String bankCityId;
        public String bankCityName;
        /**
         * The back-image fields and accountTypeDesc take no part in checkDataComplete.
         */
        public String payeeBankBackImgUrl;
        public String bankBackImgVisitAddress;
        public String accountTypeDesc;

        /**
         * The rules decide which optional fields join the required set; the result is the negation
         * of StringUtil.isOneOfAllNull over that set.
         */
        public boolean checkDataComplete(ClaimRuleConfig rules) {
            // These five fields are checked in both branches.
            String[] data = {payeeBank, payeeName, payeeCertid, payeeBankAccount, bankImgVisitAddress};
            // 没有规则，使用原始逻辑校验
            if (rules == null) {
                return !StringUtil.isOneOfAllNull(data);
            }
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // add on it would throw UnsupportedOperationException.
            List<String> allData = new ArrayList<>(Arrays.asList(data));
            if (rules.showClaimRelation()) {
                allData.add(payeeRelation);
            }
            if (rules.showClaimPatientRelation()) {
                // The Integer is turned into text through TextUtil.objToString so that it fits the
                // String array.
                allData.add(TextUtil.objToString(payeePatientRelation));
            }
            if (rules.showBranch()) {
                allData.add(branchBank);
            }
            if (rules.showSubBranch()) {
                allData.add(subBranchBank);
            }
            if (rules.showPlaceOfAccount()) {
                allData.add(bankProvinceId);
                allData.add(bankCityId);
            }
            // toArray(new String[0]) sizes the array to the list; rules with only showBranch on
            // give six fields.
            return !StringUtil.isOneOfAllNull(allData.toArray(new String[0]));
        }

        public String getBankImgVisitAddress() {
            return bankImgVisitAddress;
        }

        public void setBankImgVisitAddress(String bankImgVisitAddress) {
            this.bankImgVisitAddress = bankImgVisitAddress;
        }

        public String getPayeeBank() {
            return payeeBank;
        }

        public void setPayeeBank(String payeeBank) {
            this.payeeBank = payeeBank;
        }

        public String getPayeeBankAccount() {
            return payeeBankAccount;
        }

        public void setPayeeBankAccount(String payeeBankAccount) {
            this.payeeBankAccount = payeeBankAccount;
        }

        public String getPayeeBankImgurl() {
            return payeeBankImgurl;
        }

        public void setPayeeBankImgurl(String payeeBankImgurl) {
            this.payeeBankImgurl = payeeBankImgurl;
        }

        public String getPayeeCertid() {
            return payeeCertid;
        }

        public void setPayeeCertid(String payeeCertid) {
            this.payeeCertid = payeeCertid;
        }

        public String getPayeeCode() {
            return payeeCode;
        }

        public void setPayeeCode(String payeeCode) {
            this.payeeCode = payeeCode;
        }

        public String getPayeeCreatedate() {
            return payeeCreatedate;
        }

        public void setPayeeCreatedate(String payeeCreatedate) {
            this.payeeCreatedate = payeeCreatedate;
        }

        public int getPayeeDelete() {
            return payeeDelete;
        }

        public void setPayeeDelete(int payeeDelete) {
            this.payeeDelete = payeeDelete;
        }

        /**
         * The key findMatchRow compares on.
         */
        public int getPayeeId() {
            return payeeId;
        }

        public void setPayeeId(int payeeId) {
            this.payeeId = payeeId;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getPayeeUpdatedate() {
            return payeeUpdatedate;
        }

        public void setPayeeUpdatedate(String payeeUpdatedate) {
            this.payeeUpdatedate = payeeUpdatedate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

    }
}

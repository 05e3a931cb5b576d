/*
 * Holds a response listing insured-person records as Row objects and picks one record out of such
 * a list. findMatchRow chooses a row by recognizeeId, with a shortcut when the list has exactly
 * one entry. Row mixes public fields, read and written directly, with private fields reached
 * through accessors. checkDataComplete gathers a fixed set of required values plus extra ones
 * named by keys. It then asks StringUtil whether any of them count as null. concatProvince builds
 * a display string from the region name fields.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatientInformationData extends ErrorResponse {

    private List<Row> row;

    /**
     * Returns null for an empty list. With exactly one row, it returns that row whatever row is,
     * even when row is null or its id differs. Otherwise it returns the first row whose
     * recognizeeId equals row's, or null. For example, ids [5, 7] with a row of id 7 give the
     * second entry.
     */
    public static Row findMatchRow(List<Row> rows, Row row) {
        if (ListUtil.isEmpty(rows)) {
            return null;
        }
        // This check comes before the null check on row, so a single-row list yields a result even
        // for a null row.
        if (rows.size() == 1) {
            return rows.get(0);
        }
        if (row == null) {
            return null;
        }
        for (Row patientRow : rows) {
            // Both ids are primitive long values, so == compares values here.
            if (patientRow.getRecognizeeId() == row.getRecognizeeId()) {
                return patientRow;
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
     * Implements Serializable, so every field type must stay serializable; all current fields are
     * strings or primitives.
     */
    public static class Row implements Serializable {

        public String cityName;
        public String recognizeeHouseRegister;
        public String recognizeeCareerCode;
        public String recognizeeMobile;
        public String recognizeeZipcode;
        public String recognizeeBirthday;
        public String recognizeeCertStartDate;
        public String recognizeeCertEndDate;
        public String recognizeeEmail;
        public String recognizeeCareer;
        public String countyName;
        public String provinceName;

        private long userId;
        private String relation;
        private String certtype;
        private String gender;
        private String imgVisitAddress1;
        private String imgVisitAddress2;
        private String recognizeeCertid;
        private String recognizeeCerttype;
        private String recognizeeCode;
        private String recognizeeCreatedate;
        private String recognizeeUpdatedate;
        private String recognizeeImpurl1;
        private String recognizeeImpurl2;
        private String recognizeeName;
        /**
         * The key that findMatchRow uses to match rows.
         */
        private long recognizeeId;
        private int recognizeeDelete;
        private int recognizeeGender;
        private int recognizeeRelation;

        public String countryName;//国家
        public String recognizeeCountry;
        public String recognizeeProvince;
        public String recognizeeCity;
        public String recognizeeCounty;
        public String recognizeeAddress;
        public String recognizeeSignatureNew;

        /**
         * Returns true only when StringUtil.isOneOfAllNull reports false for the collected values.
         * Seven base fields are always checked: the name, gender, relation, certificate type and
         * number, and both image addresses. Each key in dataNull adds more fields, and keys it
         * does not know add nothing. For example, ["phoneNum", "validityPeriod"] checks 7 + 1 + 2
         * = 10 values.
         */
        public boolean checkDataComplete(List<String> dataNull) {
            // Copies into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the add calls below would throw UnsupportedOperationException.
            List<String> list = new ArrayList<>(Arrays.asList(
                    recognizeeName, gender, relation, recognizeeCerttype, recognizeeCertid, imgVisitAddress1, imgVisitAddress2));
            // With no keys, only the seven base fields are checked.
            if (ListUtil.isEmpty(dataNull)) {
                return !StringUtil.isOneOfAllNull(list.toArray(new String[0]));
            }
            for (String data : dataNull) {
                if ("nationality".equals(data)) {
                    list.add(this.recognizeeCountry);
                } else if ("career".equals(data)) {
                    list.add(this.recognizeeCareerCode);
                } else if ("validityPeriod".equals(data)) {
                    list.add(this.recognizeeCertStartDate);
                    list.add(this.recognizeeCertEndDate);
                } else if ("phoneNum".equals(data)) {
                    list.add(this.recognizeeMobile);
                } else if ("address".equals(data)) {
                    list.add(this.recognizeeProvince);
                    list.add(this.recognizeeAddress);
                } else if ("postcode".equals(data)) {
                    list.add(this.recognizeeZipcode);
                } else if ("birthday".equals(data)) {
                    //证件类型是身份证/户口本，并且身份证号码正确，则去除非空判断。
                    if (StringUtil.isNotNull(certtype)
                            && ("身份证".equals(certtype) || "户口本".equals(certtype))
                            && IDCardUtil.isIdCardSimple(recognizeeCertid)) {
                        // Skips only the birthday field; the loop goes on to the remaining keys.
                        // The test reads certtype and recognizeeCertid, not recognizeeCerttype.
                        continue;
                    }
                    list.add(this.recognizeeBirthday);
                } else if ("householdRegistration".equals(data)) {
                    list.add(this.recognizeeHouseRegister);
                } else if ("email".equals(data)) {
                    list.add(this.recognizeeEmail);
                }
            }
            return !StringUtil.isOneOfAllNull(list.toArray(new String[0]));
        }

        /**
         * Returns "" when provinceName is blank. Otherwise it joins the province, city and county
         * with single spaces, passing city and county through StringUtil.formatNull. For example,
         * "A", "B", "C" gives "A B C".
         */
        public String concatProvince() {
            if (StringUtil.isNull(provinceName)) {
                return "";
            }
            return String.format("%s %s %s", provinceName, StringUtil.formatNull(cityName), StringUtil.formatNull(countyName));
        }

        public String getCerttype() {
            return certtype;
        }

        public String getGender() {
            return gender;
        }

        public String getImgVisitAddress1() {
            return imgVisitAddress1;
        }

        public String getImgVisitAddress2() {
            return imgVisitAddress2;
        }

        public String getRecognizeeCertid() {
            return recognizeeCertid;
        }

        public String getRecognizeeCerttype() {
            return recognizeeCerttype;
        }

        public String getRecognizeeCode() {
            return recognizeeCode;
        }

        public String getRecognizeeCreatedate() {
            return recognizeeCreatedate;
        }

        public int getRecognizeeDelete() {
            return recognizeeDelete;
        }

        public int getRecognizeeGender() {
            return recognizeeGender;
        }

        public long getRecognizeeId() {
            return recognizeeId;
        }

        public String getRecognizeeImpurl1() {
            return recognizeeImpurl1;
        }

        public String getRecognizeeImpurl2() {
            return recognizeeImpurl2;
        }

        public String getRecognizeeName() {
            return recognizeeName;
        }

        public int getRecognizeeRelation() {
            return recognizeeRelation;
        }

        public String getRecognizeeUpdatedate() {
            return recognizeeUpdatedate;
        }

        public String getRelation() {
            return relation;
        }

        public long getUserId() {
            return userId;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setImgVisitAddress1(String imgVisitAddress1) {
            this.imgVisitAddress1 = imgVisitAddress1;
        }

        public void setImgVisitAddress2(String imgVisitAddress2) {
            this.imgVisitAddress2 = imgVisitAddress2;
        }

        public void setRecognizeeCertid(String recognizeeCertid) {
            this.recognizeeCertid = recognizeeCertid;
        }

        public void setRecognizeeCerttype(String recognizeeCerttype) {
            this.recognizeeCerttype = recognizeeCerttype;
        }

        public void setRecognizeeCode(String recognizeeCode) {
            this.recognizeeCode = recognizeeCode;
        }

        public void setRecognizeeCreatedate(String recognizeeCreatedate) {
            this.recognizeeCreatedate = recognizeeCreatedate;
        }

        public void setRecognizeeDelete(int recognizeeDelete) {
            this.recognizeeDelete = recognizeeDelete;
        }

        public void setRecognizeeGender(int recognizeeGender) {
            this.recognizeeGender = recognizeeGender;
        }

        public void setRecognizeeId(long recognizeeId) {
            this.recognizeeId = recognizeeId;
        }

        public void setRecognizeeImpurl1(String recognizeeImpurl1) {
            this.recognizeeImpurl1 = recognizeeImpurl1;
        }

        public void setRecognizeeImpurl2(String recognizeeImpurl2) {
            this.recognizeeImpurl2 = recognizeeImpurl2;
        }

        public void setRecognizeeName(String recognizeeName) {
            this.recognizeeName = recognizeeName;
        }

        public void setRecognizeeRelation(int recognizeeRelation) {
            this.recognizeeRelation = recognizeeRelation;
        }

        public void setRecognizeeUpdatedate(String recognizeeUpdatedate) {
            this.recognizeeUpdatedate = recognizeeUpdatedate;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}

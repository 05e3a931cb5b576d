/*
 * Carries a list of family member records inside a response that extends ErrorResponse. The outer
 * class only wraps the list. Each PkecUserFamilyBean is a serializable holder whose getters and
 * setters pass values through unchanged. Height, weight, birthday and nation are text, so any
 * numeric or date use needs parsing by the caller.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class FamilyInfo extends ErrorResponse {

    /**
     * Null until setPkecUserFamily is called. The setter stores the given list reference itself,
     * so later changes to that list show through the getter.
     */
    private List<PkecUserFamilyBean> pkecUserFamily;

    public List<PkecUserFamilyBean> getPkecUserFamily() {
        return pkecUserFamily;
    }

    public void setPkecUserFamily(List<PkecUserFamilyBean> pkecUserFamily) {
        this.pkecUserFamily = pkecUserFamily;
    }

    /**
     * Implements Serializable so instances can be written out whole. The two Object fields
     * serialize only if the values stored in them are serializable too.
     */
    public static class PkecUserFamilyBean implements Serializable {

        private String familyBirthday;
        /**
         * Height and weight are free text, so a value such as "170" must be parsed before any
         * comparison or arithmetic.
         */
        private String familyHeight;
        private int familyId;
        private String familyIdCard;
        private Object familyIdCardType;
        private String familyMarried;
        private String familyName;
        private String familyNation;
        private String familyPhone;
        private String familyRelationship;//关系码
        private String familySex;
        /**
         * An Object here, whereas FamilyChangeInfo.UserFamilyBean keeps familyState as a String,
         * so code that moves data between the two beans must convert it.
         */
        private Object familyState;
        /**
         * familyUser and familyId read 0 when never set.
         */
        private int familyUser;
        private String familyWeight;

        public String getFamilyBirthday() {
            return familyBirthday;
        }

        public String getFamilyHeight() {
            return familyHeight;
        }

        public int getFamilyId() {
            return familyId;
        }

        public String getFamilyIdCard() {
            return familyIdCard;
        }

        public Object getFamilyIdCardType() {
            return familyIdCardType;
        }

        public String getFamilyMarried() {
            return familyMarried;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFamilyNation() {
            return familyNation;
        }

        public String getFamilyPhone() {
            return familyPhone;
        }

        public String getFamilyRelationship() {
            return familyRelationship;
        }

        public String getFamilySex() {
            return familySex;
        }

        public Object getFamilyState() {
            return familyState;
        }

        public int getFamilyUser() {
            return familyUser;
        }

        public String getFamilyWeight() {
            return familyWeight;
        }

        public void setFamilyBirthday(String familyBirthday) {
            this.familyBirthday = familyBirthday;
        }

        public void setFamilyHeight(String familyHeight) {
            this.familyHeight = familyHeight;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyIdCard(String familyIdCard) {
            this.familyIdCard = familyIdCard;
        }

        public void setFamilyIdCardType(Object familyIdCardType) {
            this.familyIdCardType = familyIdCardType;
        }

        public void setFamilyMarried(String familyMarried) {
            this.familyMarried = familyMarried;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setFamilyNation(String familyNation) {
            this.familyNation = familyNation;
        }

        public void setFamilyPhone(String familyPhone) {
            this.familyPhone = familyPhone;
        }

        public void setFamilyRelationship(String familyRelationship) {
            this.familyRelationship = familyRelationship;
        }

        public void setFamilySex(String familySex) {
            this.familySex = familySex;
        }

        public void setFamilyState(Object familyState) {
            this.familyState = familyState;
        }

        public void setFamilyUser(int familyUser) {
            this.familyUser = familyUser;
        }

        public void setFamilyWeight(String familyWeight) {
            this.familyWeight = familyWeight;
        }
    }
}

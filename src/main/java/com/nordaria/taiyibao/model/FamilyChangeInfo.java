/*
 * Holds one family member record inside a response that extends ErrorResponse, so the record sits
 * next to whatever that base class carries. The outer class only wraps a single UserFamilyBean.
 * The nested bean is a plain holder whose getters and setters read and write its fields with no
 * checks or conversion. Dates, phone, sex, state and relationship are all kept as text, so any
 * parsing or validation is left to the code that reads them.
 */
package com.nordaria.taiyibao.model;

public class FamilyChangeInfo extends ErrorResponse {

    /**
     * Stays null until setUserFamily is called, so readers must check for null before using the
     * bean.
     */
    private UserFamilyBean userFamily;

    public UserFamilyBean getUserFamily() {
        return userFamily;
    }

    public void setUserFamily(UserFamilyBean userFamily) {
        this.userFamily = userFamily;
    }

    /**
     * A plain mutable holder with no validation, so each setter stores whatever it is given, null
     * strings included.
     */
    public static class UserFamilyBean {

        private String familyBirthday;
        private String familyCreatedate;
        /**
         * The int fields read 0 when never set, which cannot be told apart from a real value of 0.
         */
        private int familyId;
        private String familyIdCard;
        /**
         * Typed as Object, so any value can be stored and a reader must check its runtime type
         * before casting.
         */
        private Object familyIdCardType;
        private String familyMarried;
        private String familyName;
        private String familyPhone;
        private String familyRelationship;
        private String familySex;
        private String familyState;
        /**
         * An Object, unlike familyCreatedate which is a String, so the two date fields cannot be
         * handled the same way.
         */
        private Object familyUpdatedate;
        private int familyUser;

        public String getFamilyBirthday() {
            return familyBirthday;
        }

        public String getFamilyCreatedate() {
            return familyCreatedate;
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

        public String getFamilyPhone() {
            return familyPhone;
        }

        public String getFamilyRelationship() {
            return familyRelationship;
        }

        public String getFamilySex() {
            return familySex;
        }

        public String getFamilyState() {
            return familyState;
        }

        public Object getFamilyUpdatedate() {
            return familyUpdatedate;
        }

        public int getFamilyUser() {
            return familyUser;
        }

        public void setFamilyBirthday(String familyBirthday) {
            this.familyBirthday = familyBirthday;
        }

        public void setFamilyCreatedate(String familyCreatedate) {
            this.familyCreatedate = familyCreatedate;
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

        public void setFamilyPhone(String familyPhone) {
            this.familyPhone = familyPhone;
        }

        public void setFamilyRelationship(String familyRelationship) {
            this.familyRelationship = familyRelationship;
        }

        public void setFamilySex(String familySex) {
            this.familySex = familySex;
        }

        public void setFamilyState(String familyState) {
            this.familyState = familyState;
        }

        public void setFamilyUpdatedate(Object familyUpdatedate) {
            this.familyUpdatedate = familyUpdatedate;
        }

        public void setFamilyUser(int familyUser) {
            this.familyUser = familyUser;
        }
    }
}

/*
 * Holds one appointment registration record as a plain data carrier. The outer object adds a
 * single nested registInfo to whatever ErrorResponse carries. RegistInfoBean keeps the record's
 * fields behind getters and setters that store and return values unchanged, with no validation or
 * conversion.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

public class AppointmentHospitalInfo extends ErrorResponse implements Serializable {

    /**
     * Null until setRegistInfo is called. getRegistInfo returns this same instance, so changes
     * made through it are seen by every holder of this object.
     */
    private RegistInfoBean registInfo;

    public RegistInfoBean getRegistInfo() {
        return registInfo;
    }

    public void setRegistInfo(RegistInfoBean registInfo) {
        this.registInfo = registInfo;
    }

    /**
     * Serializable so that a non-null registInfo does not make Java serialization of the outer
     * object fail with NotSerializableException. Every field here is a primitive, a String or an
     * Object.
     */
    public static class RegistInfoBean implements Serializable {

        /**
         * Typed as Object, so any value may be stored and readers must check its runtime type
         * before casting. For Java serialization, the stored value must itself be serializable.
         */
        private Object registActualTime;
        /**
         * The amount is kept as text and nothing here parses it, so callers converting it to a
         * number must handle null and malformed values.
         */
        private String registAmt;
        private String registCode;
        private String registComment;
        private String registCompany;
        private String registCreateTime;
        /**
         * The int fields default to 0 when never set, so a 0 read here cannot be told apart from
         * an explicit 0.
         */
        private int registDeleted;
        private String registDepartment;
        private String registHosptCode;
        private int registId;
        private int registPerson;
        /**
         * No set of allowed values is enforced, and any int is stored as given.
         */
        private int registState;
        /**
         * Times are plain strings, and no format is checked or parsed here.
         */
        private String registTime;
        private String registUpdateTime;
        private int registUser;
        private String registVisitType;

        public Object getRegistActualTime() {
            return registActualTime;
        }

        public void setRegistActualTime(Object registActualTime) {
            this.registActualTime = registActualTime;
        }

        public String getRegistAmt() {
            return registAmt;
        }

        public void setRegistAmt(String registAmt) {
            this.registAmt = registAmt;
        }

        public String getRegistCode() {
            return registCode;
        }

        public void setRegistCode(String registCode) {
            this.registCode = registCode;
        }

        public String getRegistComment() {
            return registComment;
        }

        public void setRegistComment(String registComment) {
            this.registComment = registComment;
        }

        public String getRegistCompany() {
            return registCompany;
        }

        public void setRegistCompany(String registCompany) {
            this.registCompany = registCompany;
        }

        public String getRegistCreateTime() {
            return registCreateTime;
        }

        public void setRegistCreateTime(String registCreateTime) {
            this.registCreateTime = registCreateTime;
        }

        public int getRegistDeleted() {
            return registDeleted;
        }

        public void setRegistDeleted(int registDeleted) {
            this.registDeleted = registDeleted;
        }

        public String getRegistDepartment() {
            return registDepartment;
        }

        public void setRegistDepartment(String registDepartment) {
            this.registDepartment = registDepartment;
        }

        public String getRegistHosptCode() {
            return registHosptCode;
        }

        public void setRegistHosptCode(String registHosptCode) {
            this.registHosptCode = registHosptCode;
        }

        public int getRegistId() {
            return registId;
        }

        public void setRegistId(int registId) {
            this.registId = registId;
        }

        public int getRegistPerson() {
            return registPerson;
        }

        public void setRegistPerson(int registPerson) {
            this.registPerson = registPerson;
        }

        public int getRegistState() {
            return registState;
        }

        public void setRegistState(int registState) {
            this.registState = registState;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        public String getRegistUpdateTime() {
            return registUpdateTime;
        }

        public void setRegistUpdateTime(String registUpdateTime) {
            this.registUpdateTime = registUpdateTime;
        }

        public int getRegistUser() {
            return registUser;
        }

        public void setRegistUser(int registUser) {
            this.registUser = registUser;
        }

        public String getRegistVisitType() {
            return registVisitType;
        }

        public void setRegistVisitType(String registVisitType) {
            this.registVisitType = registVisitType;
        }
    }
}

/*
 * Carries a list of child product entries on top of ErrorResponse. Each ProductChildrenBean is a
 * flat record of text fields plus an int id, stored and returned unchanged.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class ChildPackageInfo extends ErrorResponse {

    /**
     * Null until set and returned by reference, so edits made through the getter change this
     * object.
     */
    private List<ProductChildrenBean> productChildren;

    public List<ProductChildrenBean> getProductChildren() {
        return productChildren;
    }

    public void setProductChildren(List<ProductChildrenBean> productChildren) {
        this.productChildren = productChildren;
    }

    /**
     * Serializable and made only of Strings and one int, so an entry can be written with Java
     * serialization with no further requirements on its contents.
     */
    public static class ProductChildrenBean implements Serializable {

        private String ppcCode;
        private String ppcCreatTime;
        /**
         * Flags such as ppcDeleted, ppcMarried, ppcSex and ppcStatus are kept as text with no
         * allowed values enforced. By contrast, registDeleted in AppointmentHospitalInfo is an
         * int.
         */
        private String ppcDeleted;
        /**
         * Defaults to 0 when never set, so an unset id reads the same as an explicit 0.
         */
        private int ppcId;
        private String ppcMarried;
        private String ppcName;
        /**
         * Holds a code as given, and nothing here checks it against ppcCode or any other record.
         */
        private String ppcProCode;
        private String ppcSex;
        private String ppcStatus;
        private String ppcUpdateTime;

        public String getPpcCode() {
            return ppcCode;
        }

        public void setPpcCode(String ppcCode) {
            this.ppcCode = ppcCode;
        }

        public String getPpcCreatTime() {
            return ppcCreatTime;
        }

        public void setPpcCreatTime(String ppcCreatTime) {
            this.ppcCreatTime = ppcCreatTime;
        }

        public String getPpcDeleted() {
            return ppcDeleted;
        }

        public void setPpcDeleted(String ppcDeleted) {
            this.ppcDeleted = ppcDeleted;
        }

        public int getPpcId() {
            return ppcId;
        }

        public void setPpcId(int ppcId) {
            this.ppcId = ppcId;
        }

        public String getPpcMarried() {
            return ppcMarried;
        }

        public void setPpcMarried(String ppcMarried) {
            this.ppcMarried = ppcMarried;
        }

        public String getPpcName() {
            return ppcName;
        }

        public void setPpcName(String ppcName) {
            this.ppcName = ppcName;
        }

        public String getPpcProCode() {
            return ppcProCode;
        }

        public void setPpcProCode(String ppcProCode) {
            this.ppcProCode = ppcProCode;
        }

        public String getPpcSex() {
            return ppcSex;
        }

        public void setPpcSex(String ppcSex) {
            this.ppcSex = ppcSex;
        }

        public String getPpcStatus() {
            return ppcStatus;
        }

        public void setPpcStatus(String ppcStatus) {
            this.ppcStatus = ppcStatus;
        }

        public String getPpcUpdateTime() {
            return ppcUpdateTime;
        }

        public void setPpcUpdateTime(String ppcUpdateTime) {
            this.ppcUpdateTime = ppcUpdateTime;
        }
    }
}

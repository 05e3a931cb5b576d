/*
 * Response holder whose registAmt member describes one registration price record. The record holds
 * the company, hospital code and city, visit type, price, state and create and update times.
 * Neither class has logic beyond storing and returning fields.
 */
package com.nordaria.taiyibao.model;

public class AppointmentAmtInfo extends ErrorResponse{

    /**
     * Null until set, so callers must check it before reading the bean's fields.
     */
    private RegistAmtBean registAmt;

    public RegistAmtBean getRegistAmt() {
        return registAmt;
    }

    public void setRegistAmt(RegistAmtBean registAmt) {
        this.registAmt = registAmt;
    }

    /**
     * Static nested, so it can be created on its own without an AppointmentAmtInfo.
     */
    public static class RegistAmtBean {

        private String rgpCompany;
        private String rgpCreateTime;
        /**
         * The deleted flag is an int that reads 0 when unset. The values it may take are not
         * defined in this class.
         */
        private int rgpDeleted;
        /**
         * Department code and state are typed Object, so their stored values come back untyped and
         * need a type check before a cast.
         */
        private Object rgpDptCode;
        /**
         * Hospital city is an int while the hospital code is a String. An unset city reads as 0.
         */
        private int rgpHospCity;
        private String rgpHospCode;
        private int rgpId;
        /**
         * Price is held as text, so it must be parsed before any arithmetic. It may be null or
         * non-numeric, and nothing here checks it.
         */
        private String rgpPrice;
        private Object rgpState;
        /**
         * Create and update times are plain Strings, and no format is checked here.
         */
        private String rgpUpdateTime;
        private String rgpVisitType;

        public String getRgpCompany() {
            return rgpCompany;
        }

        public String getRgpCreateTime() {
            return rgpCreateTime;
        }

        public int getRgpDeleted() {
            return rgpDeleted;
        }

        public Object getRgpDptCode() {
            return rgpDptCode;
        }

        public int getRgpHospCity() {
            return rgpHospCity;
        }

        public String getRgpHospCode() {
            return rgpHospCode;
        }

        public int getRgpId() {
            return rgpId;
        }

        public String getRgpPrice() {
            return rgpPrice;
        }

        public Object getRgpState() {
            return rgpState;
        }

        public String getRgpUpdateTime() {
            return rgpUpdateTime;
        }

        public String getRgpVisitType() {
            return rgpVisitType;
        }

        public void setRgpCompany(String rgpCompany) {
            this.rgpCompany = rgpCompany;
        }

        public void setRgpCreateTime(String rgpCreateTime) {
            this.rgpCreateTime = rgpCreateTime;
        }

        public void setRgpDeleted(int rgpDeleted) {
            this.rgpDeleted = rgpDeleted;
        }

        public void setRgpDptCode(Object rgpDptCode) {
            this.rgpDptCode = rgpDptCode;
        }

        public void setRgpHospCity(int rgpHospCity) {
            this.rgpHospCity = rgpHospCity;
        }

        public void setRgpHospCode(String rgpHospCode) {
            this.rgpHospCode = rgpHospCode;
        }

        public void setRgpId(int rgpId) {
            this.rgpId = rgpId;
        }

        public void setRgpPrice(String rgpPrice) {
            this.rgpPrice = rgpPrice;
        }

        public void setRgpState(Object rgpState) {
            this.rgpState = rgpState;
        }

        public void setRgpUpdateTime(String rgpUpdateTime) {
            this.rgpUpdateTime = rgpUpdateTime;
        }

        public void setRgpVisitType(String rgpVisitType) {
            this.rgpVisitType = rgpVisitType;
        }
    }
}

/*
 * Carries a list of district records together with the error fields inherited from ErrorResponse.
 * Each PkecSysDistrictsBean is a static holder whose getters and setters store and return values
 * as given, with no checks.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class AddressDistrictInfo extends ErrorResponse {

    /**
     * Stored and returned by reference; null until set, so callers must handle that before
     * iterating.
     */
    private List<PkecSysDistrictsBean> pkecSysDistricts;

    public List<PkecSysDistrictsBean> getPkecSysDistricts() {
        return pkecSysDistricts;
    }

    public void setPkecSysDistricts(List<PkecSysDistrictsBean> pkecSysDistricts) {
        this.pkecSysDistricts = pkecSysDistricts;
    }

    public static class PkecSysDistrictsBean {

        /**
         * The field and its accessor pair share this exact spelling, which differs from the
         * district prefix on the other fields; keep all three in step if any is renamed.
         */
        private Object disctrictType;
        /**
         * districtCity, districtDeleted, districtId and districtStatus are ints that read 0 when
         * unset; no code here links districtCity to any city record.
         */
        private int districtCity;
        private int districtDeleted;
        private int districtId;
        private Object districtMemo;
        private String districtName;
        private Object districtPinyin;
        /**
         * Postal code is typed Object, not String, so a caller gets whatever value was stored and
         * must check its type.
         */
        private Object districtPostalcode;
        private int districtStatus;
        private String districtUpdatetime;

        public Object getDisctrictType() {
            return disctrictType;
        }

        public int getDistrictCity() {
            return districtCity;
        }

        public int getDistrictDeleted() {
            return districtDeleted;
        }

        public int getDistrictId() {
            return districtId;
        }

        public Object getDistrictMemo() {
            return districtMemo;
        }

        public String getDistrictName() {
            return districtName;
        }

        public Object getDistrictPinyin() {
            return districtPinyin;
        }

        public Object getDistrictPostalcode() {
            return districtPostalcode;
        }

        public int getDistrictStatus() {
            return districtStatus;
        }

        /**
         * Update time is a raw String; no parsing happens here.
         */
        public String getDistrictUpdatetime() {
            return districtUpdatetime;
        }

        public void setDisctrictType(Object disctrictType) {
            this.disctrictType = disctrictType;
        }

        public void setDistrictCity(int districtCity) {
            this.districtCity = districtCity;
        }

        public void setDistrictDeleted(int districtDeleted) {
            this.districtDeleted = districtDeleted;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setDistrictMemo(Object districtMemo) {
            this.districtMemo = districtMemo;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDistrictPinyin(Object districtPinyin) {
            this.districtPinyin = districtPinyin;
        }

        public void setDistrictPostalcode(Object districtPostalcode) {
            this.districtPostalcode = districtPostalcode;
        }

        public void setDistrictStatus(int districtStatus) {
            this.districtStatus = districtStatus;
        }

        public void setDistrictUpdatetime(String districtUpdatetime) {
            this.districtUpdatetime = districtUpdatetime;
        }
    }
}

/*
 * Response holding a list of districts. Each district is a bean of ids, a name, status ints and
 * several Object fields, set and read through plain accessors.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class DistrictInfo extends ErrorResponse {

    /**
     * Null until the setter runs; the getter returns this same reference, not a copy.
     */
    private List<DistrictListBean> districtList;

    public List<DistrictListBean> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictListBean> districtList) {
        this.districtList = districtList;
    }

    /**
     * Static nested, so it can be created without an outer DistrictInfo.
     */
    public static class DistrictListBean {
        private int districtId;
        private int districtCity;
        private String districtName;
        /**
         * Declared as Object, so it holds whatever type was stored; check that type before
         * casting.
         */
        private Object districtPostalcode;
        /**
         * The getter and setter use the same disctrictType spelling, so a rename must change the
         * field and both accessors together.
         */
        private Object disctrictType;
        private String districtUpdatetime;
        /**
         * Unset ints read as 0, so a missing value cannot be told apart from an explicit 0.
         */
        private int districtDeleted;
        private int districtStatus;
        private Object districtPinyin;
        private Object districtMemo;

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public int getDistrictCity() {
            return districtCity;
        }

        public void setDistrictCity(int districtCity) {
            this.districtCity = districtCity;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public Object getDistrictPostalcode() {
            return districtPostalcode;
        }

        public void setDistrictPostalcode(Object districtPostalcode) {
            this.districtPostalcode = districtPostalcode;
        }

        public Object getDisctrictType() {
            return disctrictType;
        }

        public void setDisctrictType(Object disctrictType) {
            this.disctrictType = disctrictType;
        }

        public String getDistrictUpdatetime() {
            return districtUpdatetime;
        }

        public void setDistrictUpdatetime(String districtUpdatetime) {
            this.districtUpdatetime = districtUpdatetime;
        }

        public int getDistrictDeleted() {
            return districtDeleted;
        }

        public void setDistrictDeleted(int districtDeleted) {
            this.districtDeleted = districtDeleted;
        }

        public int getDistrictStatus() {
            return districtStatus;
        }

        public void setDistrictStatus(int districtStatus) {
            this.districtStatus = districtStatus;
        }

        public Object getDistrictPinyin() {
            return districtPinyin;
        }

        public void setDistrictPinyin(Object districtPinyin) {
            this.districtPinyin = districtPinyin;
        }

        public Object getDistrictMemo() {
            return districtMemo;
        }

        public void setDistrictMemo(Object districtMemo) {
            this.districtMemo = districtMemo;
        }
    }
}

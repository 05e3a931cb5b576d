/*
 * Carries a list of city records together with the error fields inherited from ErrorResponse.
 * Although the element type is named ProvinceBean, its fields describe a city, and it is a
 * different class from AddressProvinceInfo.ProvinceBean, so code using both must qualify the name.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class AddressCityInfo extends ErrorResponse {

    /**
     * List reference stored and returned unchanged; null until setProvince is called.
     */
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    /**
     * Static nested class, so instances can be created without an AddressCityInfo, e.g. new
     * AddressCityInfo.ProvinceBean().
     */
    public static class ProvinceBean {

        /**
         * Fields typed Object accept any value and give it back uncast; callers must check its
         * runtime type before use, and it may be null.
         */
        private Object cityBaiduid;
        private int cityDeleted;
        private int cityId;
        private Object cityLevel;
        private Object cityMemo;
        private String cityName;
        private int cityOrder;
        private Object cityParent;
        private Object cityPinyin;
        /**
         * cityProvince, cityId, cityOrder, cityStatus and cityDeleted are ints, so an unset value
         * reads as 0; nothing here sorts by cityOrder or filters on cityStatus or cityDeleted.
         */
        private int cityProvince;
        private int cityStatus;
        private Object cityType;
        private String cityUpdatetime;

        public Object getCityBaiduid() {
            return cityBaiduid;
        }

        public int getCityDeleted() {
            return cityDeleted;
        }

        public int getCityId() {
            return cityId;
        }

        public Object getCityLevel() {
            return cityLevel;
        }

        public Object getCityMemo() {
            return cityMemo;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCityOrder() {
            return cityOrder;
        }

        public Object getCityParent() {
            return cityParent;
        }

        public Object getCityPinyin() {
            return cityPinyin;
        }

        public int getCityProvince() {
            return cityProvince;
        }

        public int getCityStatus() {
            return cityStatus;
        }

        public Object getCityType() {
            return cityType;
        }

        public String getCityUpdatetime() {
            return cityUpdatetime;
        }

        /**
         * Accepts any object, even of a different type than a previous call stored; no conversion
         * is done.
         */
        public void setCityBaiduid(Object cityBaiduid) {
            this.cityBaiduid = cityBaiduid;
        }

        public void setCityDeleted(int cityDeleted) {
            this.cityDeleted = cityDeleted;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityLevel(Object cityLevel) {
            this.cityLevel = cityLevel;
        }

        public void setCityMemo(Object cityMemo) {
            this.cityMemo = cityMemo;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityOrder(int cityOrder) {
            this.cityOrder = cityOrder;
        }

        public void setCityParent(Object cityParent) {
            this.cityParent = cityParent;
        }

        public void setCityPinyin(Object cityPinyin) {
            this.cityPinyin = cityPinyin;
        }

        public void setCityProvince(int cityProvince) {
            this.cityProvince = cityProvince;
        }

        public void setCityStatus(int cityStatus) {
            this.cityStatus = cityStatus;
        }

        public void setCityType(Object cityType) {
            this.cityType = cityType;
        }

        public void setCityUpdatetime(String cityUpdatetime) {
            this.cityUpdatetime = cityUpdatetime;
        }
    }
}

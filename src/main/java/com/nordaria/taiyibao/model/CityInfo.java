/*
 * Response carrying a province list in which each province holds its own nested list of cities.
 * Both levels are plain beans with getters and setters, and only the outer class extends
 * ErrorResponse. Nothing is derived or validated here, so every value read back is exactly what
 * was set.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class CityInfo extends ErrorResponse {

    /**
     * No initializer, so it stays null until the setter runs; callers that iterate it must handle
     * null.
     */
    private List<ProvinceWithCityBean> provinceWithCity;

    /**
     * Returns the stored reference, so edits to the returned list change this object.
     */
    public List<ProvinceWithCityBean> getProvinceWithCity() {
        return provinceWithCity;
    }

    public void setProvinceWithCity(List<ProvinceWithCityBean> provinceWithCity) {
        this.provinceWithCity = provinceWithCity;
    }

    /**
     * Static nested, so instances hold no reference to an outer CityInfo and can be created on
     * their own.
     */
    public static class ProvinceWithCityBean {

        /**
         * int fields default to 0 when never set, so an absent value and an explicit 0 read the
         * same.
         */
        private int provinceDeleted;
        private int provinceId;
        private String provinceName;
        private int provinceOrder;
        /**
         * Declared as Object, so its runtime type is whatever was stored; check it before casting.
         */
        private Object provincePinyin;
        private String provinceShortname;
        private int provinceStatus;
        private String provinceType;
        private String provinceUpdatetime;
        /**
         * Null until setPkecSysCities runs, like the outer list.
         */
        private List<PkecSysCitiesBean> pkecSysCities;

        public List<PkecSysCitiesBean> getPkecSysCities() {
            return pkecSysCities;
        }

        public int getProvinceDeleted() {
            return provinceDeleted;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getProvinceOrder() {
            return provinceOrder;
        }

        public Object getProvincePinyin() {
            return provincePinyin;
        }

        public String getProvinceShortname() {
            return provinceShortname;
        }

        public int getProvinceStatus() {
            return provinceStatus;
        }

        public String getProvinceType() {
            return provinceType;
        }

        public String getProvinceUpdatetime() {
            return provinceUpdatetime;
        }

        /**
         * Stores the given list as is, with no copy and no null check.
         */
        public void setPkecSysCities(List<PkecSysCitiesBean> pkecSysCities) {
            this.pkecSysCities = pkecSysCities;
        }

        public void setProvinceDeleted(int provinceDeleted) {
            this.provinceDeleted = provinceDeleted;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setProvinceOrder(int provinceOrder) {
            this.provinceOrder = provinceOrder;
        }

        public void setProvincePinyin(Object provincePinyin) {
            this.provincePinyin = provincePinyin;
        }

        public void setProvinceShortname(String provinceShortname) {
            this.provinceShortname = provinceShortname;
        }

        public void setProvinceStatus(int provinceStatus) {
            this.provinceStatus = provinceStatus;
        }

        public void setProvinceType(String provinceType) {
            this.provinceType = provinceType;
        }

        public void setProvinceUpdatetime(String provinceUpdatetime) {
            this.provinceUpdatetime = provinceUpdatetime;
        }

        /**
         * Also static nested; there is one instance per entry in the enclosing province's city
         * list.
         */
        public static class PkecSysCitiesBean {

            /**
             * The default-0 rule also applies to cityDeleted, cityId, cityOrder, cityProvince and
             * cityStatus.
             */
            private int cityDeleted;
            private int cityId;
            /**
             * cityLevel, cityMemo, cityParent, cityPinyin and cityType are all Object and hold
             * whatever type was set.
             */
            private Object cityLevel;
            private Object cityMemo;
            /**
             * String fields are null when unset, not empty.
             */
            private String cityName;
            private int cityOrder;
            private Object cityParent;
            private Object cityPinyin;
            private int cityProvince;
            private int cityStatus;
            private Object cityType;
            private String cityUpdatetime;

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

            /**
             * Returns the stored int unchanged; nothing here checks it against any province's
             * provinceId.
             */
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
}

/*
 * Carries a list of province records together with the error fields inherited from ErrorResponse.
 * Its ProvinceBean is a static holder and a separate class from AddressCityInfo.ProvinceBean
 * despite the same simple name.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class AddressProvinceInfo extends ErrorResponse {

    /**
     * Stored and returned by reference; null until setProvince is called.
     */
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    public static class ProvinceBean {

        /**
         * provinceDeleted, provinceId, provinceOrder and provinceStatus are ints that read 0 when
         * unset; nothing here sorts or filters by them.
         */
        private int provinceDeleted;
        private int provinceId;
        private String provinceName;
        private int provinceOrder;
        /**
         * Pinyin is typed Object, so callers get the stored value uncast and must check its type;
         * the short name and type are plain Strings.
         */
        private Object provincePinyin;
        private String provinceShortname;
        private int provinceStatus;
        private String provinceType;
        /**
         * Update time kept as a raw String with no parsing.
         */
        private String provinceUpdatetime;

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

        public void setProvinceDeleted(int provinceDeleted) {
            this.provinceDeleted = provinceDeleted;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        /**
         * Name stored as given, with no trimming or empty check.
         */
        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setProvinceOrder(int provinceOrder) {
            this.provinceOrder = provinceOrder;
        }

        /**
         * Accepts any object without conversion.
         */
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
    }
}

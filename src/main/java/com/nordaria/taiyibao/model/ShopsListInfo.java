/*
 * Carries a page of shop rows, with display helpers for distance, phone and activity image. Each
 * RowsBean holds server fields. getShopDistance turns the raw distance into a metre or kilometre
 * label, getShopTel picks the first non-empty contact number, and getActivityImgUrl reads the
 * image of the first Tag. Tag is a plain holder that the code here reaches only through
 * RowsBean.tags.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShopsListInfo extends ErrorResponse {

    /**
     * Total count from the response, stored apart from rows and not checked against its size.
     */
    private int total;
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean implements Serializable {
        /**
         * Primitive id, so it reads 0 when the response leaves it out.
         */
        private int shopId;
        private String shopName;
        private String shopPhone;
        private String shopAddress;
        private String merchantCode;
        private String shortName;
        private String shopCode;
        private int level;
        private String shopMobile;
        private String mcBigImg;
        private String shopType;
        private String shopProvincename;
        private String shopCityname;
        private String shopDistrictname;
        private String shopMerchantname;
        /**
         * getShopDistance treats this value as metres and divides it by 1000 for kilometres.
         */
        private double distance;
        /**
         * Coordinates are primitive doubles, so a missing value reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double longitude;
        private double latitude;
        private String imgUrl;

        /**
         * Public list that is read directly; getActivityImgUrl reads only its first element.
         */
        public List<Tag> tags;

        public String getActivityImgUrl() {
            // Returns "" when ListUtil.isEmpty holds; otherwise it returns the first tag's imgSrc
            // as stored, which may itself be null.
            return (ListUtil.isEmpty(tags)) ? "" : tags.get(0).imgSrc;
        }

        public double getDistance() {
            return distance;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getLevel() {
            return level;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMcBigImg() {
            return mcBigImg;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCityname() {
            return shopCityname;
        }

        public String getShopCode() {
            return shopCode;
        }

        /**
         * Values of 10,000 km or more show "距离未知" (distance unknown). Above 1000 the value is
         * divided by 1000 and rounded half-up to two places, so 1534.567 becomes 1.534567, then
         * 1.53, shown as "1.53km". Values of 1000 or less stay in metres with two decimals: 850
         * shows "850.00m" and exactly 1000 shows "1000.00m". Negative values also take the metre
         * branch.
         */
        public String getShopDistance() {
            return getDistance() / 1000 < 10000 ? (getDistance() > 1000 ? String.format("%.2fkm", new BigDecimal(getDistance() / 1000).setScale(2, RoundingMode.HALF_UP).doubleValue()) : String.format("%.2fm", getDistance())) : "距离未知";
        }

        public String getShopDistrictname() {
            return shopDistrictname;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopMerchantname() {
            return shopMerchantname;
        }

        public String getShopMobile() {
            return shopMobile;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopProvincename() {
            return shopProvincename;
        }

        public String getShopTel () {
            // Uses shopPhone when present, falls back to shopMobile, and gives "" when
            // StringUtil.isNull holds for both.
            return StringUtil.isNull(getShopPhone()) ? (StringUtil.isNull(getShopMobile()) ? "" : getShopMobile()) : getShopPhone();
        }

        public String getShopType() {
            return shopType;
        }

        public String getShortName() {
            return shortName;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMcBigImg(String mcBigImg) {
            this.mcBigImg = mcBigImg;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopCityname(String shopCityname) {
            this.shopCityname = shopCityname;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShopDistrictname(String shopDistrictname) {
            this.shopDistrictname = shopDistrictname;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopMerchantname(String shopMerchantname) {
            this.shopMerchantname = shopMerchantname;
        }

        public void setShopMobile(String shopMobile) {
            this.shopMobile = shopMobile;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public void setShopProvincename(String shopProvincename) {
            this.shopProvincename = shopProvincename;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }

    /**
     * Activity tag on a shop row; of its fields, only imgSrc is read in this file.
     */
    public static class Tag implements Serializable {
        public String title;
        public String brief;
        public String imgSrc;
    }
}

/*
 * Carries a list of merchant entries on top of PKResponse. Each ResultLsBean holds a merchant's
 * id, name, images and description, plus two nested lists: products to show and the merchant's
 * shops. The data forms a tree, outer list to merchant to products and shops, with every level
 * held by reference. Nothing cross-checks the levels; for example, a shop's shopMerchant is never
 * compared with its merchant's merchantId.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class AppointmentListInfo extends PKResponse {
    /**
     * Null until setResultLs is called. The getter returns the stored list itself, not a copy.
     */
    private List<ResultLsBean> resultLs;

    public List<ResultLsBean> getResultLs() {
        return resultLs;
    }

    public void setResultLs(List<ResultLsBean> resultLs) {
        this.resultLs = resultLs;
    }

    /**
     * Serializable together with both nested bean types, so one merchant entry can be written out
     * with Java serialization on its own. This also requires the List instances stored in it to be
     * serializable at runtime, as ArrayList is.
     */
    public static class ResultLsBean implements Serializable{

        /**
         * The image fields are plain strings, stored and returned unchanged with no checks on
         * their form.
         */
        private String mcBigImage;
        private String mcDescription;
        private String mcImage;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0 id.
         */
        private int merchantId;
        private String merchantName;
        /**
         * The two nested lists are independent: nothing links a product entry to a particular
         * shop, and either may be null or empty while the other is not.
         */
        private List<PkecProductForShowsBean> pkecProductForShows;
        private List<PkecShopsBean> pkecShops;

        public String getMcBigImage() {
            return mcBigImage;
        }

        public void setMcBigImage(String mcBigImage) {
            this.mcBigImage = mcBigImage;
        }

        public String getMcDescription() {
            return mcDescription;
        }

        public void setMcDescription(String mcDescription) {
            this.mcDescription = mcDescription;
        }

        public String getMcImage() {
            return mcImage;
        }

        public void setMcImage(String mcImage) {
            this.mcImage = mcImage;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public List<PkecProductForShowsBean> getPkecProductForShows() {
            return pkecProductForShows;
        }

        public void setPkecProductForShows(List<PkecProductForShowsBean> pkecProductForShows) {
            this.pkecProductForShows = pkecProductForShows;
        }

        public List<PkecShopsBean> getPkecShops() {
            return pkecShops;
        }

        public void setPkecShops(List<PkecShopsBean> pkecShops) {
            this.pkecShops = pkecShops;
        }

        /**
         * A minimal product summary. productPrice is kept as text, so callers that compute with it
         * must parse it and handle null or malformed values.
         */
        public static class PkecProductForShowsBean implements Serializable{

            private int productId;
            private String productName;
            private String productPrice;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }
        }

        /**
         * Describes one shop with location, contact, state and audit fields. The Object-typed
         * fields accept any runtime type, and for Java serialization each stored value must itself
         * be serializable or writing the enclosing entry fails.
         */
        public static class PkecShopsBean implements Serializable{

            private String shopAddress;
            /**
             * shopCity, shopDistinct and shopProvince are plain ints with no range checks, and
             * unset values read as 0.
             */
            private int shopCity;
            private String shopCode;
            private String shopCreateTime;
            private Object shopCreateUser;
            private Object shopDiscpirtion;
            private int shopDistinct;
            private int shopId;
            private Object shopImg;
            /**
             * The coordinates default to 0.0 when never set, so a shop without them reads as 0.0,
             * 0.0. A distance computed from unset values is measured from that point rather than
             * failing.
             */
            private double shopLatitude;
            private double shopLongitude;
            /**
             * Refers to a merchant by int only, and it is not checked against the enclosing
             * entry's merchantId.
             */
            private int shopMerchant;
            private String shopName;
            private int shopProvince;
            /**
             * shopState is a String while shopType is an int, and neither is limited to a set of
             * values here.
             */
            private String shopState;
            private String shopTel;
            private int shopType;
            private Object shopUpdateTime;
            private Object shopUpdateUser;
            private Object specialImg;

            /**
             * Accessors in this bean are direct field reads and writes, so values, including null,
             * come back exactly as stored.
             */
            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public int getShopCity() {
                return shopCity;
            }

            public void setShopCity(int shopCity) {
                this.shopCity = shopCity;
            }

            public String getShopCode() {
                return shopCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public String getShopCreateTime() {
                return shopCreateTime;
            }

            public void setShopCreateTime(String shopCreateTime) {
                this.shopCreateTime = shopCreateTime;
            }

            public Object getShopCreateUser() {
                return shopCreateUser;
            }

            public void setShopCreateUser(Object shopCreateUser) {
                this.shopCreateUser = shopCreateUser;
            }

            public Object getShopDiscpirtion() {
                return shopDiscpirtion;
            }

            public void setShopDiscpirtion(Object shopDiscpirtion) {
                this.shopDiscpirtion = shopDiscpirtion;
            }

            public int getShopDistinct() {
                return shopDistinct;
            }

            public void setShopDistinct(int shopDistinct) {
                this.shopDistinct = shopDistinct;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public Object getShopImg() {
                return shopImg;
            }

            public void setShopImg(Object shopImg) {
                this.shopImg = shopImg;
            }

            public double getShopLatitude() {
                return shopLatitude;
            }

            public void setShopLatitude(double shopLatitude) {
                this.shopLatitude = shopLatitude;
            }

            public double getShopLongitude() {
                return shopLongitude;
            }

            public void setShopLongitude(double shopLongitude) {
                this.shopLongitude = shopLongitude;
            }

            public int getShopMerchant() {
                return shopMerchant;
            }

            public void setShopMerchant(int shopMerchant) {
                this.shopMerchant = shopMerchant;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getShopProvince() {
                return shopProvince;
            }

            public void setShopProvince(int shopProvince) {
                this.shopProvince = shopProvince;
            }

            public String getShopState() {
                return shopState;
            }

            public void setShopState(String shopState) {
                this.shopState = shopState;
            }

            public String getShopTel() {
                return shopTel;
            }

            public void setShopTel(String shopTel) {
                this.shopTel = shopTel;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public Object getShopUpdateTime() {
                return shopUpdateTime;
            }

            public void setShopUpdateTime(Object shopUpdateTime) {
                this.shopUpdateTime = shopUpdateTime;
            }

            public Object getShopUpdateUser() {
                return shopUpdateUser;
            }

            public void setShopUpdateUser(Object shopUpdateUser) {
                this.shopUpdateUser = shopUpdateUser;
            }

            public Object getSpecialImg() {
                return specialImg;
            }

            public void setSpecialImg(Object specialImg) {
                this.specialImg = specialImg;
            }
        }
    }
}

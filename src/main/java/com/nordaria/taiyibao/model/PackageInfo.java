/*
 * Carries one check-up product and, nested in it, the merchant group with that merchant's shops,
 * so the screen that receives it can show the product and its shops. Every nested type implements
 * Serializable because the whole object graph is written when the object travels as an extra; a
 * nested class without it would make that write throw NotSerializableException. There are getters
 * only, so a receiving screen reads the package but does not change it.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

/**
 * A check-up package with its merchant's shops; passed between screens as an extra.
 */
public class PackageInfo extends ErrorResponse implements Serializable {
    private ProductDetailBean productDetail;

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public static class ProductDetailBean implements Serializable {
        private int productId;
        private String productCode;
        private String productName;
        private String productContext;
        private double productPrice;
        /**
         * The merchant's numeric key; the merchant's group and shops are kept apart in
         * pkecMerchantWithShop.
         */
        private int productMerchant;
        private PkecMerchantWithShopBean pkecMerchantWithShop;

        public int getProductId() {
            return productId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductContext() {
            return productContext;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public int getProductMerchant() {
            return productMerchant;
        }

        public PkecMerchantWithShopBean getPkecMerchantWithShop() {
            return pkecMerchantWithShop;
        }

        public static class PkecMerchantWithShopBean implements Serializable {
            private String mcGroup;
            /**
             * Null when never filled, so check it before iterating.
             */
            private List<PkecShopsBean> pkecShops;

            public String getMcGroup() {
                return mcGroup;
            }

            public List<PkecShopsBean> getPkecShops() {
                return pkecShops;
            }

            public static class PkecShopsBean implements Serializable {
                private int shopId;
                private String shopCode;
                private String shopName;
                private String shopAddress;

                public int getShopId() {
                    return shopId;
                }

                public String getShopCode() {
                    return shopCode;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopAddress() {
                    return shopAddress;
                }
            }
        }
    }
}

/*
 * Reply listing the user's gene-test orders. Each AllOrderInfo holds an id and a code, the price,
 * three int status fields, the create and update times as Strings, the product name and thumbnail,
 * and a list of Tags name/value pairs. Nothing here maps the status ints to meanings, and every
 * field has a getter only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The user's gene-test orders.
 */
public class OrderBean extends ErrorResponse {
    private List<AllOrderInfo> list;

    public List<AllOrderInfo> getList() {
        return list;
    }

    public static class AllOrderInfo {
        /**
         * geneordId is numeric while geneordCode is a String; the two are separate values.
         */
        private int geneordId;
        private String geneordCode;
        /**
         * The price is a double, so sums and comparisons carry floating-point rounding. For
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double geneordPrice;
        private int geneordStatus;
        private int geneordTrackstatus;
        private int geneordUserTrackstatus;
        private String geneordCreateTime;
        private String geneordUpdateTime;
        private String orderProName;
        private String orderProLittleImg;
        /**
         * The order's named values live in this list rather than in fields of their own.
         */
        private List<Tags> tags;

        public int getGeneordId() {
            return geneordId;
        }

        public String getGeneordCode() {
            return geneordCode;
        }

        public double getGeneordPrice() {
            return geneordPrice;
        }

        public int getGeneordStatus() {
            return geneordStatus;
        }

        public int getGeneordTrackstatus() {
            return geneordTrackstatus;
        }

        public int getGeneordUserTrackstatus() {
            return geneordUserTrackstatus;
        }

        public String getGeneordCreateTime() {
            return geneordCreateTime;
        }

        public String getGeneordUpdateTime() {
            return geneordUpdateTime;
        }

        public String getOrderProName() {
            return orderProName;
        }

        public String getOrderProLittleImg() {
            return orderProLittleImg;
        }

        public List<Tags> getTags() {
            return tags;
        }

        /**
         * One named value of the order, such as the consignee, phone or address.
         */
        public static class Tags {
            /**
             * To read one value, look it up by genetagName; neither this class nor the order
             * offers a lookup by name.
             */
            private String genetagName;
            private String genetagValue;

            public String getGenetagName() {
                return genetagName;
            }

            public String getGenetagValue() {
                return genetagValue;
            }
        }
    }
}

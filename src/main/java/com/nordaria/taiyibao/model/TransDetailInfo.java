/*
 * Holds a list of transaction rows and a total count, on a type that extends ErrorResponse. Each
 * RowsBean keeps merchant and shop names, an amount, a date-time and a type label, all as Strings,
 * and implements Serializable.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class TransDetailInfo extends ErrorResponse {

    private List<RowsBean> rows;
    /**
     * Stored separately from rows; nothing here keeps it equal to rows.size().
     */
    private int total;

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

    public static class RowsBean implements Serializable{

        private String merchantName;
        private String shopName;
        /**
         * The amount is text, so sums or comparisons need the caller to parse it first, and an
         * unset value stays null.
         */
        private String transAmt;
        private String transDatetime;
        private String transTypeDisplay;

        public String getMerchantName() {
            return merchantName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTransAmt() {
            return transAmt;
        }

        public String getTransDatetime() {
            return transDatetime;
        }

        public String getTransTypeDisplay() {
            return transTypeDisplay;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTransAmt(String transAmt) {
            this.transAmt = transAmt;
        }

        public void setTransDatetime(String transDatetime) {
            this.transDatetime = transDatetime;
        }

        public void setTransTypeDisplay(String transTypeDisplay) {
            this.transTypeDisplay = transTypeDisplay;
        }
    }
}

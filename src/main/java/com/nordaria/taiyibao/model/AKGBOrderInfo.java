/*
 * Data holder for a response whose rows list holds order records. Each record is a RowsBean with
 * consignee address and contact, gift names, status codes and owner fields. There is no logic:
 * every getter returns its field as stored and every setter replaces it. Because it extends
 * ErrorResponse, it can be passed wherever that type is expected.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class AKGBOrderInfo extends ErrorResponse {

    /**
     * Null until setRows is called. The list is stored as given, not copied, so later changes the
     * caller makes to it show through getRows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested and Serializable, so a row can be built without an outer instance and written
     * with Java serialization. Any field added later needs a serializable type, or writing a row
     * throws NotSerializableException at runtime.
     */
    public static class RowsBean implements Serializable {

        private String orderCode;
        private String orderConsigneeAddress;
        private String orderConsigneeCity;
        private String orderConsigneeDistrict;
        /**
         * Typed Object rather than String, so the stored value comes back untyped and a caller
         * must check its class before casting.
         */
        private Object orderConsigneeEmail;
        private String orderConsigneeMobile;
        private String orderConsigneeName;
        private String orderConsigneeProvince;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int orderDeleted;
        /**
         * There are two fixed gift-name slots. A third gift would need a new field, getter and
         * setter.
         */
        private String orderGift1Name;
        private String orderGift2Name;
        private int orderId;
        /**
         * Like the email field, invoice type, memo, price and title are held as Object. A cast to
         * the wrong type throws ClassCastException.
         */
        private Object orderInvoiceType;
        private Object orderMemo;
        /**
         * Pay status and order status are separate int codes. Both read as 0 when never set, and
         * nothing here limits their range.
         */
        private int orderPayStatus;
        /**
         * Price is an Object, not a number, so any arithmetic needs a type check and a conversion
         * first.
         */
        private Object orderPrice;
        private int orderStatus;
        /**
         * Time is kept as a plain String, and no format is parsed or checked here.
         */
        private String orderTime;
        private Object orderTitle;
        /**
         * The user is kept both as a String card code and as an int id. Nothing here checks one
         * against the other.
         */
        private String orderUserCardCode;
        private int orderUserId;

        /**
         * String and Object getters return null for fields that were never set.
         */
        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderConsigneeAddress() {
            return orderConsigneeAddress;
        }

        public String getOrderConsigneeCity() {
            return orderConsigneeCity;
        }

        public String getOrderConsigneeDistrict() {
            return orderConsigneeDistrict;
        }

        public Object getOrderConsigneeEmail() {
            return orderConsigneeEmail;
        }

        public String getOrderConsigneeMobile() {
            return orderConsigneeMobile;
        }

        public String getOrderConsigneeName() {
            return orderConsigneeName;
        }

        public String getOrderConsigneeProvince() {
            return orderConsigneeProvince;
        }

        public int getOrderDeleted() {
            return orderDeleted;
        }

        public String getOrderGift1Name() {
            return orderGift1Name;
        }

        public String getOrderGift2Name() {
            return orderGift2Name;
        }

        public int getOrderId() {
            return orderId;
        }

        public Object getOrderInvoiceType() {
            return orderInvoiceType;
        }

        public Object getOrderMemo() {
            return orderMemo;
        }

        public int getOrderPayStatus() {
            return orderPayStatus;
        }

        public Object getOrderPrice() {
            return orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public Object getOrderTitle() {
            return orderTitle;
        }

        public String getOrderUserCardCode() {
            return orderUserCardCode;
        }

        public int getOrderUserId() {
            return orderUserId;
        }

        /**
         * Setters overwrite the field with no validation, so null, empty and out-of-range values
         * are stored as given.
         */
        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderConsigneeAddress(String orderConsigneeAddress) {
            this.orderConsigneeAddress = orderConsigneeAddress;
        }

        public void setOrderConsigneeCity(String orderConsigneeCity) {
            this.orderConsigneeCity = orderConsigneeCity;
        }

        public void setOrderConsigneeDistrict(String orderConsigneeDistrict) {
            this.orderConsigneeDistrict = orderConsigneeDistrict;
        }

        public void setOrderConsigneeEmail(Object orderConsigneeEmail) {
            this.orderConsigneeEmail = orderConsigneeEmail;
        }

        public void setOrderConsigneeMobile(String orderConsigneeMobile) {
            this.orderConsigneeMobile = orderConsigneeMobile;
        }

        public void setOrderConsigneeName(String orderConsigneeName) {
            this.orderConsigneeName = orderConsigneeName;
        }

        public void setOrderConsigneeProvince(String orderConsigneeProvince) {
            this.orderConsigneeProvince = orderConsigneeProvince;
        }

        public void setOrderDeleted(int orderDeleted) {
            this.orderDeleted = orderDeleted;
        }

        public void setOrderGift1Name(String orderGift1Name) {
            this.orderGift1Name = orderGift1Name;
        }

        public void setOrderGift2Name(String orderGift2Name) {
            this.orderGift2Name = orderGift2Name;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderInvoiceType(Object orderInvoiceType) {
            this.orderInvoiceType = orderInvoiceType;
        }

        public void setOrderMemo(Object orderMemo) {
            this.orderMemo = orderMemo;
        }

        public void setOrderPayStatus(int orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public void setOrderPrice(Object orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderTitle(Object orderTitle) {
            this.orderTitle = orderTitle;
        }

        public void setOrderUserCardCode(String orderUserCardCode) {
            this.orderUserCardCode = orderUserCardCode;
        }

        public void setOrderUserId(int orderUserId) {
            this.orderUserId = orderUserId;
        }
    }
}

/*
 * Response holder for one order's details. The top level holds mecOrderDetail plus its own
 * errorCode and errorMessage. The detail bean holds amount, codes, states, product, merchant and
 * user fields, and each detail can carry a list of name/value tags. It extends nothing, so unlike
 * the ErrorResponse-based holders in this package, it cannot be passed where an ErrorResponse is
 * expected. All three types only store and return values.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class AppointmentDetailInfo {

    /**
     * Null until setMecOrderDetail is called.
     */
    private MecOrderDetailBean mecOrderDetail;
    /**
     * Primitive int, so an unset error code reads as 0. The meaning of each code is not defined in
     * this class.
     */
    private int errorCode;
    private String errorMessage;

    public MecOrderDetailBean getMecOrderDetail() {
        return mecOrderDetail;
    }

    public void setMecOrderDetail(MecOrderDetailBean mecOrderDetail) {
        this.mecOrderDetail = mecOrderDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Static nested, so details can be created without the outer holder.
     */
    public static class MecOrderDetailBean {

        /**
         * aboveState and orderState are two separate String states, and no link between them is
         * kept here.
         */
        private String aboveState;
        private String merchantName;
        /**
         * The amount is a double and reads 0.0 when unset. Other prices in this package are
         * Strings or Objects, so code that formats amounts must handle each type.
         */
        private double orderAmount;
        private String orderCode;
        private String orderCreateTime;
        private int orderId;
        /**
         * Memo and last update user are typed Object, so their values come back untyped and need a
         * type check before a cast.
         */
        private Object orderMemo;
        /**
         * orderMerchant, orderProductId and orderUser are int ids that read 0 when unset. They sit
         * next to the String merchant name and the String product code and name.
         */
        private int orderMerchant;
        private String orderProductCode;
        private int orderProductId;
        private String orderProductName;
        private String orderRef3Code;
        private String orderState;
        /**
         * Null when the tag list was never set. Each tag carries an orderTagOrder number, but the
         * list is kept in stored order and nothing here sorts it.
         */
        private List<OrderTagListBean> orderTagList;
        private String orderType;
        private String orderUpdateTime;
        private Object orderUpdateUser;
        private int orderUser;

        public String getAboveState() {
            return aboveState;
        }

        public void setAboveState(String aboveState) {
            this.aboveState = aboveState;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public Object getOrderMemo() {
            return orderMemo;
        }

        public void setOrderMemo(Object orderMemo) {
            this.orderMemo = orderMemo;
        }

        public int getOrderMerchant() {
            return orderMerchant;
        }

        public void setOrderMerchant(int orderMerchant) {
            this.orderMerchant = orderMerchant;
        }

        public String getOrderProductCode() {
            return orderProductCode;
        }

        public void setOrderProductCode(String orderProductCode) {
            this.orderProductCode = orderProductCode;
        }

        public int getOrderProductId() {
            return orderProductId;
        }

        public void setOrderProductId(int orderProductId) {
            this.orderProductId = orderProductId;
        }

        public String getOrderProductName() {
            return orderProductName;
        }

        public void setOrderProductName(String orderProductName) {
            this.orderProductName = orderProductName;
        }

        public String getOrderRef3Code() {
            return orderRef3Code;
        }

        public void setOrderRef3Code(String orderRef3Code) {
            this.orderRef3Code = orderRef3Code;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderUpdateTime() {
            return orderUpdateTime;
        }

        public void setOrderUpdateTime(String orderUpdateTime) {
            this.orderUpdateTime = orderUpdateTime;
        }

        public Object getOrderUpdateUser() {
            return orderUpdateUser;
        }

        public void setOrderUpdateUser(Object orderUpdateUser) {
            this.orderUpdateUser = orderUpdateUser;
        }

        public int getOrderUser() {
            return orderUser;
        }

        public void setOrderUser(int orderUser) {
            this.orderUser = orderUser;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<OrderTagListBean> getOrderTagList() {
            return orderTagList;
        }

        public void setOrderTagList(List<OrderTagListBean> orderTagList) {
            this.orderTagList = orderTagList;
        }

        /**
         * One tag of an order: an int id and an int order number, both 0 when unset, plus a String
         * name and value pair.
         */
        public static class OrderTagListBean {
            private int orderTagId;
            private String orderTagName;
            private int orderTagOrder;
            private String orderTagValue;

            public int getOrderTagId() {
                return orderTagId;
            }

            public void setOrderTagId(int orderTagId) {
                this.orderTagId = orderTagId;
            }

            public String getOrderTagName() {
                return orderTagName;
            }

            public void setOrderTagName(String orderTagName) {
                this.orderTagName = orderTagName;
            }

            public int getOrderTagOrder() {
                return orderTagOrder;
            }

            public void setOrderTagOrder(int orderTagOrder) {
                this.orderTagOrder = orderTagOrder;
            }

            public String getOrderTagValue() {
                return orderTagValue;
            }

            public void setOrderTagValue(String orderTagValue) {
                this.orderTagValue = orderTagValue;
            }
        }
    }
}

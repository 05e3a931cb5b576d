/*
 * Holds a response listing partner order summaries. Each entry carries a partner's name and image,
 * a description, an order count, an order image, and two link strings. The fields are plain values
 * with getters and setters.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * 合作商订单详情
 */
public class PartnerOrderInfo extends ErrorResponse{

    private List<PartnerOrderListBean> partnerOrderList;

    public List<PartnerOrderListBean> getPartnerOrderList() {
        return partnerOrderList;
    }

    public void setPartnerOrderList(List<PartnerOrderListBean> partnerOrderList) {
        this.partnerOrderList = partnerOrderList;
    }

    /**
     * A static nested class, so instances stand alone without an outer PartnerOrderInfo.
     */
    public static class PartnerOrderListBean {
        /**
         * Stored as a raw string; nothing here checks that it is a well-formed URL.
         */
        private String indexUrl;
        private String merchantDescrip;
        /**
         * A String, not a number, so callers that need arithmetic must parse it and handle bad
         * input.
         */
        private String orderCount;
        private String orderImage;
        private String orderUrl;
        private String partnerImage;
        private String partnerName;

        public String getIndexUrl() {
            return indexUrl;
        }

        public String getMerchantDescrip() {
            return merchantDescrip;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderImage() {
            return orderImage;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public String getPartnerImage() {
            return partnerImage;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }

        public void setMerchantDescrip(String merchantDescrip) {
            this.merchantDescrip = merchantDescrip;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderImage(String orderImage) {
            this.orderImage = orderImage;
        }

        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }

        public void setPartnerImage(String partnerImage) {
            this.partnerImage = partnerImage;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }
    }
}

package com.nordaria.taiyibao.model;

/**
 * Reply to creating an AKGB order: the id the payment call refers to.
 */
public class CreateAKGBOrderInfo extends ErrorResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}

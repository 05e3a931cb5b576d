/*
 * Reply listing the user's check-up appointments as MecOrdersBean entries. Each entry holds an
 * order id, product name, check-up time, merchant group and orderRef3Code. The entries declare
 * Serializable themselves, since a nested class does not inherit it from the outer reply, so one
 * appointment can go into an intent extra.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's check-up appointments.
 */
public class MyAppointmentInfo extends ErrorResponse {
    private List<MecOrdersBean> mecOrders;

    public List<MecOrdersBean> getMecOrders() {
        return mecOrders;
    }

    public static class MecOrdersBean implements Serializable {
        private String orderId;
        private String orderProductName;
        private String checkupTime;
        private String merchantGroup;
        private String orderRef3Code;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderProductName() {
            return orderProductName;
        }

        public String getCheckupTime() {
            return checkupTime;
        }

        public String getMerchantGroup() {
            return merchantGroup;
        }

        public String getOrderRef3Code() {
            return orderRef3Code;
        }
    }
}

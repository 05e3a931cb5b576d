/*
 * Reply listing merchant brands. Each MerchantNameListBean pairs a merchant code with its name,
 * and both have getters only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The merchant brands a clinic list can be filtered by.
 */
public class MerchantBrandInfo extends ErrorResponse {
    private List<MerchantNameListBean> merchantNameList;

    public List<MerchantNameListBean> getMerchantNameList() {
        return merchantNameList;
    }

    public static class MerchantNameListBean {
        private String merchantCode;
        private String merchantName;

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantName() {
            return merchantName;
        }
    }
}

package com.nordaria.taiyibao.model;

/**
 * Reply to placing a gene-test order.
 */
public class ConfirmOrderBean extends ErrorResponse {
    private String geneOrderCode;

    public String getGeneOrderCode() {
        return geneOrderCode;
    }
}

package com.nordaria.taiyibao.model;

/**
 * Reply of tpa/getTpaPclaimCode: the code of the claim being started.
 */
public class TpaCodeInfo extends ErrorResponse {
    private String code;

    public String getCode() {
        return code;
    }
}

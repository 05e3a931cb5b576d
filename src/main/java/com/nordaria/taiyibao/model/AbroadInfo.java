/*
 * Response holder that adds one abroadInfo string, null until set, to ErrorResponse.
 */
package com.nordaria.taiyibao.model;

public class AbroadInfo extends ErrorResponse {
    private String abroadInfo;

    public String getAbroadInfo() {
        return abroadInfo;
    }

    public void setAbroadInfo(String abroadInfo) {
        this.abroadInfo = abroadInfo;
    }
}

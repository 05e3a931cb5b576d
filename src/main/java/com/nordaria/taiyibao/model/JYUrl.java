package com.nordaria.taiyibao.model;

/**
 * Reply of home/getJYUrl: the full address of the mall page.
 */
public class JYUrl extends ErrorResponse {
    private String fullUrl;

    public String getFullUrl() {
        return fullUrl;
    }
}

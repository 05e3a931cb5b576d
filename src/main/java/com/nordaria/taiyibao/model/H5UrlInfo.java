package com.nordaria.taiyibao.model;

/**
 * Reply carrying the address of an H5 page.
 */
public class H5UrlInfo extends ErrorResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}

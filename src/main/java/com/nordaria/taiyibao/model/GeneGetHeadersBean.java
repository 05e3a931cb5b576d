/*
 * Reply whose three fields have getters only. API_TIME is a long, while API_ID and API_HASH are
 * strings.
 */
package com.nordaria.taiyibao.model;

/**
 * Signature headers for downloading a gene report.
 */
public class GeneGetHeadersBean extends ErrorResponse {
    private String API_ID;
    private long API_TIME;
    private String API_HASH;

    public String getAPI_ID() {
        return API_ID;
    }

    public long getAPI_TIME() {
        return API_TIME;
    }

    public String getAPI_HASH() {
        return API_HASH;
    }
}

package com.nordaria.taiyibao.model;

/**
 * Reply of tpa/getImageMaxCount: how many images one claim may upload (0 when the server sets no
 * limit).
 */
public class UploadMaxCount extends ErrorResponse {
    private int maxCount;

    public int getMaxCount() {
        return maxCount;
    }
}

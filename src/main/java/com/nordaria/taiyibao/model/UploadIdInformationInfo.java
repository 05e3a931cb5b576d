/*
 * Pairs a local path with an ossPath string; unlike the other models here it does not extend
 * ErrorResponse.
 */
package com.nordaria.taiyibao.model;

public class UploadIdInformationInfo {

    private String localPath;
    private String ossPath;

    public String getLocalPath() {
        return localPath;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so localPath "a" with no ossPath gives
        // UploadIdInformationInfo{localPath='a', ossPath='null'}.
        return "UploadIdInformationInfo{" +
                "localPath='" + localPath + '\'' +
                ", ossPath='" + ossPath + '\'' +
                '}';
    }
}

/*
 * Holds the outcome of uploading one object: the key it was stored under, whether it succeeded
 * and, on failure, a message. UploadTask builds it with create for results decided by status code
 * and with fail for exceptions.
 */
package com.nordaria.taiyibao.comm.oss;

import java.io.Serializable;

public class UploadResult implements Serializable {
    public String objectKey; // 最终传到阿里云的保存路径
    public boolean isOssSuccess;
    public String errorMessage;

    /**
     * errorMessage stays null here, even when isOssSuccess is false.
     */
    public static UploadResult create(String objectKey, boolean isOssSuccess) {
        return new UploadResult(objectKey, isOssSuccess);
    }

    public static UploadResult create(String objectKey, boolean isOssSuccess, String errorMessage) {
        return new UploadResult(objectKey, isOssSuccess, errorMessage);
    }

    /**
     * Shorthand for a failed result, so isOssSuccess is always false.
     */
    public static UploadResult fail(String objectKey, String errorMessage) {
        return new UploadResult(objectKey, false, errorMessage);
    }

    public UploadResult(String objectKey, boolean isOssSuccess) {
        this.objectKey = objectKey;
        this.isOssSuccess = isOssSuccess;
    }

    public UploadResult(String objectKey, boolean isOssSuccess, String errorMessage) {
        this.objectKey = objectKey;
        this.isOssSuccess = isOssSuccess;
        this.errorMessage = errorMessage;
    }

    public UploadResult() {

    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "objectKey='" + objectKey + '\'' +
                ", isOssSuccess=" + isOssSuccess +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}

package com.nordaria.taiyibao.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reply of tpa/getToken: temporary (STS) credentials for uploading to OSS, the endpoint and bucket
 * they are valid for, and when they expire ("expiration", UTC, e.g. "2026-01-01T08:00:00Z").
 */
public class OSSInfo extends ErrorResponse {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String endpoint;
    private String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * True once the expiration time has passed, and when it is missing or cannot be read, so that
     * callers fetch new credentials.
     */
    public boolean isExpire() {
        if (expiration == null || expiration.isEmpty()) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(expiration);
            return date == null || date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }
}

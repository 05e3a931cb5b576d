/*
 * Mutable, Serializable holder that carries one report download as a single intent extra. Its
 * fields mirror those of GeneTokenBean, plus the token and name of one report. Every field is a
 * String with a plain getter and setter.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

/**
 * What the report screen needs to download one gene report; passed on as an intent extra.
 */
public class GeneTokenInfo implements Serializable {
    /**
     * Holds one report's token, whereas the field of the same name in GeneTokenBean is a list.
     */
    private String download_token;
    private String sample_guid;
    private String user_guid;
    private String downloadUrl;
    private String reportName;

    public String getDownload_token() {
        return download_token;
    }

    public void setDownload_token(String download_token) {
        this.download_token = download_token;
    }

    public String getSample_guid() {
        return sample_guid;
    }

    public void setSample_guid(String sample_guid) {
        this.sample_guid = sample_guid;
    }

    public String getUser_guid() {
        return user_guid;
    }

    public void setUser_guid(String user_guid) {
        this.user_guid = user_guid;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}

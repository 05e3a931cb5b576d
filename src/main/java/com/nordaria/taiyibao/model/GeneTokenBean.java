/*
 * Reply listing the reports of one sample. sample_guid, user_guid and downloadUrl apply to the
 * whole reply, while each DownloadToken pairs one report's name with its own token. Every field
 * has a getter only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The gene reports of one sample, each with its own download token.
 */
public class GeneTokenBean extends ErrorResponse {
    private List<DownloadToken> download_token;
    private String sample_guid;
    private String user_guid;
    private String downloadUrl;

    public List<DownloadToken> getDownload_token() {
        return download_token;
    }

    public String getSample_guid() {
        return sample_guid;
    }

    public String getUser_guid() {
        return user_guid;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * A single report with its token and name.
     */
    public static class DownloadToken {
        private String reportToken;
        private String reportName;

        public String getReportToken() {
            return reportToken;
        }

        public String getReportName() {
            return reportName;
        }
    }
}

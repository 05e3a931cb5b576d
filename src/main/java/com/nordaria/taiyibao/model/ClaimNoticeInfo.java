/*
 * Response that adds an HTML notice string to ErrorResponse.
 */
package com.nordaria.taiyibao.model;

public class ClaimNoticeInfo extends ErrorResponse {

    private String informHtmlStr;

    public String getInformHtmlStr() {
        return informHtmlStr;
    }

    public void setInformHtmlStr(String informHtmlStr) {
        this.informHtmlStr = informHtmlStr;
    }
}

/*
 * Extends ErrorResponse with claim-notice fields. isNeedClaimNotice is true for any flag other
 * than 0, so an unset int flag means no notice.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import com.nordaria.taiyibao.model.ErrorResponse;

public class ClaimNoticeBean extends ErrorResponse {
    private static final long serialVersionUID = 1403283004093106098L;
    /**
     * 是否需要理赔须知（0 不需要）
     */
    public int flag;
    /**
     * 模板编码
     */
    public String templateCode;
    /**
     * 签署地址
     */
    public String signUrl;

    public boolean isNeedClaimNotice() {
        return flag != 0;
    }
}

/*
 * Response model that adds a single string data field to ErrorResponse.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import com.nordaria.taiyibao.model.ErrorResponse;

public class PreviewClaimBean extends ErrorResponse {

    private static final long serialVersionUID = -7162631846094880365L;
    public String data;

}

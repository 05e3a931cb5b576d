/*
 * Response model that adds a string payload, data, to the fields inherited from ErrorResponse.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import com.nordaria.taiyibao.model.ErrorResponse;

public class PreviewClaimBean extends ErrorResponse {
    private static final long serialVersionUID = -7162631846094880365L;

    public String data;
}

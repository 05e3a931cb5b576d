/*
 * Response wrapper that adds a CertCheckRespDTO to ErrorResponse.
 */
package com.nordaria.taiyibao.model;

public class CertCheckValidBean extends ErrorResponse {
    public CertCheckRespDTO checkDto;
}

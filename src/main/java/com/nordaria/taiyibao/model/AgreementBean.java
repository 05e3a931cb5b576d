/*
 * Holds an agreement's name and content as public fields next to inherited error reporting.
 */
package com.nordaria.taiyibao.model;

public class AgreementBean extends ErrorResponse {

    public String agreementName;
    public String agreementContent;

}

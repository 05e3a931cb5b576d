package com.nordaria.taiyibao.model;

import java.io.Serializable;

/**
 * Common part of every backend reply: errorCode 0 means success, any other code comes with
 * errorMessage for the user. PKResponseBodyConverter reads a reply as this class first and turns a
 * non-zero code into an ApiException.
 */
public class ErrorResponse implements Serializable {
    private int errorCode;
    private String errorMessage;

    public ErrorResponse() {
    }

    public ErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}

package com.nordaria.taiyibao.net.exception;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server answered, but with a non-zero error code. response keeps the whole reply body when
 * the caller needs more than the code and message (null when it was not kept).
 */
public class ApiException extends RuntimeException {
    private final int errorCode;
    private final String errorMessage;
    private final String response;

    public ApiException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public ApiException(int errorCode, String errorMessage, String response) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResponse() {
        return response;
    }

    /**
     * The "data" value of the kept reply (a JSONObject for an object), or null when there is none.
     */
    public Object getData() {
        if (response == null) {
            return null;
        }
        try {
            return new JSONObject(response).opt("data");
        } catch (JSONException e) {
            return null;
        }
    }
}

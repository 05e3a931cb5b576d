package com.nordaria.taiyibao.net.exception;

/**
 * The HTTP status of a BaseRequest call was not 200.
 */
public class PKHttpException extends Exception {
    private final int code;

    public PKHttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

package com.nordaria.taiyibao.net.exception;

/**
 * The server rejected the request's token (HttpConstant.CODE_TOKEN_INVALID); BaseRequest retries
 * with a refreshed token.
 */
public class TokenInvalidException extends ApiException {

    public TokenInvalidException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}

/*
 * Unchecked exception that only wraps another throwable as its cause.
 */
package com.nordaria.taiyibao.net.exception;

public class OperateException extends RuntimeException {

    public OperateException(Throwable throwable) {
        super(throwable);
    }

}

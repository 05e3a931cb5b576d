/*
 * Turns a failure into prompt text: the API error message for ApiException, otherwise an empty
 * string.
 */
package com.nordaria.taiyibao.net.exception;

public class ExceptionUtil {

    /**
     * 提取出API异常并获取提示信息，其他类型的异常返回空
     */
    public static String getApiMessage(Throwable t) {
        if (t instanceof ApiException) {
            return ((ApiException) t).getErrorMessage();
        } else {
            return "";
        }
    }
}

package com.galmenix.android.sdk.base.model;

import android.text.TextUtils;

/**
 * The envelope of every SDK reply: status (200 is success), the message and the data.
 */
public class HHModel<T> {
    public int status;
    public String message;
    public String error_msg;
    public T data;

    /**
     * Fills error_msg from the reply's message, or from the status when there is none.
     */
    public void error() {
        if (TextUtils.isEmpty(error_msg)) {
            error_msg = TextUtils.isEmpty(message) ? "服务异常(" + status + ")" : message;
        }
    }
}

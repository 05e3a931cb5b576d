/*
 * Response model whose integer payload controls signature display: showSign is true only when data
 * equals 1.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import com.nordaria.taiyibao.model.ErrorResponse;

public class SignBean extends ErrorResponse {
    private static final long serialVersionUID = 6929330021585753851L;
    public int data; // 1-显示签章

    public boolean showSign() {
        return data == 1;
    }
}

/*
 * Response whose integer data flag decides through showSign whether signing is shown; only the
 * value 1 shows it.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import com.nordaria.taiyibao.model.ErrorResponse;

public class SignBean extends ErrorResponse {
    private static final long serialVersionUID = 6929330021585753851L;
    public int data;

    public boolean showSign() {
        return data == 1;
    }
}

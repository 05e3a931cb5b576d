/*
 * Server verification result; checkVerifyResult reads only passed.
 */
package com.nordaria.taiyibao.comm.face;

import java.io.Serializable;

public class VerificationResultBean implements Serializable {

    public boolean passed;
    public String requestId;
}

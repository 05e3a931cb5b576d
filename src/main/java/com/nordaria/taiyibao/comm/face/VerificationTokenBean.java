/*
 * Server token response; innerStartVerify reads only verificationToken.
 */
package com.nordaria.taiyibao.comm.face;

import java.io.Serializable;

public class VerificationTokenBean implements Serializable {
    public String verificationToken;
    public String requestId;
}

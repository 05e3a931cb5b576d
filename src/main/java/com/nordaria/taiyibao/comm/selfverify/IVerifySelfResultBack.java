/*
 * Callback contract reporting self-verification success and supplying the page to open afterwards.
 */
package com.nordaria.taiyibao.comm.selfverify;

public interface IVerifySelfResultBack {

    void verifySelfSuccess(boolean isBack);

    VerifyNextPageBean getNextPageBean();
}

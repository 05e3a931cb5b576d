/* Stand-in for the face verification SDK's com.alipay.face.api.ZIMResponse (not served by any registry): the outcome
 * of one verification (1000 passed, 2006 failed, 1001 system error, 1003 user left, ...). */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;
}

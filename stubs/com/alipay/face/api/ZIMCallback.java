/* Stand-in for the face verification SDK's com.alipay.face.api.ZIMCallback (not served by any registry). */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}

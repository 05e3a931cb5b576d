/* Stand-in for the one-click login SDK's OneKeyLoginListener (not served by any registry): the outcome on the
 * authorisation page -- 1000 with {"token": ...} after the login button, 1011 when the user goes back. */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}

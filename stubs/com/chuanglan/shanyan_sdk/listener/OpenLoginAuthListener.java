/* Stand-in for the one-click login SDK's OpenLoginAuthListener (not served by any registry): whether the
 * authorisation page opened (code 1000) or why not. */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}

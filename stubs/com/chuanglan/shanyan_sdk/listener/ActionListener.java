/* Stand-in for the one-click login SDK's action listener (not served by any registry): taps on the authorisation
 * page -- type 1 agreement link (code = which one), type 2 agreement box (code 1 = ticked), type 3 login button
 * (code 1 = box ticked). */
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}

/* Stand-in for the one-click login SDK's privacy-link listener (not served by any registry): an agreement link on
 * the authorisation page was tapped. */
package com.chuanglan.shanyan_sdk.listener;

public interface OnClickPrivacyListener {
    void onClick(String url, String privacyName);
}

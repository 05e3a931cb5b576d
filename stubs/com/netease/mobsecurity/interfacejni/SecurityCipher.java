/* Stand-in for NetEase's mobile-security white-box cipher (com.netease.mobsecurity.interfacejni.SecurityCipher, a JNI
 * library no registry serves): codes a value for a URL query the same way as the SecruityInfo stand-in (URL-safe
 * Base64 of the UTF-8 text). */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;

public class SecurityCipher {
    private final SecruityInfo info;

    public SecurityCipher(Context context) {
        info = new SecruityInfo(context);
    }

    public String getWBEncryptString(String plain) {
        return info.encryptStringToServer(plain);
    }
}

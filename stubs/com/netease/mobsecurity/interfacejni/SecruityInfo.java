/* Stand-in for NetEase's mobile-security white-box cipher (com.netease.mobsecurity.interfacejni.SecruityInfo, a JNI
 * library no registry serves): the request/response coding between the video SDK and its server. With no white-box
 * key here, the stand-in codes as URL-safe Base64 of the UTF-8 text (no padding, no line breaks), which the backend
 * stand-in reads and writes; text that is not such Base64 decrypts to null. */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SecruityInfo {
    static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public SecruityInfo(Context context) {
    }

    public String encryptStringToServer(String plain) {
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public String decryptStringFromServer(String coded) {
        try {
            return new String(Base64.decode(coded, FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

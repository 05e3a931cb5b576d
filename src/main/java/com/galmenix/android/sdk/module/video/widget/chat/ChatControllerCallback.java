package com.galmenix.android.sdk.module.video.widget.chat;

/**
 * What the chat's controls ask of their presenter: the doctor's certificate to show.
 */
public interface ChatControllerCallback {
    String getCertificateUrl();
}

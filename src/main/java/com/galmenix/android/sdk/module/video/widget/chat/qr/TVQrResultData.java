package com.galmenix.android.sdk.module.video.widget.chat.qr;

/**
 * The health room's QR code (TVQrRetDC): the address of its picture.
 */
public class TVQrResultData {
    public String qrCode;
}

package com.galmenix.android.sdk.module.uploader;

/**
 * An order's QR code for uploading photos (QrUploadDC): the picture's address.
 */
public class QrCode {
    public String codeUrl;
}

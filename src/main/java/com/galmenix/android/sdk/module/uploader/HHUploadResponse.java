package com.galmenix.android.sdk.module.uploader;

/**
 * A stored upload: the local file it came from and the address it is stored under.
 */
public class HHUploadResponse {
    public String filePath;
    public String url;
}

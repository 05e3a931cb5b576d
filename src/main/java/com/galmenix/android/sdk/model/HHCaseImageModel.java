package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * One photo or video of a medical record: its address (a local path until it is uploaded), its
 * thumbnail's and its storage key.
 */
public class HHCaseImageModel implements Serializable {
    public String imageurl;
    public String smallImageUrl;
    public String s3key;

    public String getSmallUrl() {
        return smallImageUrl != null ? smallImageUrl : imageurl;
    }

    /** Stored on the server: its address is no longer a local file. */
    public boolean haveUpload() {
        return imageurl != null && imageurl.startsWith("http");
    }
}

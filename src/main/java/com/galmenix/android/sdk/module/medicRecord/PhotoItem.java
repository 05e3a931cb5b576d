package com.galmenix.android.sdk.module.medicRecord;

/**
 * One photo of the photo browser: its address.
 */
public class PhotoItem {
    private final String url;

    public PhotoItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

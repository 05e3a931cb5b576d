/*
 * Maps each offered media type to its MIME string; isVideo checks the "video/" prefix, and ofVideo
 * returns the set that switches a picker to videos.
 */
package com.nordaria.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types a pick may offer.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    MPEG("video/mpeg"),
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public boolean isVideo() {
        return mimeTypeName.startsWith("video/");
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4);
    }
}

package com.nordaria.imagepicker.bean;

import android.net.Uri;

import java.io.File;

/**
 * One picked photo or video: its local file path, its content Uri when it came from a provider,
 * and the path of its cropped copy when it was cropped.
 */
public class ImageItem {
    public String path;
    public String mimeType;
    private Uri uri;
    private String cropUrl;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        if (uri != null) {
            return uri;
        }
        if (path == null) {
            return null;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }
}

/*
 * Stand-in for YImagePicker (com.ypx.imagepicker): bean.ImageItem, one picked file.
 */
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String mimeType;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}

/*
 * Serializable holder for the URL of a single preview image.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import java.io.Serializable;

public class PreviewBean implements Serializable {
    public String imageUrl;
}

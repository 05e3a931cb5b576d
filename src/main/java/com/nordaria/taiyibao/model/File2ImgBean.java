/*
 * A Serializable holder of two public text fields, url and path, accessed directly.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

public class File2ImgBean implements Serializable {

    public String url;
    public String path;
}

/*
 * Describes one image in an OSS upload: its url, whether it is already a network address, its OSS
 * save path, whether the upload succeeded and any error text.
 */
package com.nordaria.taiyibao.comm.oss;

import java.io.Serializable;

public class ImageItemBean implements Serializable {
    
    /**
     * 图片地址
     */
    public String url;
    /**
     * 是否网络地址
     */
    public boolean isNetUrl;
    /**
     * oss保存地址
     */
    public String ossSavePath;
    /**
     * No constructor sets it, so it stays null until assigned.
     */
    public String ossErrorMsg;
    /**
     * 是否上传成功
     */
    public boolean isOssSuccess;
    
    public ImageItemBean() {
    }
    
    @Override public String toString() {
        return "ImageItemBean{" + "url='" + url + '\'' + ", isNetUrl=" + isNetUrl
            + ", ossSavePath='" + ossSavePath + '\'' + ", isOssSuccess=" + isOssSuccess + '}';
    }
    
    /**
     * Fields a constructor does not set keep Java defaults: null strings and false flags.
     */
    public ImageItemBean(String url) {
        this.url = url;
    }
    
    public ImageItemBean(String url, boolean isOssSuccess) {
        this.url = url;
        this.isOssSuccess = isOssSuccess;
    }
    
    public ImageItemBean(String url, String ossSavePath, boolean isOssSuccess) {
        this.url = url;
        this.ossSavePath = ossSavePath;
        this.isOssSuccess = isOssSuccess;
    }
}

/*
 * Holds a list of image entries, each UrlBean keeping an Android Uri and two flags, isUploaded and
 * isUploadSuccess, on a type that extends ErrorResponse.
 */
package com.nordaria.taiyibao.model;

import android.net.Uri;

import java.util.List;

public class UploadImgInfo extends ErrorResponse{

    private List<UrlBean> urls;

    public List<UrlBean> getUrls() {
        return urls;
    }

    public void setUrls(List<UrlBean> urls) {
        this.urls = urls;
    }

    public static class UrlBean {

        private Uri url;

        /**
         * Both flags start false and are set independently; nothing here stops isUploadSuccess
         * being true while isUploaded is false, so keeping them consistent is up to the caller.
         */
        private boolean isUploaded;

        private boolean isUploadSuccess;


        public Uri getUrl() {
            return url;
        }

        public boolean isUploadSuccess() {
            return isUploadSuccess;
        }

        public boolean isUploaded() {
            return isUploaded;
        }

        public void setUploadSuccess(boolean uploadSuccess) {
            isUploadSuccess = uploadSuccess;
        }
        public void setUploaded(boolean uploaded) {
            isUploaded = uploaded;
        }
        public void setUrl(Uri url) {
            this.url = url;
        }
    }
}

/*
 * Reply holding the image list of a quick claim. Each entry carries only the image's url, and both
 * levels have getters only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The images of one quick claim.
 */
public class FastRecordImgInfo extends ErrorResponse {
    private List<ImageInfo> imageInfos;

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public static class ImageInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

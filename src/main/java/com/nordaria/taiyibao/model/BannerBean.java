/*
 * Banner item that hands its image URL to the banner library through BannerSource, plus integer
 * codes for banner positions.
 */
package com.nordaria.taiyibao.model;

import banner.BannerSource;

import java.io.Serializable;

public class BannerBean implements Serializable, BannerSource {

    public String title;
    public int id;
    public String imageUrl;

    @Override
    public String bannerImageUrl() {
        return imageUrl;
    }

    public interface TYPE {
        /**
         * banner图片类型
         */
        // 首页顶部轮播
        int HOME_TOP = 1;
        // 首页轮播底部轮播
        int HOME_BOTTOM_TYB = 2;
        // 首页轮播中部轮播
        int HOME_MIDDLE = 3;
        // 在线商城顶部轮播
        int ONLINE_TOP = 4;
    }
}

/*
 * Serializable advert record; bannerImageUrl exposes imageUrl so banner code can read it through
 * BannerSource.
 */
package com.nordaria.taiyibao.home.ad;

import banner.BannerSource;

import java.io.Serializable;

public class AdvertiseBean implements Serializable , BannerSource {
    public int id;
    public String title;
    public String imageUrl;


    @Override
    public String bannerImageUrl() {
        return imageUrl;
    }
}

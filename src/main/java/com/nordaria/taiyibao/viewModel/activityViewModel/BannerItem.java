package com.nordaria.taiyibao.viewModel.activityViewModel;

/**
 * One page of the partner banner: the image path of the partner, relative to the image address.
 */
public class BannerItem {

    public String imagePath;

    public BannerItem(String imagePath) {
        this.imagePath = imagePath;
    }
}

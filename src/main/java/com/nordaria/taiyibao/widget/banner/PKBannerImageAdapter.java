/*
 * Banner adapter that loads each item's bannerImageUrl into its holder with Glide. Loading is
 * skipped once the owning activity is gone. The scale type is applied when holders are created,
 * defaulting to FIT_XY.
 */
package com.nordaria.taiyibao.widget.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import banner.BannerSource;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * <p>Description  : Banner.</p>
 */
public class PKBannerImageAdapter<T extends BannerSource> extends BannerImageAdapter<T> {
    private final Activity context;
    /**
     * Null means FIT_XY; it only affects holders created after it is set.
     */
    private ImageView.ScaleType scaleType;

    public PKBannerImageAdapter(Activity context, List<T> datas) {
        super(datas);
        this.context=context;
    }

    public PKBannerImageAdapter<T> setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    @Override
    public void onBindView(BannerImageHolder holder, T data, int position, int size) {
        // Binding after the activity is finishing or destroyed leaves the image view as it was
        // instead of starting a Glide request.
        if (!isDestroy(context)) {
            //图片加载自己实现
            Glide.with(holder.itemView)
                    .load(data.bannerImageUrl())
                    .into(holder.imageView);
        }
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerImageHolder holder = super.onCreateHolder(parent, viewType);
        holder.imageView.setScaleType(scaleType != null ? scaleType : ImageView.ScaleType.FIT_XY);
        return holder;
    }

    /**
     * A null activity counts as destroyed.
     */
    public static boolean isDestroy(final Activity mActivity) {
        return mActivity == null || mActivity.isFinishing()|| mActivity.isDestroyed();
    }

}

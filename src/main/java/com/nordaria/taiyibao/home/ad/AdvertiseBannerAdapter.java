/*
 * Supplies banner pages for the youth Banner widget, one image per AdvertiseBean. onCreateHolder
 * inflates item_banner and caches its iv_slide image view. onBindView loads bannerImageUrl into it
 * with Glide, rounding the corners with a 20 pixel radius. The load is skipped when
 * PKBannerImageAdapter.isDestroy(context) returns true, and a recycled holder then keeps whatever
 * image it held before.
 */
package com.nordaria.taiyibao.home.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.banner.PKBannerImageAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdvertiseBannerAdapter extends BannerAdapter<AdvertiseBean, AdvertiseBannerAdapter.AdvertiseViewHolder> {

    /**
     * The activity is used only for the isDestroy check; Glide itself is bound to the holder's
     * view.
     */
    private final Activity context;

    public AdvertiseBannerAdapter(Activity context, List<AdvertiseBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(AdvertiseViewHolder holder, AdvertiseBean data, int position, int size) {
        if (!PKBannerImageAdapter.isDestroy(context)) {
            Glide.with(holder.itemView)
                    .load(data.bannerImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.imageView);
        }
    }

    @Override
    public AdvertiseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches holder views itself.
        return new AdvertiseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    static class AdvertiseViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public AdvertiseViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_slide);
        }
    }
}

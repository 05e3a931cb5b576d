/*
 * Binds every function entry to one grid cell of a single view type. The title text is always set,
 * and the icon is fetched with Glide only when an icon address is present.
 */
package com.galmenix.android.sdk.module.home.right;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class FuncAdapter extends BaseAdapter<FuncItemInfo> {

    public FuncAdapter(List<FuncItemInfo> datas) {
        super(datas);
    }

    @Override
    protected void registerItemTypes() {
        // FuncItemInfo.getItemType always returns FUNC, so this single registration covers every
        // item in the list.
        addItemType(FuncItemInfo.FUNC, R.layout.hh_sdk_more_func_adapter_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuncItemInfo item) {
        holder.setText(R.id.hh_sdk_title, item.mTitle);
        ImageView iconView =  holder.getView(R.id.hh_sdk_icon);
        if (!TextUtils.isEmpty(item.mIcon) && iconView != null) {
            // dontAnimate makes Glide set the loaded image without its fade-in transition.
            Glide.with(iconView.getContext()).load(item.mIcon)
                    .apply(new RequestOptions().dontAnimate())
                    .into(iconView);
        }
    }
}

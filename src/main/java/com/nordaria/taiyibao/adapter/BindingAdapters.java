package com.nordaria.taiyibao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordaria.utils.StringUtil;

/**
 * Binding adapters the layouts' expressions call: pictures loaded from a url.
 */
public class BindingAdapters {

    /**
     * 加载 logo；a blank url clears the picture.
     */
    public static void setLogo(ImageView view, String url) {
        if (StringUtil.isNull(url)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * 加载头像；the picture the layout gives stays while loading, on failure and for a blank url.
     */
    public static void setAvatar(ImageView view, String url) {
        if (StringUtil.isNull(url)) {
            return;
        }
        Glide.with(view.getContext()).load(url)
                .placeholder(view.getDrawable())
                .error(view.getDrawable())
                .into(view);
    }
}

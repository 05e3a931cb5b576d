/*
 * Shows a read-only grid of image URLs, reusing the compose image item layout with its delete icon
 * hidden.
 */
package com.nordaria.taiyibao.comm.selfverify

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R

class VerifyManualDetailAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grid_compose_image) {

    override fun convert(holder: BaseViewHolder?, item: String?) {
        // A null holder or item skips binding.
        if (holder == null || item == null) return
        holder.setGone(R.id.item_delete_iv,false)
        val gridIv =  holder.getView<ImageView>(R.id.item_grid_iv)
        Glide.with(mContext).load(item).into(gridIv)
    }
}

/*
 * Draws one insurance card per row (insurer short name, card code, logo and a status label) and
 * styles each row from two separate facts: whether the card is the default and whether it is the
 * card picked through setSelect. setSelect stores the picked card and redraws every row, so the
 * highlight moves to the new row and leaves the old one.
 */
package com.nordaria.taiyibao.personal

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.model.CardListBean

class ChangeCardAdapter(list: List<CardListBean.CardBean>?) :
        BaseQuickAdapter<CardListBean.CardBean, BaseViewHolder>(R.layout.item_change_card, list) {

    /**
     * Card picked in the list; null means nothing picked yet, so every row uses the unselected
     * background.
     */
    private var selectCardBean: CardListBean.CardBean? = null

    override fun convert(holder: BaseViewHolder?, bean: CardListBean.CardBean?) {
        if (holder == null || bean == null) return

        holder.setText(R.id.item_change_card_company, (bean.insuShortName ?: ""))
                .setText(R.id.item_change_card_number, "卡号：${bean.cardCode}")

        Glide.with(mContext).load(bean.insuLogo).apply(RequestOptions.placeholderOf(R.mipmap.logo))
                .into(holder.getView<ImageView>(R.id.item_change_card_avatar))

        val statusView: TextView = holder.getView(R.id.item_change_card_status)
        // Only the default card shows the status image and the "current" label; every other row
        // offers to become the default instead.
        if (bean.isDefaultCard) {
            statusView.text = "当前"
            statusView.setTextColor(mContext.resources.getColor(R.color.func_color_main))
            holder.setGone(R.id.item_change_card_status_img, false)
        } else {
            statusView.text = "设为默认卡"
            statusView.setTextColor(mContext.resources.getColor(R.color.text_color_default))
            holder.setGone(R.id.item_change_card_status_img, true)
        }

        // Rows are matched by cardCode rather than by object, so a row still highlights if the
        // list holds a different object with the same code.
        if (selectCardBean != null && selectCardBean?.cardCode == bean.cardCode) {
            holder.getView<ImageView>(R.id.item_change_card_status_img).isSelected = true
            holder.getView<View>(R.id.item_change_card_layout).setBackgroundResource(R.drawable.item_corner_white)
        } else {
            holder.getView<ImageView>(R.id.item_change_card_status_img).isSelected = false
            holder.getView<View>(R.id.item_change_card_layout).setBackgroundResource(R.drawable.item_corner_white_bg_color)
            // Outside the picked row, the layout's selected state follows the default flag alone.
            holder.getView<View>(R.id.item_change_card_layout).isSelected = bean.isDefaultCard
        }


    }

    /**
     * Redraws the whole list rather than a single row so the row picked before also loses its
     * highlight.
     */
    fun setSelect(selectCardBean: CardListBean.CardBean?, pos: Int) {
        this.selectCardBean = selectCardBean
        notifyDataSetChanged()
    }

}

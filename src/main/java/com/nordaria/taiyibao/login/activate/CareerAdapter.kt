/*
 * Shows `CareerBean` names as text rows whose selected state follows each bean's `selected` flag.
 * `setItemSelected` keeps one row selected by clearing the previous bean's flag and redrawing both
 * rows.
 */
package com.nordaria.taiyibao.login.activate

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.model.CareerBean

/**
 * 职业列表
 */
internal class CareerAdapter : BaseQuickAdapter<CareerBean, BaseViewHolder>(R.layout.item_career) {
    override fun convert(helper: BaseViewHolder?, item: CareerBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.item_career_tv, item.name ?: "")
        helper.getView<TextView>(R.id.item_career_tv).isSelected = item.selected
    }
    /**
     * Starts at 0, so the first call with position 3 clears item 0's flag and redraws that row.
     */
    private var lastSelectedPos: Int = 0
    /**
     * The caller sets the new bean's flag itself, since this method only clears the old one.
     */
    fun setItemSelected(position: Int) {
        if (lastSelectedPos != position) {
            // `getItem` gives null for an index outside the current data, and the flag is then
            // left alone.
            getItem(lastSelectedPos)?.selected = false
            notifyItemChanged(lastSelectedPos)
        }
        lastSelectedPos = position
        notifyItemChanged(position)
    }
}

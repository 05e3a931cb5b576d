/*
 * Item click listener whose handler does nothing, installed on the family list adapter so that row
 * taps have no effect.
 */
package com.nordaria.taiyibao.view.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal object NoOpItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>?, view: View?, position: Int) {
    }
}

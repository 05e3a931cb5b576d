/*
 * Binds a sectioned bank list, where header sections show their group title in the head layout and
 * item sections show the bank name of their wrapped bank in the row layout.
 */
package com.nordaria.taiyibao.insure.tpa.search

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R

class BankSortAdapter(data: List<SortSection>?) : BaseSectionQuickAdapter<SortSection, BaseViewHolder>(R.layout.item_banks, R.layout.item_select_or_bank_head, data) {
    override fun convertHead(holder: BaseViewHolder?, item: SortSection?) {
        holder?.run {
            item?.run {
                setText(R.id.select_or_bank_head_name_tv, header ?: "")
            }
        }
    }

    override fun convert(holder: BaseViewHolder?, item: SortSection?) {
        holder?.run {
            item?.run {
                // A missing bank or a null name leaves the row with empty text rather than leaving
                // it out.
                setText(R.id.banks_name_tv, t?.bankName ?: "")
            }
        }
    }
}

/*
 * Shows a flat list of banks in the same row layout as the sorted list, labelling each row by bank
 * name or by branch detail name depending on the constructor flag.
 */
package com.nordaria.taiyibao.insure.tpa.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R

/**
 * bankSearch=true 搜索银行
 * bankSearch=false 搜索支行
 */
class SearchBankAdapter(private val bankSearch:Boolean) : BaseQuickAdapter<BankBean, BaseViewHolder>(R.layout.item_banks) {
    /**
     * 获取显示的数值
     */
    private fun showName(item:BankBean):String{
        // A null name gives empty text instead of failing.
        return (if (bankSearch) item.bankName else item.bankDetailName) ?: ""
    }

    override fun convert(helper: BaseViewHolder?, item: BankBean?) {
        helper?.run { item?.run {
            setText(R.id.banks_name_tv, showName(this))
        } }
    }
}

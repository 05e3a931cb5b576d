/*
 * Binds each claim record to a row that shows the report number, invoice amount, status, time and
 * conclusion. The status text depends on the isSDSlip flag from UserDataManager, and the
 * conclusion passes through Constants.slipTypeFilterString.
 */
package com.nordaria.taiyibao.insure.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.hhm.R
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.model.RecordListInfo

class RapidRecordAdapter(data: List<RecordListInfo.ClaimListBean>?) : BaseQuickAdapter<RecordListInfo.ClaimListBean, BaseViewHolder>(R.layout.item_fast_record, data) {
    private fun checkNull(text: String?): String {
        return if (text == null) "" else text
    }

    /**
     * A null or empty applyMoney shows a dash. Otherwise the value gets the unit suffix, so 12.5
     * becomes 12.5元.
     */
    private fun showAmt(item: RecordListInfo.ClaimListBean): String {
        return if (item.applyMoney.isNullOrEmpty()) "-" else "${item.applyMoney}元"
    }

    override fun convert(helper: BaseViewHolder?, item: RecordListInfo.ClaimListBean?) {
        // Skips binding when either the item or the holder is null.
        item ?: return
        helper ?: return
        helper.setText(R.id.tv_reportNo, "报案号：${item.pclaimCode}")?.setText(R.id.tv_amount, "发票金额：${showAmt(item)}")
                ?.setText(R.id.tv_status, checkNull(item.getShowStatus(UserDataManager.get().isSDSlip)))?.setText(R.id.tv_endTime, checkNull(item.neededTime))
                ?.setText(R.id.tv_name, Constants.slipTypeFilterString(item.concatConclusion()))
    }
}

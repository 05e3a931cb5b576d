/*
 * Binds each claim record to a row that shows the merchant, time, status and amount. The status
 * colour is chosen from the status text.
 */
package com.nordaria.taiyibao.insure.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.hhm.R
import com.nordaria.taiyibao.model.RecordListInfo

class OnlineRecordAdapter(data: List<RecordListInfo.ClaimListBean>?
) : BaseQuickAdapter<RecordListInfo.ClaimListBean, BaseViewHolder>(R.layout.item_online_record, data) {

    /**
     * Null fields are bound as an empty string.
     */
    private fun checkNull(text: String?): String {
        return if (text == null) "" else text
    }

    override fun convert(helper: BaseViewHolder?, item: RecordListInfo.ClaimListBean?) {
        // Skips binding when either the item or the holder is null.
        item ?: return
        helper ?: return
        helper.setText(R.id.tv_name, checkNull(item.neededMerchantName))?.setText(R.id.tv_des, checkNull(item.neededTime))
                ?.setText(R.id.tv_status, checkNull(item.neededStatus))?.setTextColor(R.id.tv_status, setStatusColor(item.neededStatus))
                ?.setText(R.id.tv_amount, item.filterAmtZero())
    }

    private fun setStatusColor(status: String?): Int {
        // Only the exact status 退货 gets colorPrimaryDark; a null, empty or any other status falls
        // back to text4.
        return if (status == null || status.isEmpty() || status != "退货") {
            mContext.resources.getColor(R.color.text4)
        } else {
            mContext.resources.getColor(R.color.colorPrimaryDark)
        }
    }
}

/*
 * Wraps one AKGB order row for a list item, turning the numeric pay status into a label and
 * opening the order's detail screen on tap.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel

import android.content.Intent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.nordaria.taiyibao.model.AKGBOrderInfo
import com.nordaria.taiyibao.view.activity.AKGBOrderActivity
import com.nordaria.taiyibao.view.activity.AKGBOrderDetailActivity

class ItemAKGBOrderViewModel(private val activity: AKGBOrderActivity, rowBean: AKGBOrderInfo.RowsBean) : BaseObservable() {
    val rowBean = ObservableField<AKGBOrderInfo.RowsBean>()
    val statusText: String

    init {
        this.rowBean.set(rowBean)
        // Example: status 1 gives 已支付; any code other than 0, 1 or 2 gives an empty label.
        when (rowBean.orderPayStatus) {
            0 -> statusText = "未支付"
            1 -> statusText = "已支付"
            2 -> statusText = "已退款"
            else -> statusText = ""
        }
    }

    fun onDetailClick(v: View){
        val intent = Intent(activity,AKGBOrderDetailActivity::class.java)
        intent.putExtra("rowBean",rowBean.get())
        // Request code 1 lets the order activity recognise results coming back from the detail
        // screen.
        activity.startActivityForResult(intent,1)
    }
}

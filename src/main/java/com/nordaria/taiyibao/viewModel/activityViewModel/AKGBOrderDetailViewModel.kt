/*
 * Binds one exam-centre order to the detail screen and drives its payment. onCreate copies the
 * order's fields into the views, sets the status text and pay button through showStatus, and
 * listens on RxBus until onDestroy. A pay action dismisses the dialog and sends the typed code
 * with the order id. On success it marks the order paid locally and sets RESULT_OK; on failure it
 * reopens the dialog.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.event.RxBus
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.databinding.ActivityAkgborderDetailBinding
import com.nordaria.taiyibao.model.AKGBOrderInfo
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.view.activity.AKGBOrderDetailActivity
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 订单详情 of an exam-centre order (the "rowBean" extra). An unpaid order is paid with the SMS code
 * typed in the pay dialog (its 确认支付 / 取消 arrive as RxBus actions "payAKGBOder" / "cancelPay"); a
 * user without a mobile is asked to bind one first.
 */
class AKGBOrderDetailViewModel(private val activity: AKGBOrderDetailActivity, private val binding: ActivityAkgborderDetailBinding) : ActivityViewModel() {
    private lateinit var order: AKGBOrderInfo.RowsBean
    private var actions: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws when the extra is missing or of another type, so the screen cannot open
        // without rowBean.
        order = activity.intent.getSerializableExtra("rowBean") as AKGBOrderInfo.RowsBean
        binding.tvOrderTitle.text = order.orderTitle?.toString()
        // String templates print "null" for a missing field rather than leaving it blank.
        binding.tvOrderCode.text = "订单号：${order.orderCode}"
        binding.tvOrderPrice.text = "金额：${order.orderPrice}元"
        binding.tvOrderTime.text = "下单时间：${order.orderTime}"
        binding.tvConsignee.text = "体检人：${order.orderConsigneeName}  ${order.orderConsigneeMobile}"
        // The address parts are joined with no separator between them.
        binding.tvConsigneeAddress.text = "地址：${order.orderConsigneeProvince}${order.orderConsigneeCity}${order.orderConsigneeDistrict}${order.orderConsigneeAddress}"
        showStatus()
        binding.tvPay.setOnClickListener {
            val mobile = App.getmUserInfo()?.mobile
            if (mobile.isNullOrEmpty()) activity.showBindPhoneDialog() else activity.showPayDialog()
        }
        // Hears every ActionBean on the bus, not only this screen's, and ignores other action
        // names. The Disposable is kept so onDestroy can end the subscription; otherwise a later
        // pay action would still reach this finished screen.
        actions = RxBus.getInstance().toObservable(ActionBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    when (action.action) {
                        "cancelPay" -> activity.dismissPayDialog()
                        "payAKGBOder" -> payOrder()
                    }
                }
    }

    override fun onDestroy() {
        actions?.dispose()
    }

    private fun showStatus() {
        // Only codes 0, 1 and 2 have a label; any other code shows blank text and hides the pay
        // button.
        binding.tvOrderStatus.text = when (order.orderPayStatus) {
            0 -> "未支付"
            1 -> "已支付"
            2 -> "已退款"
            else -> ""
        }
        binding.tvPay.visibility = if (order.orderPayStatus == 0) View.VISIBLE else View.GONE
    }

    private fun payOrder() {
        activity.dismissPayDialog()
        // The pay dialog's binding is read after the dialog is dismissed, and !! throws if the pay
        // view model is gone.
        val code = activity.getPayViewModel()!!.binding.etCapture.text.toString()
        RequestHelper.getRxRequest(activity).payAKGBOrder(code, order.orderId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ErrorResponse>(activity) {
                    override fun onSuccess(response: ErrorResponse) {
                        ToastUtil.show(activity, response.errorMessage, Toast.LENGTH_SHORT)
                        // The order is marked paid locally without a reload, and RESULT_OK lets
                        // the opening screen know something changed.
                        order.orderPayStatus = 1
                        showStatus()
                        activity.setResult(Activity.RESULT_OK)
                    }

                    override fun onError(e: Throwable) {
                        // the code refused (its message shown): the dialog comes back for another
                        super.onError(e)
                        activity.showPayDialog()
                    }
                })
    }
}

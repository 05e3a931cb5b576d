/*
 * Backs a payment dialog that asks for an SMS code. One button sends the code to the signed-in
 * user's mobile, the confirm button checks that the field is filled and posts a pay event, and
 * cancel posts a cancel event. Sending shows a progress dialog that SendCodeSubscriber dismisses,
 * and a successful send starts a countdown that keeps the send button disabled. Results leave
 * through RxBus events rather than return values.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import com.nordaria.taiyibao.R
import app.event.RxBus
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.databinding.DialogAkgbPayBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.utils.ToastUtil
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DialogAKGBPayViewModel(val activity: AppCompatActivity, val binding: DialogAkgbPayBinding) : BaseObservable() {
    /**
     * Each showProgress call replaces this dialog; dismissProgress acts on the latest one and
     * throws if none was ever shown.
     */
    private lateinit var mProgressDialog: ProgressDialog
    /**
     * Holds the countdown subscription so the timer can stop itself once it reaches the end.
     */
    lateinit var subscribe: Subscription

    init {
        binding.root.requestFocus()
    }

    private fun requestCaptcha() {
        val content = activity.getString(R.string.progressing)
        showProgress(content)
        val requestService = RequestHelper.getRxRequest(activity)
        val userInfo = App.getmUserInfo()
        requestService.sendLoginMsg(userInfo.mobile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SendCodeSubscriber(activity))
    }

    fun onClick(v: View){
        when (v.id) {
            R.id.tv_cancel -> RxBus.getInstance().post(ActionBean("cancelPay", null))
            R.id.tv_confirm -> {
                val capture = binding.etCapture.text
                // Only emptiness is checked here; the code itself is not sent with the event.
                if (capture == null || capture.isEmpty()) {
                    ToastUtil.show(activity, "请输入验证码", Toast.LENGTH_SHORT)
                    return
                }
                RxBus.getInstance().post(ActionBean("payAKGBOder", null))
            }
            R.id.tv_get_capture ->{
                // The button is disabled while the countdown runs, so repeated taps do not send a
                // second code.
                if (!v.isEnabled) return
                requestCaptcha()
            }
        }
    }

    fun showProgress(content: String) {
        mProgressDialog = ProgressDialog(activity)
        mProgressDialog.setCancelable(true)
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.setMessage(content)
        mProgressDialog.show()
    }
    fun dismissProgress() {
        mProgressDialog.dismiss()
    }

    inner class SendCodeSubscriber(context: Context) : PKSubscriber<ErrorResponse>(context) {
        override fun onNext(errorResponse: ErrorResponse) {
            super.onNext(errorResponse)
            dismissProgress()
            ToastUtil.show(activity, activity.getString(R.string.send_msg_success), Toast.LENGTH_SHORT)
            startCountdown()
        }

        /**
         * A failed send only closes the progress dialog, leaving the button enabled for another
         * try.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            dismissProgress()
        }
    }

    // Counts down 60 seconds before the capture button can be used again
    fun startCountdown() {
        binding.tvGetCapture.isEnabled = false
        // The first tick is 0 right away and shows (60); tick 59 shows (1); tick 60 restores the
        // label, re-enables the button and ends the subscription.
        subscribe = Observable.interval(0L,1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Long> { timeL ->
                    if (timeL < 60L) {
                        binding.tvGetCapture.text = "(${60L - timeL})"
                    }else{
                        binding.tvGetCapture.text = "获取"
                        binding.tvGetCapture.isEnabled = true
                        subscribe.unsubscribe()
                    }
                })

    }

}

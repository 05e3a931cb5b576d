/*
 * Runs a booking flow that passes from the web page, through a JS bridge and the network, to an
 * RxBus subscription. The page calls JsBridge on a WebView background thread. The call moves to
 * the UI thread, creates the order, keeps it in createdOrder and opens the pay dialog. The pay
 * dialog's actions then come in through the RxBus subscription made in onCreate, and payOrder pays
 * the stored order with the code typed into the dialog. The subscription lives from onCreate until
 * onDestroy.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.event.RxBus
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAppointmentAkgbBinding
import com.nordaria.taiyibao.model.CreateAKGBOrderInfo
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.view.activity.AppointmentAKGBActivity
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The exam centre's booking page (the "Url" extra) in the screen's web view. Its JS dialogs are the
 * screen's; the page's `jsCallClient.aikang_submitOrder` creates the order and asks for the SMS code
 * in the pay dialog (确认支付 / 取消 arrive as RxBus actions "payAKGBOder" / "cancelPay"); a user
 * without a mobile is asked to bind one first.
 */
class AppointmentAkgbViewModel(private val activity: AppointmentAKGBActivity, private val binding: ActivityAppointmentAkgbBinding) : ActivityViewModel() {
    /**
     * One request service serves both the order creation and the payment.
     */
    private val requestService = RequestHelper.getRxRequest(activity)
    /**
     * Set by a successful creation and read by payOrder; it is kept after a failed payment, so a
     * retry pays the same order.
     */
    private var createdOrder: CreateAKGBOrderInfo? = null
    /**
     * Held so onDestroy can dispose it; otherwise RxBus events would go on reaching this finished
     * screen.
     */
    private var actions: Disposable? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // JavaScript is needed for the page and for the bridge; DOM storage is enabled for pages
        // that use web storage.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells WebView that the app shows the dialog, so the activity gets
            // result and must confirm or cancel it to unblock the page's script.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                activity.showAlert(message, result)
                return true
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                activity.showConfirm(message, result)
                return true
            }

            // Only message and result are passed on; defaultValue does not reach the activity's
            // prompt.
            override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
                activity.showPrompt(message, result)
                return true
            }
        }
        // Registered before loadUrl, because an added interface only becomes visible to pages
        // loaded after it; the page's script calls it by the name "jsCallClient".
        binding.webView.addJavascriptInterface(JsBridge(), "jsCallClient")
        // Only the two action names below are acted on; any other ActionBean on the bus is
        // ignored.
        actions = RxBus.getInstance().toObservable(ActionBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    when (action.action) {
                        "cancelPay" -> activity.dismissPayDialog()
                        "payAKGBOder" -> payOrder()
                    }
                }
        binding.webView.loadUrl(activity.intent.getStringExtra("Url") ?: "")
    }

    override fun onDestroy() {
        actions?.dispose()
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun aikang_submitOrder(orderJson: String) {
            // Moves to the UI thread because the dialogs and the activity must not be touched from
            // the bridge thread.
            activity.runOnUiThread {
                // A missing user or an empty mobile number stops the flow before any request, and
                // the bind dialog is shown instead.
                if (App.getmUserInfo()?.mobile.isNullOrEmpty()) {
                    activity.showBindPhoneDialog()
                    return@runOnUiThread
                }
                activity.showProgressDialog(activity.getString(R.string.progressing))
                // The page's JSON goes unchanged as the request body.
                requestService.createAKGBOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderJson))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : PKSubscriber<CreateAKGBOrderInfo>(activity) {
                            override fun onSuccess(order: CreateAKGBOrderInfo) {
                                activity.dismissProgressDialog()
                                // Stored before the pay dialog opens, so payOrder has the order id
                                // when the user confirms.
                                createdOrder = order
                                activity.showPayDialog()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                activity.dismissProgressDialog()
                            }
                        })
            }
        }
    }

    private fun payOrder() {
        // Closed before the request; onError opens it again for another code.
        activity.dismissPayDialog()
        // The code is read from the pay dialog's etCapture at the moment of the tap.
        val code = activity.payViewModel!!.binding.etCapture.text.toString()
        requestService.payAKGBOrder(code, createdOrder!!.orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ErrorResponse>(activity) {
                    override fun onSuccess(response: ErrorResponse) {
                        // On success the server's message is shown and the booking screen closes.
                        ToastUtil.show(activity, response.errorMessage, Toast.LENGTH_SHORT)
                        activity.finish()
                    }

                    override fun onError(e: Throwable) {
                        // the code refused (its message shown): the dialog comes back for another
                        super.onError(e)
                        activity.showPayDialog()
                    }
                })
    }
}

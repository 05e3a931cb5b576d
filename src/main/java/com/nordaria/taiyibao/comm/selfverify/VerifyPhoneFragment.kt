/*
 * Runs a phone-number verification screen: the user enters a mobile number and passes a word
 * captcha, which starts a countdown that locks the send button, then submits the number and code
 * for authentication. A text watcher keeps the send button and the clear icon in step with the
 * typed number, and the stored mobile is prefilled through that same watcher. The only shared
 * state is the countdown Disposable, which a new countdown, the end of a countdown and the
 * destruction of the view all release through unsubscribeCount. A separate link queries a
 * manual-audit result and passes either a result fragment or a fresh manual form to start.
 */
package com.nordaria.taiyibao.comm.selfverify

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.comm.AppConfig
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.FragmentVerifyPhoneBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.widget.captcha.WordCaptchaDialog
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class VerifyPhoneFragment : BaseKotlinBindingFragment<FragmentVerifyPhoneBinding>(FragmentVerifyPhoneBinding::inflate) {
    /**
     * Holds the running countdown subscription, or null when no countdown runs; it is set in
     * onSubscribe and cleared only by unsubscribeCount.
     */
    private var mTimerSubscribe: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops countdown ticks from reaching countDown after the binding's view is
        // gone.
        unsubscribeCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vBinding.verifyPhoneToolbar.setTitle("手机认证")
        vBinding.verifyPhoneToolbar.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        vBinding.verifyPhoneManualAudit.text=Html.fromHtml(getString(R.string.self_submit_html_string))
        vBinding.verifyPhoneTopTip.text=Html.fromHtml(getString(R.string.self_verify_top_tip))
        vBinding.verifyPhoneEt.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Send stays disabled until the text passes PatternUtil.isMobile, so a partial
                // number cannot trigger sendCode from the button.
                vBinding.verifyPhoneSendCode.isEnabled= PatternUtil.isMobile(s?.toString())
                // The clear icon appears only while the field holds text.
                vBinding.verifyPhoneDeleteIv.visibility=if (StringUtil.isNull(s?.toString())) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // This is set after the watcher is attached, so the prefilled number updates the send
        // button and clear icon at once; with no stored user info the call receives null.
        vBinding.verifyPhoneEt.setText(UserDataManager.get().userInfo?.mobile)
        vBinding.verifyPhoneSendCode.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendCode()
            }
        })
        vBinding.verifyPhoneManualAudit.setOnClickListener {
            checkAuditResult()
        }
        vBinding.verifyPhoneAuditNext.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                submit()
            }
        })
        vBinding.verifyPhoneDeleteIv.setOnClickListener {
            vBinding.verifyPhoneEt.setText("")
        }
    }

    private fun checkAuditResult() {
        showLoading("加载中")
        // The audit type comes from the view model's fromSource through
        // IVerifySelfType.toFaceType; the loading indicator is dismissed in both the error and the
        // result callback.
        RequestHelper.getRxRequest()
                .getManualAuditResult(IVerifySelfType.toFaceType(VerifyViewModel.get(activity).fromSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKDataSubscriber<ManualAuditBean>(activity) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoading()
                    }

                    override fun onNexted(t: ManualAuditBean?) {
                        super.onNexted(t)
                        dismissLoading()
                        // A previous submission exists: show its result, otherwise open the manual form
                        if (t != null && !t.isFirstSubmit) {
                            start(VerifyManualResultFragment.getInstance(t))
                        } else {
                            // A null result also lands here, opening the manual form with no prior
                            // data.
                            start(VerifyManualFragment.getInstance(null))
                        }
                    }
                })
    }

    private fun sendCode() {
        // These are the same checks as in submit, with their own messages; the captcha dialog
        // opens only for a non-empty number that passes isMobile.
        var mobile = vBinding.verifyPhoneEt.text.toString().trim()
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号")
            return
        }
        if (!PatternUtil.isMobile(mobile)) {
            ToastUtil.show("请输入正确的手机号")
            return
        }
        WordCaptchaDialog.check(activity, "pkec", mobile){ captcha ->
            ToastUtil.show("发送短信成功")
            // Any countdown still running is dropped first, so two timers never write the button
            // at once.
            unsubscribeCount()
            // interval emits 0, 1, 2 and so on, one second apart, and take(61) keeps 0 to 60. The
            // label therefore shows 60s at the first tick and counts down to 0 at the sixty-first,
            // where countDown(0) restores the send button; onComplete then releases the
            // subscription.
            Observable.interval(1, TimeUnit.SECONDS)
                    .take(61)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Long>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            // The Disposable is stored so unsubscribeCount can cancel this timer
                            // from any path.
                            mTimerSubscribe = d
                        }

                        override fun onNexted(t: Long?) {
                            super.onNexted(t)
                            if (t != null && t <= 60) countDown((60 - t).toInt())
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            unsubscribeCount()
                            // On a timer failure the button is reset straight away instead of
                            // staying locked partway through the count.
                            countDown(0)
                        }

                        override fun onComplete() {
                            super.onComplete()
                            unsubscribeCount()
                        }
                    })
        }
    }

    /**
     * Zero restores the idle label and enables sending; any other value shows the remaining
     * seconds and disables the button, so 45 gives 倒计时(45s).
     */
    fun countDown(timer: Int) {
        if (timer == 0) {
            vBinding.verifyPhoneSendCode.text = "发送验证码"
            vBinding.verifyPhoneSendCode.isEnabled = true
        } else {
            vBinding.verifyPhoneSendCode.text = "倒计时(${timer}s)"
            vBinding.verifyPhoneSendCode.isEnabled = false
        }
    }

    private fun submit() {
        var mobile = vBinding.verifyPhoneEt.text.toString().trim()
        if (mobile.isEmpty()) {
            ToastUtil.show("请填写手机号码")
            return
        }
        if (!PatternUtil.isMobile(mobile)) {
            ToastUtil.show("请填写正确的手机号码")
            return
        }
        // The code is only checked for being non-empty here; whether it is correct is decided by
        // the authByPhone response.
        var captcha = vBinding.verifyPhoneCodeEt.text.toString().trim()
        if (captcha.isEmpty()) {
            ToastUtil.show("请填写验证码")
            return
        }
        showLoading("加载中")
        // The request carries the number, the code, the device id from AppConfig and the view
        // model's fromSource as type.
        var submit = NetParams()
                .set("mobile", mobile)
                .set("captcha", captcha)
                .set("equipment", AppConfig.getDeviceUniqueId())
                .set("type", VerifyViewModel.get(activity).fromSource)

        var request = RequestHelper.getRxRequest().authByPhone(submit.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        request.subscribe(object : PKSubscriber<ErrorResponse>(context) {
            override fun onSuccess(t: ErrorResponse?) {
                super.onSuccess(t)
                dismissLoading()
                activity?.apply {
                    // The view model's success callback runs before the activity finishes, and
                    // only while the fragment still has an activity.
                    VerifyViewModel.get(this).onSuccessCallback(this)
                    finish()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissLoading()
            }

            override fun onApiError(apiException: ApiException?): Boolean {
                // Error code -1 shows a dialog with the server message, and any other code shows
                // that message as a toast; every case returns true.
                if (apiException?.errorCode == -1) {
                    DialogUtil.showSingleCustomDialog(activity, "认证不通过", apiException.errorMessage, "我知道了", null)
                } else {
                    ToastUtil.show(apiException?.errorMessage)
                }
                return true
            }
        })
    }

    fun unsubscribeCount() {
        // This can be called when no countdown runs, since the null check skips dispose; clearing
        // the field keeps a later call from disposing the same subscription again.
        mTimerSubscribe?.dispose()
        mTimerSubscribe = null
    }

}

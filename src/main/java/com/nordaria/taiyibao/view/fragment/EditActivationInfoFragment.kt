/*
 * Collects a person's name and ID number, plus a mobile number and SMS captcha when the login type
 * is 1, validates them and posts them to `activeFamilyFirst`. A successful reply is stored in
 * `FamilyInfoDatas`, and either a password-change screen or a signature screen is then started for
 * result. When a result bundle comes back with `signatureSuccess` true, the fragment adds the ID,
 * mobile and `invokeNum` to it, hands it up with result code 1 and pops itself. Sending an SMS
 * starts a 60-second button countdown held in `subscription`, which `onDestroyView` cancels.
 */
package com.nordaria.taiyibao.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.databinding.FragmentEditActivationInfoBinding
import com.nordaria.taiyibao.model.ActiveFamilyFirstInfo
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.UserIdCardInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.RequestService
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.util.FamilyInfoDatas
import com.nordaria.utils.PatternUtil
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.utils.ToastUtil
import me.yokeyword.fragmentation.ISupportFragment
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class EditActivationInfoFragment : BaseKotlinFragment() {

    companion object {
        /**
         * The bundle becomes the fragment's arguments. `fillIdentityInfo` reads an optional
         * "IdentityCheckInfo" entry from it, and a null bundle means the fields are not prefilled.
         */
        fun newInstance(bundle: Bundle?): EditActivationInfoFragment {
            val fragment = EditActivationInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in `onCreateView`; by the language's `lateinit` rule, reading it earlier throws.
     */
    lateinit var requestService: RequestService
    /**
     * Holds only the countdown timer; the activation, SMS and voice requests are not stored here,
     * so `onDestroyView` does not cancel them.
     */
    var subscription: Subscription? = null
    lateinit var binding: FragmentEditActivationInfoBinding
    /**
     * Forwarded as "invokeNum" in the result bundle, and reset to 0 just before the signature
     * screen is opened.
     */
    private var invokeNum = 0
    /**
     * Filled from the stored "corpName" value; the layout can reach it because `binding.fragment`
     * is set to this fragment.
     */
    val corpName = ObservableField<String>(); //获取公司名称
    /**
     * Read once when the fragment is constructed. Type 1 requires a mobile and captcha; type 2
     * uses the stored mobile and hides the captcha controls.
     */
    private val loginType: Int = App.getLoginType()

    @SuppressLint("SetTextI18n")
    fun onViewClick(view: View) {
        // Chooses the action by the clicked view's id; clicks on other ids do nothing.
        when (view.id) {
            R.id.bt_next -> {
                // Insertion order is kept, so the request carries personName, idCard, mobile and
                // captcha in that order.
                val params: MutableMap<String, Any> = LinkedHashMap()
                val userName = binding.etUserName.text.toString().trim()
                if (userName.isEmpty()) {
                    ToastUtil.show(context, "请填写姓名", Toast.LENGTH_SHORT)
                    return
                }
                val certId = binding.etCertId.text.toString().trim()
                if (certId.isEmpty()) {
                    ToastUtil.show(context, "请填写证件", Toast.LENGTH_SHORT)
                    return
                }

                // The format check runs after the empty check, so an empty field gets the "fill
                // in" message rather than the "incorrect" one.
                if (!PatternUtil.isIdCard(binding.etCertId.text.toString().trim())) {
                    ToastUtil.show(context, "请输入正确的证件", Toast.LENGTH_SHORT)
                    return
                }
                // Only type 1 validates mobile and captcha; other types still send whatever those
                // two fields hold.
                if (loginType == 1) {
                    val mobile = binding.etMobile.text.toString().trim()
                    if (mobile.isEmpty()) {
                        ToastUtil.show(context, "请填写手机号", Toast.LENGTH_SHORT)
                        return
                    }
                    if (!PatternUtil.isTel(binding.etMobile.text.toString().trim())) {
                        ToastUtil.show(context, "请输入正确的手机号", Toast.LENGTH_SHORT)
                        return
                    }
                    val capture = binding.etCapture.text.toString().trim()
                    if (capture.isEmpty()) {
                        ToastUtil.show(context, "请填写验证码", Toast.LENGTH_SHORT)
                        return
                    }
                }
                params["personName"] = binding.etUserName.text.toString().trim()
                params["idCard"] = binding.etCertId.text.toString().trim()
                params["mobile"] = binding.etMobile.text.toString().trim()
                params["captcha"] = binding.etCapture.text.toString().trim()
                // The progress indicator is dismissed by `ActiveSubscriber` on next, error or
                // completion.
                showProgress(R.string.progressing)
                requestService.activeFamilyFirst(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ActiveSubscriber(context!!))
            }
            // An empty mobile only shows a toast, but the voice-code link below is still built and
            // shown.
            R.id.bt_send_msg -> {
                val mobile = binding.etMobile.text.toString().trim()
                if (mobile.isEmpty()) {
                    showToast(getString(R.string.please_input_mobile))
                } else {
                    showProgress(R.string.progressing)
                    requestService.sendMsg(mobile)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SendMsgSubscriber(context))
                }
                //设置语音验证
                val content = "收不到短信,试试语音验证码"
                // '语' is at index 8, so the first 8 characters are drawn at size 30 and the last 5
                // are drawn at size 40, coloured and clickable.
                val indexOfVoice = content.indexOf('语')
                val builder = SpannableString(content)
                builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimaryDark)), indexOfVoice, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(30), 0, indexOfVoice, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(40), indexOfVoice, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Uses the `mobile` value read when the tip was built, not the field's
                        // current text, so editing the number afterwards does not change the
                        // target.
                        requestService.voiceVerification(mobile)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Subscriber<ErrorResponse>() {
                                    override fun onCompleted() {
                                    }

                                    override fun onError(e: Throwable) {
                                        // A server error shows its own message; any other error the general send-failure message.
                                        Toast.makeText(context, if (e is ApiException) e.errorMessage else getString(R.string.send_msg_fail), Toast.LENGTH_SHORT).show()
                                    }

                                    override fun onNext(errorResponse: ErrorResponse) {
                                        // A server reply of "请求成功" shows a fixed "call coming
                                        // soon" notice; any other reply shows its own message.
                                        Toast.makeText(context, if (errorResponse.errorMessage == "请求成功") "语音验证码，将发送至您的手机，稍后注意接听！" else errorResponse.errorMessage, Toast.LENGTH_SHORT).show()
                                    }
                                })
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        //没有下划线
                        ds.isUnderlineText = false
                    }

                }, indexOfVoice, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without `LinkMovementMethod` the `ClickableSpan` would receive no taps.
                binding.tvVoiceTip.movementMethod = LinkMovementMethod.getInstance()
                binding.tvVoiceTip.text = builder
                binding.tvVoiceTip.visibility = View.VISIBLE
            }
        }
    }

    fun setInvokeNum(invokeNum: Int) {
        this.invokeNum = invokeNum
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_activation_info, container, false)
        // The toolbar layout is nullable here, so the title and back navigation are set only when
        // it exists.
        binding.toolbarLayout?.setTitle("身份校验")
        binding.toolbarLayout?.toolbar?.setNavigationOnClickListener {
            pop()
        }
        // This lets the layout reach `onViewClick` and `corpName`.
        binding.fragment = this
        corpName.set(SpUtil.getParam(context, "corpName", "") as String)
        requestService = RequestHelper.getRxRequest(context)
        // For type 2 the stored mobile is shown read-only, and the send button and captcha row are
        // hidden, so no SMS can be requested.
        if (loginType == 2) {
            val userMobile = SpUtil.getParam(context, "userMobile", "") as String
            binding.etMobile.setText(userMobile)
            binding.etMobile.isFocusable = false
            binding.btSendMsg.visibility = View.GONE
            binding.llCaptcha.visibility = View.GONE
        }
        // Runs after the views are bound, so prefilled values land in the inflated fields.
        fillIdentityInfo()
        return binding.root
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        subscription = null
        super.onDestroyView()
    }

    /**
     * The request code is not checked, so a result from either child screen is treated the same
     * way. A null bundle or `signatureSuccess` false leaves this screen open.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (data != null) {
            val signatureSuccess = data.getBoolean("signatureSuccess")
            val idCard = binding.etCertId.text.toString().trim()
            data.putString("idCard", idCard)
            data.putInt("invokeNum", invokeNum)
            // Both branches read the same field.
            val mobile: String = if (App.getLoginType() == 2) {
                binding.etMobile.text.toString().trim()
            } else {
                binding.etMobile.text.toString().trim()
            }
            data.putString("mobile", mobile)
            if (signatureSuccess) {
                setFragmentResult(1, data)
                pop()
            }
        }
    }

    /**
     * 填充已经核验过的身份证信息
     */
    private fun fillIdentityInfo() {
        // Returns early when there are no arguments or no "IdentityCheckInfo" entry.
        val identityCheckInfo = arguments?.getSerializable("IdentityCheckInfo") as UserIdCardInfo?
                ?: return
        // An empty name or ID number leaves the matching field as it was, so any earlier input is
        // kept.
        if (identityCheckInfo.idCardName.isNotEmpty()) {
            binding.etUserName.setText(identityCheckInfo.idCardName)
        }
        if (identityCheckInfo.identityNumber.isNotEmpty()) {
            binding.etCertId.setText(identityCheckInfo.identityNumber)
        }
    }

    /**
     * Reports the activation result for the "next" button and keeps the progress indicator in step
     * with it.
     */
    inner class ActiveSubscriber(context: Context) : PKSubscriber(context) {
        override fun onNext(o: Any?) {
            super.onNext(o)
            // The cast fails with an exception if the reply is a different type.
            onActiveSuccess(o as ActiveFamilyFirstInfo?)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dismissProgress()
        }

        override fun onCompleted() {
            super.onCompleted()
            dismissProgress()
        }

        /**
         * The info is stored even when it is null, which replaces any earlier value; navigation
         * happens only for a non-null reply.
         */
        fun onActiveSuccess(familyFirstInfo: ActiveFamilyFirstInfo?) {
            dismissProgress()
            FamilyInfoDatas.getInstance().put("info", familyFirstInfo)
            if (familyFirstInfo != null) {
                val isUpdatePassword = SpUtil.getParam(this@EditActivationInfoFragment.context, "isUpdatePassword", 0)
                // A stored `isUpdatePassword` of 1 sends the user to change the initial password.
                // Any other value resets `invokeNum` and opens the signature screen. Both screens
                // use request code 2.
                val activeFragment: ISupportFragment = if (isUpdatePassword == 1) {
                    ChangeInitialPasswordFragment.newInstance(null)
                } else {
                    setInvokeNum(0)
                    SignatureFragment.newInstance(null)
                }
                startForResult(activeFragment, 2)
            }
        }
    }


    /**
     * There is no `onCompleted` override, so the progress indicator is dismissed only in
     * `onSendMsgSuccess` or `onError`.
     */
    inner class SendMsgSubscriber(context: Context?) : PKSubscriber(context) {
        override fun onNext(o: Any?) {
            super.onNext(o)
            onSendMsgSuccess(o as ErrorResponse?)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dismissProgress()
        }

        fun onSendMsgSuccess(response: ErrorResponse?) {
            dismissProgress()
            showToast(getString(R.string.send_msg_success))
            // `interval` emits 0 at once, then one value per second. Ticks 0 to 59 show "(60)"
            // down to "(1)" and make the button unclickable. Tick 60 restores "获取", makes it
            // clickable again and unsubscribes.
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Action1<Long> {
                        override fun call(aLong: Long) {
                            if (aLong < 60) {
                                binding.btSendMsg.text = "(" + (60 - aLong) + ")"
                                binding.btSendMsg.isClickable = false
                            } else {
                                binding.btSendMsg.text = "获取"
                                binding.btSendMsg.isClickable = true
                                // Ends the timer that was just stored in `subscription`, so the
                                // countdown stops after restoring the button.
                                subscription?.unsubscribe()
                            }
                        }
                    })
        }
    }
}

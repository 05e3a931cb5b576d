/*
 * Collects and checks a user's identity details, phone number and SMS or voice code, then submits
 * them to activate a family account and opens the signature screen. onCreateView inflates the
 * binding and calls initView, which prefills fields from stored preferences and from an optional
 * UserIdCardInfo argument, then lets ActivationInfoHelper add fields driven by the activation
 * config. onClick sends taps to sendMsg, sendVoiceCode, the two date pickers or next. next
 * validates the form in a fixed order, posts the NetParams and, on success, calls startNext. The
 * countdown disposable in subscribe is shared by the SMS callback, unsubscribeCaptcha and
 * onDestroyView.
 */
package com.nordaria.taiyibao.login.activate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.nordaria.pickerview.view.TimePickerView
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.databinding.FragmentEditActivationInfoBinding
import com.nordaria.taiyibao.model.ActiveFamilyFirstInfo
import com.nordaria.taiyibao.util.FamilyInfoDatas
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.widget.TimePickerHelper
import com.nordaria.utils.DateUtils
import com.nordaria.utils.IDCardUtil
import com.nordaria.utils.KeybordUtil
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class EditActivationInfoFragment : BaseKotlinFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Set only by initIDCard, when the arguments carry an "IdentityCheckInfo" entry; it stays null
     * otherwise.
     */
    private var mIdCardBean: UserIdCardInfo? = null
    /**
     * Holds the resend-countdown subscription, so it can be disposed when the countdown ends,
     * fails or the view is destroyed.
     */
    private var subscribe: Disposable? = null
    private lateinit var binding: FragmentEditActivationInfoBinding
    /**
     * Both pickers are built on first tap in onClick and then reused, so each keeps its last state
     * between opens.
     */
    private var mEndPicker: TimePickerView? = null
    private var mStartPicker: TimePickerView? = null
    /**
     * A Lazy, so the helper is created on first .value access. next() reaches it through checkData
     * even when initDynamicView skipped it because activeConfig was null.
     */
    private val mDynamicView = lazy {
        ActivationInfoHelper()
    }
    /**
     * True means the user must type a mobile number and pass the phone and captcha checks in
     * next(). It is false only for login type 2 with a stored, non-empty userMobile.
     */
    private var isHasPhoneNum = true

    /**
     * Shows a toast and returns false for an empty number or one PatternUtil rejects. Both
     * sendMsg, sendVoiceCode and next rely on this toast instead of showing their own.
     */
    private fun checkMobile(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请填写手机号")
            return false
        }
        if (!PatternUtil.isMobile(phone)) {
            ToastUtil.show("请输入正确的手机号")
            return false
        }
        return true
    }

    private fun initDynamicView() {
        // With no activeConfig, the date rows keep their layout visibility and no dynamic fields
        // are added.
        val mActiveConfig = ActivationViewModel.get(activity).activeConfig
        mActiveConfig?.let {
            // This flag decides the visibility of both date rows, and next() uses that visibility
            // to decide whether the dates are checked and sent.
            val cellIdData = it.needShowIdDate()
            if (cellIdData) {
                binding.activeIdcardStarLl.visibility = View.VISIBLE
                binding.activeIdcardEndLl.visibility = View.VISIBLE
            } else {
                binding.activeIdcardStarLl.visibility = View.GONE
                binding.activeIdcardEndLl.visibility = View.GONE
            }
            mDynamicView.value.initDynamicView(_mActivity, binding, it)
        }
    }

    private fun initIDCard() {
        val arguments = arguments
        if (arguments != null) {
            val serializable = arguments.getSerializable("IdentityCheckInfo")
            if (serializable != null) {
                // The cast throws if the "IdentityCheckInfo" entry is some other Serializable
                // type.
                mIdCardBean = serializable as UserIdCardInfo
                val idCardName = mIdCardBean!!.idCardName
                if (!idCardName.isNullOrEmpty()) {
                    binding.etUserName.setText(mIdCardBean!!.idCardName)
                }
                val identityNumber = mIdCardBean!!.identityNumber
                if (!identityNumber.isNullOrEmpty()) {
                    binding.etCertId.setText(mIdCardBean!!.identityNumber)
                    // A prefilled ID number is locked, but a prefilled name stays editable.
                    binding.etCertId.isEnabled = false
                }
                // The argument carries dates as yyyyMMdd; they are shown as yyyy-MM-dd, the same
                // form the pickers write and next() sends.
                binding.tvIdcardStar.text = DateUtils.dateStrFormatChange(mIdCardBean!!.idCardStartDate, "yyyyMMdd", "yyyy-MM-dd")
                val idCardEndDate = mIdCardBean!!.idCardEndDate
                // An end date containing the long-term marker ticks the checkbox and shows
                // ID_END_DATE. The checked listener is not attached until initView does it after
                // this call, so the field is set here directly.
                if (!idCardEndDate.isNullOrEmpty() && idCardEndDate.contains("长期")) {
                    binding.activeValidDateCb.isChecked = true
                    binding.tvIdcardEnd.text = ID_END_DATE
                    binding.tvIdcardEnd.isEnabled = false
                } else {
                    binding.tvIdcardEnd.text = DateUtils.dateStrFormatChange(mIdCardBean!!.idCardEndDate, "yyyyMMdd", "yyyy-MM-dd")
                }
                binding.editActiveHujiTv.setText(mIdCardBean!!.houseRegister)
                // Copies the two image URLs into the shared ActivationViewModel for later steps.
                ActivationViewModel.get(activity).idCardNationalUrl = mIdCardBean!!.frontUrl
                ActivationViewModel.get(activity).idCardFaceUrl = mIdCardBean!!.backUrl
            }
        }
    }

    private fun initView() {
        // A stored company name is shown and locked; an empty one leaves the field editable.
        var corpName: String = SpUtil.getParam(context, "corpName", "") as String
        if (corpName.isNotEmpty()) {
            binding.activeCropEt.setText(corpName)
            binding.activeCropEt.isEnabled = false
        }
        var phoneNum = SpUtil.getParam(context, "userMobile", "") as String
        // In this case the number comes from login and needs no code, so the send button and
        // captcha row are hidden.
        if (2 == App.getLoginType() && phoneNum.isNotEmpty()) {
            binding.etMobile.setText(phoneNum)
            binding.etMobile.isEnabled = false
            binding.btSendMsg.visibility = View.GONE
            binding.llCaptcha.visibility = View.GONE
            isHasPhoneNum = false
        } else {
            isHasPhoneNum = true
        }
        // Must run before the listener is attached on the next lines, so that initIDCard ticking
        // the checkbox does not fire onCheckedChanged.
        initIDCard()
        initDynamicView()
        binding.activeValidDateCb.setOnCheckedChangeListener(this)
    }

    private fun next() {
        // Each check stops at its first failure with a toast. Order: name, ID number and format,
        // visible start and end dates, dynamic fields, then phone and captcha.
        if (TextUtils.isEmpty(binding.etUserName.text.toString().trim())) {
            ToastUtil.show("请填写姓名")
            return
        }
        if (TextUtils.isEmpty(binding.etCertId.text.toString().trim())) {
            ToastUtil.show("请填写证件号码")
            return
        }
        if (!IDCardUtil.isIdCardSimple(binding.etCertId.text.toString().trim())) {
            ToastUtil.show("请输入正确的证件号码")
            return
        }
        if (binding.activeIdcardStarLl.visibility == View.VISIBLE && TextUtils.isEmpty(binding.tvIdcardStar.text.toString().trim())) {
            ToastUtil.show("请输入有效期起")
            return
        }
        if (binding.activeIdcardEndLl.visibility == View.VISIBLE && TextUtils.isEmpty(binding.tvIdcardEnd.text.toString().trim())) {
            ToastUtil.show("请输入有效期止")
            return
        }
        if (!mDynamicView.value.checkData()) {
            return
        }
        if (isHasPhoneNum) {
            if (!(checkMobile(binding.etMobile.text.toString().trim())))  {
                return
            }
            if (binding.llCaptcha.visibility == View.VISIBLE && TextUtils.isEmpty(binding.etCapture.text.toString().trim())) {
                ToastUtil.show("请填写验证码")
                return
            }
        }
        // mobile is always sent: either typed and checked, or prefilled from login.
        val activeFamilyFirstB = NetParams()
                .setNotNull("personName", binding.etUserName.text.toString().trim())
                .setNotNull("idCard", binding.etCertId.text.toString().trim())
                .setNotNull("mobile", binding.etMobile.text.toString().trim())
                .setNotNull("personCertType", "0")
        if (binding.activeIdcardStarLl.visibility == View.VISIBLE) {
            activeFamilyFirstB.setNotNull("idCardValidStartDate", binding.tvIdcardStar.text.toString().trim())
        }
        if (binding.activeIdcardEndLl.visibility == View.VISIBLE) {
            val tvIdcardEnd = binding.tvIdcardEnd.text.toString().trim()
            // The long-term marker is replaced by a fixed far-future date. For example, a ticked
            // checkbox sends idCardValidEndDate=2999-12-31, while "2030-05-01" is sent unchanged.
            activeFamilyFirstB.setNotNull("idCardValidEndDate", if (ID_END_DATE == tvIdcardEnd) "2999-12-31" else tvIdcardEnd)
        }
        if (binding.llCaptcha.visibility == View.VISIBLE) {
            activeFamilyFirstB.setNotNull("captcha", binding.etCapture.text.toString().trim())
        }
        // The helper adds its own config-driven fields after the fixed ones.
        mDynamicView.value.fillRequestParams(activeFamilyFirstB)
        showProgressDialog(R.string.vertifying)
        RequestHelper.getRxRequest().activeFamilyFirst(activeFamilyFirstB.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ActiveFamilyFirstInfo>(context) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgressDialog()
                    }

                    // The progress dialog is closed on both paths. Only success stores the result
                    // and moves on.
                    public override fun onSuccess(info: ActiveFamilyFirstInfo?) {
                        super.onSuccess(info)
                        dismissProgressDialog()
                        // the family to authorise, as the family authorisation screen reads it
                        FamilyInfoDatas.getInstance().put("info", info)
                        startNext()
                    }
                })
    }

    private fun sendMsg() {
        val mobile = binding.etMobile.text.toString().trim()
        if (!(checkMobile(mobile)))  {
            return
        }
        showProgressDialog(R.string.vertifying)
        RequestHelper.getRxRequest().sendMsg(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnSendMsg(context))
        // The voice-code link is shown as soon as the request is made, whatever its result.
        binding.tvVoiceVerification.visibility = View.VISIBLE
    }

    /**
     * Inner class, so it can reach the fragment's binding, the progress dialog and the subscribe
     * field.
     */
    private inner class OnSendMsg(context: Context?) : PKSubscriber<ErrorResponse>(context) {
        override fun onError(e: Throwable) {
            super.onError(e)
            dismissProgressDialog()
        }

        public override fun onSuccess(response: ErrorResponse?) {
            super.onSuccess(response)
            dismissProgressDialog()
            ToastUtil.show(getString(R.string.code_send_success))
            // 60-second countdown before the code can be requested again
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ aLong ->
                        if (aLong < 60) {
                            // interval starts at 0 immediately, so the label runs from "(60)" down
                            // to "(1)". At tick 60 the button is restored and the countdown is
                            // disposed.
                            binding.btSendMsg.text = "(" + (60 - aLong) + ")"
                            binding.btSendMsg.isClickable = false
                        } else {
                            binding.btSendMsg.text = "获取验证码"
                            binding.btSendMsg.isClickable = true
                            unsubscribeCaptcha()
                        }
                    }
                    ) { throwable ->
                        binding.btSendMsg.text = "获取验证码"
                        binding.btSendMsg.isClickable = true
                        unsubscribeCaptcha()
                        throwable.printStackTrace()
                    }
        }
    }

    private fun sendVoiceCode() {
        val mobile = binding.etMobile.text.toString().trim()
        if (!checkMobile(mobile)) {
            return
        }
        showProgressDialog(R.string.vertifying)
        RequestHelper.getRxRequest().voiceVerification(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : PKSubscriber<ErrorResponse>(context) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgressDialog()
                    }

                    // Closes the dialog in onNext rather than onSuccess, unlike the other two
                    // requests here.
                    override fun onNext(response: ErrorResponse) {
                        super.onNext(response)
                        dismissProgressDialog()
                        ToastUtil.show("语音验证码将发送至您的手机，稍后注意接听！")
                    }
                })
    }

    private fun startNext() {
        // Saves the values that were submitted to the shared ViewModel for the following screens,
        // then opens SignatureFragment with request code 2.
        ActivationViewModel.get(activity).mobile = binding.etMobile.text.toString().trim()
        ActivationViewModel.get(activity).idCard = binding.etCertId.text.toString().trim()
        startForResult(SignatureFragment.getInstance(null), 2)
    }

    /**
     * Safe to call repeatedly; it clears the field so a finished countdown is not disposed twice.
     */
    private fun unsubscribeCaptcha() {
        if (subscribe != null) {
            subscribe!!.dispose()
            subscribe = null
        }
    }

    @SuppressLint("SetTextI18n")
    fun onClick(view: View) {
        // Unlisted view ids are ignored.
        when (view.id) {
            R.id.bt_send_msg -> sendMsg()
            R.id.btn_next -> next()
            R.id.tv_idcard_star -> {
                // Closes the soft keyboard first so it does not cover the picker.
                KeybordUtil.closeKeybord(activity)
                if (null == mStartPicker) {
                    mStartPicker = TimePickerHelper.create(context) { date: Date, _: View ->
                        binding.tvIdcardStar.text = DateUtils.getStringByDate(date, "yyyy-MM-dd")
                    }
                }
                mStartPicker?.show()
            }
            R.id.tv_idcard_end -> {
                KeybordUtil.closeKeybord(activity)
                if (null == mEndPicker) {
                    mEndPicker = TimePickerHelper.create(context) { date: Date, _: View ->
                        binding.tvIdcardEnd.text = DateUtils.getStringByDate(date, "yyyy-MM-dd")
                    }
                }
                mEndPicker?.show()
            }
            R.id.tv_voice_verification -> sendVoiceCode()
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentEditActivationInfoBinding>(inflater, R.layout.fragment_edit_activation_info, container, false)
        binding.editActiveToolbar.title = "身份校验"
        // The toolbar's back arrow pops this fragment.
        binding.editActiveToolbar.toolbar.setNavigationOnClickListener { pop() }
        // Exposes this fragment to the layout binding as vm.
        binding.vm = this
        initView()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Stops the countdown before the view goes, so its ticks no longer write to the binding.
        unsubscribeCaptcha()
        super.onDestroyView()
    }

    /**
     * Ticking locks the end date to ID_END_DATE. Unticking clears it and re-enables it, so the
     * user must pick a new date before next() passes.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.tvIdcardEnd.text = ID_END_DATE
            binding.tvIdcardEnd.isEnabled = false
        } else {
            binding.tvIdcardEnd.text = ""
            binding.tvIdcardEnd.isEnabled = true
        }
    }

    companion object {
        const val ID_END_DATE = "长期有效"
        @JvmStatic
        fun getInstance(args: Bundle?): EditActivationInfoFragment {
            val fragment = EditActivationInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

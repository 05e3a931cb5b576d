/*
 * Drives the two-page password reset: one page checks name and ID number, the other mobile number
 * and SMS captcha. initView inflates both page bindings into the pager and tabs, and page changes
 * update selectPosition, which nextStepClick uses to pick which page's fields to validate and
 * send. Sending a captcha also looks the user up by phone, and that lookup is the only place
 * mPersonCertId is set for the mobile-page password check. A successful reset sets isSuccess, and
 * the captcha countdown subscription is disposed in onDestroy.
 */
package com.nordaria.taiyibao.login

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.databinding.ActivityResetPwdBinding
import com.nordaria.taiyibao.databinding.ItemResetPwdWithMobileBinding
import com.nordaria.taiyibao.databinding.ItemResetPwdWithUserBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.User
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.AesUtil
import com.nordaria.utils.IDCardUtil
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Description：重置密码处理逻辑
 */
class ResetPwdViewModel(
        override val context: ResetPwdActivity,
        override val binding: ActivityResetPwdBinding): PageController(context, binding){

  /**
   * Set true only by ResetPwdSuccessSubscriber after the reset request succeeds.
   */
  val isSuccess = ObservableField(false)
  /**
   * Both page bindings are assigned in initView, which must run before any click handler touches
   * them.
   */
  lateinit var userBinding: ItemResetPwdWithUserBinding
  lateinit var mobileBinding: ItemResetPwdWithMobileBinding
  /**
   * Pager index: 0 is the ID-number page, 1 the mobile page; nextStepClick branches on it.
   */
  var selectPosition = 0
  /**
   * Held so the countdown can dispose itself after reaching zero and be stopped in onDestroy.
   */
  private var interval: Disposable? = null
  /**
   * Filled only from the phone lookup in sendCaptcha and only when personCerttype is 0, otherwise
   * the earlier value stays.
   */
  private var mPersonCertId: String? = "";
  override fun requestNet() {
  }

  override fun initView(bundle: Bundle?) {
    mobileBinding = DataBindingUtil.inflate(context.layoutInflater, R.layout.item_reset_pwd_with_mobile, null, false)
    mobileBinding.btSendMsg.setOnClickListener { onSendMsgClick(it) }
    userBinding = DataBindingUtil.inflate(context.layoutInflater, R.layout.item_reset_pwd_with_user, null, false)
    // List order must match ResetPwdAdapter's titles: user/ID page first, mobile page second.
    val bindingList = listOf<ViewDataBinding>(userBinding,mobileBinding)
    binding.vpResetPwd.adapter = ResetPwdAdapter(bindingList)
    binding.vpResetPwd.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        selectPosition = position
      }
    })
    // Tab labels come from the adapter's getPageTitle.
    binding.tabResetPwd.setupWithViewPager(binding.vpResetPwd)
  }

  private fun onSendMsgClick(v: View){
    sendCaptcha()
  }

  /**
   * Passed as the callback to AesUtil.checkPassword; empties both new-password fields and focuses
   * the first.
   */
  private fun clearUserInputs(view: View?){
    this.userBinding.etNewPwd.setText("")
    this.userBinding.etNewPwdSecond.setText("")
    this.userBinding.etNewPwd.requestFocus()
  }
  private fun clearMobileInputs(view: View?){
    this.mobileBinding.etNewPwd.setText("")
    this.mobileBinding.etNewPwdSecond.setText("")
    this.mobileBinding.etNewPwd.requestFocus()
  }

  private fun  sendCaptcha(){
    val phone = mobileBinding.etMobile.text.toString()
    // The phone is validated before any request, so an invalid number sends nothing and shows no
    // progress dialog.
    if(!PatternUtil.isMobile(phone)){
      ToastUtil.show("请输入有效的手机号")
      return
    }
    context.showProgressDialog(context.getString(R.string.loading))
    // Two requests start independently: the SMS send goes to OnSendMsg, which dismisses the
    // dialog, while the user lookup below only records the certificate ID.
    RequestHelper.getRxRequest().sendMsg(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnSendMsg(context))
    val observe = RequestHelper.getRxRequest().getUserInfoByPhone(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    observe.subscribe(object : PKDataSubscriber<User.PersonBean>(this.context){
      override fun onNexted(t: User.PersonBean?) {
        super.onNexted(t)
        if (t!=null&&t.personCerttype==0){
          mPersonCertId = t.personCertid;
        }
      }
    })
  }

  fun completeClick(v: View) {
      context.finish()
  }

  /**
   * Handles the SMS-send result: on success starts the resend countdown, on error just closes the
   * progress dialog.
   */
  inner class OnSendMsg constructor(context: ResetPwdActivity): PKSubscriber<ErrorResponse>(context){

    override fun onSuccess(response: ErrorResponse?) {
      super.onSuccess(response)
      context.dismissProgressDialog()
      // Ticks arrive immediately and then every second: tick 0 shows 60, tick 60 shows 0, and tick
      // 61 restores the label, re-enables the button and disposes, so the button stays locked
      // about 61 seconds.
      interval = Observable.interval(0, 1, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({
                if(it > 60){
                  mobileBinding.btSendMsg.text = "获取验证码"
                  mobileBinding.btSendMsg.isClickable = true
                  interval?.dispose()
                }else{
                  // This local shadows the interval field; it is only the seconds remaining.
                  val interval = 60 - it
                  mobileBinding.btSendMsg.text = interval.toString()
                  mobileBinding.btSendMsg.isClickable = false
                }
              })
    }

    override fun onError(e: Throwable) {
      super.onError(e)
      context.dismissProgressDialog()
    }

  }

  /**
   * Validates the selected page's fields in order, stopping at the first failure with a toast,
   * then sends the collected params to resetPwd.
   */
  fun nextStepClick(v: View){
    val params = mutableMapOf<String,Any>()
    when(selectPosition){
      0 -> {
        // 身份证找回
        if(userBinding.etUserName.text.toString().trim().isEmpty()){
          context.showToast("请输入姓名")
          return
        }
        val idCode = userBinding.etIdCode.text.toString().trim()
        if(!IDCardUtil.isIdCardSimple(idCode)){
          context.showToast("请输入正确的身份证号")
          return
        }
        val password = userBinding.etNewPwd.text.toString().trim()
        if(!PatternUtil.isPassword(password)){
          context.showToast("请输入6位数字密码")
          return
        }
        val passwordSecond = userBinding.etNewPwdSecond.text.toString().trim()
        if(password != passwordSecond){
          context.showToast("两次密码不一致")
          return
        }
        // A false result from AesUtil.checkPassword stops submission; its lambda receives
        // clearUserInputs.
        if (!AesUtil.checkPassword(context,password,idCode) {
                  clearUserInputs(it)
                }){
          return;
        }
        params["userName"] = userBinding.etUserName.text.toString().trim()
        params["idCode"] = userBinding.etIdCode.text.toString().trim()
        params["password"] = userBinding.etNewPwd.text.toString().trim()
      }
      1 -> {
        // 手机号找回
        if(!PatternUtil.isMobile(mobileBinding.etMobile.text.toString().trim())){
          context.showToast("请输入正确的电话号码")
          return
        }
        if(mobileBinding.etCapture.text.toString().trim().isEmpty()){
          context.showToast("请输入验证码")
          return
        }
        val password = mobileBinding.etNewPwd.text.toString().trim()
        if(!PatternUtil.isPassword(password)){
          context.showToast("请输入6位数字密码")
          return
        }
        val passwordSecond = mobileBinding.etNewPwdSecond.text.toString().trim()
        if(password != passwordSecond){
          context.showToast("两次密码不一致")
          return
        }
        // Here the check uses mPersonCertId from the phone lookup instead of a typed ID number.
        if (!AesUtil.checkPassword(context,password,mPersonCertId) {
                  clearMobileInputs(it)
                }){
          return;
        }
        params["mobile"] = mobileBinding.etMobile.text.toString().trim()
        params["captcha"] = mobileBinding.etCapture.text.toString().trim()
        params["password"] = mobileBinding.etNewPwd.text.toString().trim()
      }
      else -> {}
    }
    context.showProgressDialog(context.getString(R.string.loading))
    RequestHelper.getRxRequest()
            .resetPwd(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetPwdSuccessSubscriber(context))
  }

  /**
   * Handles the reset result: success closes the dialog and flips isSuccess, errors only close the
   * dialog.
   */
  inner class ResetPwdSuccessSubscriber constructor(context: ResetPwdActivity): PKSubscriber<ErrorResponse>(context){

    override fun onSuccess(response: ErrorResponse?) {
      super.onSuccess(response)
      context.dismissProgressDialog()
      isSuccess.set(true)
    }

    override fun onError(e: Throwable) {
      super.onError(e)
      context.dismissProgressDialog()
    }
  }

  /**
   * Disposing here stops countdown ticks from writing to the mobile binding after the page is
   * destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    interval?.dispose()
    interval = null
  }
}

/*
 * Hosts the login screen, which switches among four login modes: phone number with SMS code, card
 * number, ID number, and one-click login run by OneClickLoginHelper. The current mode is held in
 * mCurrentLoginWay. switchLogin sets up the shared input fields for the chosen mode, and later
 * steps (loading indicator, error display, agreement checkbox) branch on that same mode.
 * Credentials flow from login() or the helper's oneClickLogin callback into innerLogin, which
 * picks a LoginRequests call and hands the result to LoginSubscriber. Success is saved through
 * saveLoginParams and ends in gotoHome; error code 99 saves the returned data and goes through
 * ActivationActivity, whose OK result also ends in gotoHome.
 */
package com.nordaria.taiyibao.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.comm.AppConfig
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.ActivityLoginBinding
import com.nordaria.taiyibao.home.HomeActivity
import com.nordaria.taiyibao.home.basic.HomeBasicActivity
import com.nordaria.taiyibao.home.splash.AgreementDialog
import com.nordaria.taiyibao.home.splash.AgreementWebActivity
import com.nordaria.taiyibao.login.activate.ActivationActivity
import com.nordaria.taiyibao.login.bean.LoginBean
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.UserInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.util.IntentUtil
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.widget.CommonDialog
import com.nordaria.taiyibao.widget.ImitateBottomDialog
import com.nordaria.utils.KeybordUtil
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The LoginCallback overrides further down (startBasicHome, switchTab, onOneClickActivityCreated,
 * oneClickLogin, openResult) are the entry points for the one-click flow; startBasicHome is also
 * wired directly to a button on this screen.
 */
class LoginActivity : BaseKotlinBindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    LoginCallback {

    /**
     * 当前为其他手机号登录时可切换的登录方式
     */
    private val otherPhoneArray: Array<String> by lazy { arrayOf("本机号码登录", "证件号登录", "卡号登录") }

    /**
     * 当前为卡号登录时可切换的登录方式
     */
    private val cardArray by lazy { arrayOf("本机号码登录", "证件号登录") }

    /**
     * 当前为证件号登录时可切换的登录方式
     */
    private val idCardArray: Array<String> by lazy { arrayOf("本机号码登录", "卡号登录") }

    /**
     * 当前的登录方式
     */
    private var mCurrentLoginWay: Int = -1

    /**
     * 登录类型的选择Dialog
     */
    private val mLoginWayDialog by lazy {
        // The initial contents are otherPhoneArray with onLoginWaySelected as the listener.
        // showLoginWayDialog replaces both before each show, except in one-click mode. Positions
        // map 0 to one-click, 1 to ID number and 2 to card, which matches the entry order of
        // otherPhoneArray.
        ImitateBottomDialog(
            this,
            otherPhoneArray
        ) { position, _ -> onLoginWaySelected(position) }
    }

    /**
     * 当前的一键登录辅助类
     */
    private val mOneClickHelper by lazy {
        // Created lazily with this activity on first use. onDestroy calls destroyOneKeyLogin on it
        // unconditionally, so it is created there if nothing touched it before.
        OneClickLoginHelper(this)
    }
    /**
     * 记录上一次按下返回键的时间
     */
    private var preTime: Long = 0L

    /**
     * 记录是否进行隐私政策显示的标记
     */
    private var mShowPrivacy: Boolean = false

    /**
     * 倒计时的Disposable，拥有它以便控制订阅
     */
    private var mCountDownDisposable: Disposable? = null

    /**
     * 激活页面的启动器，激活成功后进入首页
     */
    private val mActiveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a field initializer so it exists before the activity starts, as the
        // Activity Result API requires. Only RESULT_OK from activation leads home; any other
        // result leaves this screen as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            gotoHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to phone-and-SMS login. Both companion launchers set it
        // through startLoginActivity.
        val loginWay = intent.getIntExtra(KEY_LOGIN_WAY, LOGIN_MODE_OTHER_PHONE)
        PKLogUtil.d(TAG, "接收到的当前登录方式：$loginWay")
        // Read before switchLogin, because switchLogin decides from this flag whether to show the
        // agreement dialog.
        mShowPrivacy = intent.getBooleanExtra(KEY_SHOW_PRIVACY, false)
        // mCurrentLoginWay is still -1 here, so this first call skips the same-mode early return
        // unless the extra itself is -1.
        switchLogin(loginWay)
        initView()
    }


    /**
     * 【生命周期方法】
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new Intent so later getIntent calls see it; the mode and privacy flag are
        // read only in onCreate and are not applied again here.
        setIntent(intent)
        PKLogUtil.d(TAG, "---- LoginActivity onNewIntent----")
    }

    override fun onBackPressedSupport() {
        // Example: the first press at time 10000 ms shows the toast and sets preTime to 10000; a
        // second press at 11500 gives 1500, which is not over 2000, so the app exits. Because
        // preTime starts at 0, the first press always only toasts.
        if (System.currentTimeMillis() - preTime > 2000) {
            ToastUtil.show(getString(R.string.quit_toast_text))
            preTime = System.currentTimeMillis()
        } else {
            finish()
            super.onBackPressedSupport()
            System.exit(0)
        }
    }

    override fun onDestroy() {
        // 清除所有的一键登录相关资源
        mOneClickHelper.destroyOneKeyLogin()
        // Disposes the countdown so its main-thread ticks stop writing to the binding once the
        // activity is gone.
        unsubscribeCount()
        super.onDestroy()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // 监听用户名变化时修改发送验证码按钮的状态
        vBinding.loginUsernameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mCurrentLoginWay == LOGIN_MODE_OTHER_PHONE) {
                    // While a countdown runs, the button stays disabled whatever is typed;
                    // countDown(0) checks the number again when the wait ends.
                    if ((mCountDownDisposable == null || mCountDownDisposable!!.isDisposed)) {
                        vBinding.loginSendCode.isEnabled = PatternUtil.isMobile(s?.toString())
                    }
                }
            }
        })
        // 监听点击事件
        vBinding.loginSendCode.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                sendCode()
            }
        })
        vBinding.loginNow.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                login()
            }
        })

        // 点击选择登录类型
        vBinding.loginWay.loginWayEnter.setOnClickListener { showLoginWayDialog() }
        // 切换到基础版入口
        vBinding.loginBasicVersionEntry.setOnClickListener { startBasicHome() }
        // 显示联系电话
        vBinding.loginWay.loginWayContact.setOnClickListener { showServiceDialog() }
        // 点击忘记密码
        vBinding.loginWay.loginWayForgetPwd.setOnClickListener {
            startActivity(Intent(this, ResetPwdActivity::class.java))
        }
        // 点击跳转隐私政策
        vBinding.loginPrivacy.setOnClickListener { AgreementWebActivity.start(this, AgreementWebActivity.TYPE_PRIVACY) }
        // 点击跳转用户协议
        vBinding.loginUserAgreement.setOnClickListener { AgreementWebActivity.start(this, AgreementWebActivity.TYPE_USER) }
    }

    /**
     * 切换登录方式
     *
     * @param way 新的登录方式
     */
    private fun switchLogin(way: Int): Unit {
        // 如果跟原来的登录方式相同，就直接返回，不用改变
        if (mCurrentLoginWay == way) {
            return
        }
        // Set before the field setup so that isOneLoginMode and every later branch see the new
        // mode.
        mCurrentLoginWay = way

        // 当不是一键登录的时候，去显示用户协议和隐私政策
        if (!isOneLoginMode()) {
            // In one-click mode the agreement dialog is instead shown on the one-click page
            // through onOneClickActivityCreated. In all modes it appears only while mShowPrivacy
            // is still true.
            showUserAgreementAndPrivacyPolicy(this)
            // Clearing the username also fires the TextWatcher, which re-evaluates the send button
            // when the new mode is phone login.
            vBinding.loginUsernameEt.setText("")
            vBinding.loginPwdEt.setText("")
            vBinding.loginUsernameEt.requestFocus()
        }

        when (way) {
            LOGIN_MODE_OTHER_PHONE -> {
                vBinding.loginContentView.visibility = View.VISIBLE
                vBinding.loginUsernameEt.hint = "请输入手机号"
                vBinding.loginPwdEt.hint = "请输入验证码"
                vBinding.loginUsernameEt.inputType = InputType.TYPE_CLASS_NUMBER
                vBinding.loginPwdEt.inputType = InputType.TYPE_CLASS_NUMBER
                // Each branch sets its own filter because assigning filters replaces the whole
                // array: 6 characters for the SMS code, 18 for card and ID passwords.
                vBinding.loginPwdEt.filters = arrayOf(InputFilter.LengthFilter(6))
                vBinding.loginSendCode.visibility = View.VISIBLE
            }
            LOGIN_MODE_CARD -> {
                vBinding.loginContentView.visibility = View.VISIBLE
                vBinding.loginUsernameEt.hint = "请输入卡号"
                vBinding.loginPwdEt.hint = "请输入密码"
                vBinding.loginUsernameEt.inputType = InputType.TYPE_CLASS_NUMBER
                vBinding.loginPwdEt.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                vBinding.loginPwdEt.filters = arrayOf(InputFilter.LengthFilter(18))
                vBinding.loginSendCode.visibility = View.GONE
            }
            LOGIN_MODE_IDCARD -> {
                vBinding.loginContentView.visibility = View.VISIBLE
                vBinding.loginUsernameEt.hint = "请输入证件号"
                vBinding.loginPwdEt.hint = "请输入密码"
                vBinding.loginUsernameEt.inputType = InputType.TYPE_CLASS_TEXT
                vBinding.loginPwdEt.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                vBinding.loginPwdEt.filters = arrayOf(InputFilter.LengthFilter(18))
                vBinding.loginSendCode.visibility = View.GONE
            }
            LOGIN_MODE_ONECLICK -> {
                // One-click hides the form entirely. If the page fails to open, openResult
                // switches back to phone mode.
                vBinding.loginContentView.visibility = View.GONE
                this.openOnClickLogin()
            }
        }
    }

    /**
     * 打开一键登录页面
     */
    private fun openOnClickLogin() {
        // Dismissed in openResult.
        showProgressDialog("加载中")
        // Passes the current checkbox so the one-click page opens with the same agreement choice.
        mOneClickHelper.openPage(this, vBinding.loginAgreementCb.isChecked)
    }

    /**
     * 请求登录
     */
    private fun login(): Unit {
        // Checks run in this order: username present, valid mobile (phone mode only), password
        // present, agreement ticked. The first failure shows a toast and stops. An empty field's
        // toast reuses that field's mode-specific hint.
        KeybordUtil.closeKeybord(this)
        val username = vBinding.loginUsernameEt.text.toString().trim()
        if (username.isEmpty()) {
            ToastUtil.show(vBinding.loginUsernameEt.hint.toString())
            return
        }
        if (mCurrentLoginWay == LOGIN_MODE_OTHER_PHONE && !PatternUtil.isMobile(username)) {
            ToastUtil.show("请输入正确的手机号")
            return
        }
        val password = vBinding.loginPwdEt.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtil.show(vBinding.loginPwdEt.hint.toString())
            return
        }
        if (!vBinding.loginAgreementCb.isChecked) {
            ToastUtil.show("请先勾选同意隐私政策和用户协议")
            return
        }
        innerLogin(username, password)
    }

    /**
     * 根据输入的用户名和密码请求后台进行登录，一键登录时这两项都是Token
     *
     * @param username 登录用户名
     * @param password 登录密码
     */
    private fun innerLogin(username: String, password: String) {
        // Shown before the request and hidden in each LoginSubscriber callback through
        // dismissLoginLoading, which branches on the same mode to pick the same indicator.
        showLoginLoading()
        when (mCurrentLoginWay) {
            // Phone and card modes share LoginRequests.login, and ID number has its own call.
            // One-click sends only the username argument, which oneClickLogin fills with the
            // token.
            LOGIN_MODE_OTHER_PHONE, LOGIN_MODE_CARD -> {
                LoginRequests.login(username, password, LoginSubscriber(this).hideApiToast())
            }
            LOGIN_MODE_IDCARD -> {
                LoginRequests.loginByIdCard(username, password, LoginSubscriber(this).hideApiToast())
            }
            LOGIN_MODE_ONECLICK -> {
                LoginRequests.loginByOneClick(username, LoginSubscriber(this).hideApiToast())
            }
        }
    }

    /**
     * 提示需要激活
     */
    private fun neededInvoke() {
        // 如果是一键登录模式，就需要使用一键登录的Context
        val dialogContext = if (mCurrentLoginWay == LOGIN_MODE_ONECLICK &&
            mOneClickHelper.oneClickContext != null
        ) {
            mOneClickHelper.oneClickContext
        } else {
            this
        }
        // dialogContext cannot be null here, since the helper's context is only picked after a
        // null check. setCancelable(false) means only the two buttons close it; Cancel just
        // dismisses.
        AlertDialog.Builder(dialogContext!!, R.style.MyAlertDialog)
            .setTitle(R.string.need_active_info)
            .setPositiveButton(R.string.active_text) { _, _ -> onInvokeDialogPositive() }
            .setNegativeButton(R.string.cancel_text, null)
            .setCancelable(false)
            .create()
            .show()
    }

    private fun onInvokeDialogPositive() {
        // 记录激活时的登录类型：其他手机号和一键登录为2，其余为1
        App.setLoginType(if (mCurrentLoginWay == LOGIN_MODE_OTHER_PHONE || mCurrentLoginWay == LOGIN_MODE_ONECLICK) LOGIN_MODE_IDCARD else LOGIN_MODE_CARD)
        // The result comes back through mActiveLauncher, so a successful activation reaches
        // gotoHome from there.
        mActiveLauncher.launch(Intent(this, ActivationActivity::class.java))
        // Because activation is launched first and the mode is switched afterwards, this screen is
        // in phone mode if the user returns without activating. The one-click page is torn down as
        // well.
        if (isOneLoginMode()) {
            // 一键登录的状态就切换到其他手机号登录，并销毁一键登录
            switchLogin(LOGIN_MODE_OTHER_PHONE)
            mOneClickHelper.destroyOneKeyLogin()
        }
    }

    /**
     * 保存登录到的用户信息
     *
     * @param bean 保存登录到的Bean
     */
    private fun saveLoginParams(bean: LoginBean?) {
        // Also called with data parsed from an error response on the activation path. A null bean
        // leaves every stored value untouched.
        if (bean == null) return
        val info = UserInfo()
        info.cardCode = bean.cardCode
        // Only cardCode goes into the UserInfo held by UserDataManager; corp name, city and card
        // code go to preferences.
        UserDataManager.get().setUserInfo(info)
        // commit() writes synchronously, so these values are stored before gotoHome starts the
        // next screen.
        SpUtil.openSpEditor(this)
            .putString("corpName", bean.corpName)
            .putString("userLocation", bean.cityName)
            .putString("userCardCode", bean.cardCode)
            .commit()
        // Example: the server sends no mobile, and the user typed a number in phone mode that
        // passes isMobile; that typed number becomes userMobile. In card mode a card number that
        // fails isMobile removes userMobile instead.
        if (StringUtil.isNull(bean.personMobile)) {
            // 如果服务器返回的是空，就判断本地登录的手机号，并默认将手机号设置为绑定的电话
            val username = vBinding.loginUsernameEt.text.toString().trim()
            if (StringUtil.isNotNull(username) && PatternUtil.isMobile(username)) {
                SpUtil.setParam(this, "userMobile", username)
            } else {
                // 输入的不是手机号，就移除键
                SpUtil.removeParam(this, "userMobile")
            }
        } else {
            SpUtil.setParam(this, "userMobile", bean.personMobile)
        }
    }

    /**
     * 发送登录验证码
     */
    private fun sendCode() {
        val username = vBinding.loginUsernameEt.text.toString().trim()
        if (username.isEmpty()) {
            ToastUtil.show(vBinding.loginUsernameEt.hint.toString())
            return
        }

        // Only emptiness is checked here; the mobile format is what the TextWatcher and countDown
        // use to enable this button. The countdown starts only in onSuccess, so a failed send
        // leaves the button usable.
        RequestHelper.getRxRequest().sendLoginMsg(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : PKSubscriber<ErrorResponse?>(this) {
                    override fun onSuccess(response: ErrorResponse?) {
                        super.onSuccess(response)
                        ToastUtil.show("发送短信成功")
                        startCountDown()
                    }
                }.loading(this)
            )
    }

    /**
     * 取消当前的计时订阅
     */
    private fun unsubscribeCount() {
        // Setting the field to null lets the TextWatcher's null check treat the countdown as
        // finished.
        mCountDownDisposable?.dispose()
        mCountDownDisposable = null
    }

    /**
     * 显示登录等待的Loading
     */
    private fun showLoginLoading() {
        if (isOneLoginMode()) {
            // 显示一键登录等待的Loading
            mOneClickHelper.setLoadingVisibility(true)
        } else {
            // 显示一个系统的Loading
            showProgressDialog("登录中")
        }
    }

    /**
     * 消除登录等待的Loading
     */
    private fun dismissLoginLoading() {
        if (isOneLoginMode()) {
            // 隐藏一键登录等待的Loading
            mOneClickHelper.setLoadingVisibility(false)
        } else {
            // 隐藏系统的Loading
            dismissProgressDialog()
        }
    }

    /**
     * 选择其他登录类型的Item
     */
    private fun onLoginWaySelected(position: Int): Unit {
        // Acts only as the dialog's initial listener; showLoginWayDialog installs a mapping per
        // mode before each show.
        when (position) {
            0 -> switchLogin(LOGIN_MODE_ONECLICK)
            1 -> switchLogin(LOGIN_MODE_IDCARD)
            2 -> switchLogin(LOGIN_MODE_CARD)
        }
    }

    /**
     * 根据当前登录方式刷新并显示登录方式选择弹窗
     */
    private fun showLoginWayDialog() {
        // Each mode gets a list that leaves itself out. Position 0 is always one-click, and the
        // remaining positions follow that array's order.
        when (mCurrentLoginWay) {
            LOGIN_MODE_OTHER_PHONE -> {
                mLoginWayDialog.updateContents(otherPhoneArray) { position, _ ->
                    when (position) {
                        0 -> switchLogin(LOGIN_MODE_ONECLICK)
                        1 -> switchLogin(LOGIN_MODE_IDCARD)
                        2 -> switchLogin(LOGIN_MODE_CARD)
                    }
                }
            }
            LOGIN_MODE_CARD -> {
                // 当前是卡号登录，点击后出来证件号和本机号登录
                mLoginWayDialog.updateContents(cardArray) { position, _ ->
                    when (position) {
                        0 -> switchLogin(LOGIN_MODE_ONECLICK)
                        1 -> switchLogin(LOGIN_MODE_IDCARD)
                    }
                }
            }
            LOGIN_MODE_IDCARD -> {
                // 当前是证件号登录，点击后出来卡号和本机号登录
                mLoginWayDialog.updateContents(idCardArray) { position, _ ->
                    when (position) {
                        0 -> switchLogin(LOGIN_MODE_ONECLICK)
                        1 -> switchLogin(LOGIN_MODE_CARD)
                    }
                }
            }
        }
        // In one-click mode no branch matches, so the dialog shows whatever contents and listener
        // were set last.
        mLoginWayDialog.show()
    }

    /**
     * 展示联系客服的电话
     */
    private fun showServiceDialog(): Unit {
        // Only the positive button acts: it dials through IntentUtil. The negative button does
        // nothing beyond closing.
        DialogUtil.showDoubleCustomDialog(
            this,
            "拨打电话",
            "400-000-0000(当前应用的热线电话)",
            "取消",
            "拨打电话",
            object : CommonDialog.DialogClickListener {
                override fun onPositiveClick() {
                    IntentUtil.call(this@LoginActivity, "400-000-0000")
                }

                override fun onNegtiveClick() {}
            }
        )
    }

    /**
     * 需要时在指定页面上显示用户协议和隐私政策
     *
     * @param activity 用于显示弹窗的页面
     */
    private fun showUserAgreementAndPrivacyPolicy(activity: Activity?): Unit {
        // Both answers clear mShowPrivacy, so the dialog is shown at most until the user answers,
        // and later mode switches skip it. The activity parameter lets the one-click page host it
        // instead of this screen.
        if (activity != null && mShowPrivacy) {
            val agreementDialog = AgreementDialog(activity)
            agreementDialog.setOnClickBottomListener(object :
                AgreementDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    mShowPrivacy = false
                    // The mode is read when the button is pressed, so the checkbox ticked is the
                    // one for the mode active at that moment.
                    if (isOneLoginMode()) {
                        // 当前是一键登录的状态，就设置一键登录界面中的勾选框为选中状态
                        mOneClickHelper.setAgreementCheck(true)
                    } else {
                        // 非一键登录的状态，就勾选隐私政策
                        vBinding.loginAgreementCb.isChecked = true
                    }
                }

                override fun onNegativeClick() {
                    mShowPrivacy = false
                    // Declining sends the user to the basic home and closes login. Unlike
                    // startBasicHome, this path does not call UserDataManager.setIsBasicVersion.
                    HomeBasicActivity.start(this@LoginActivity)
                    finish()
                }
            }).show()
        }
    }

    /**
     * 检测到是否是一键登录
     *
     * @return `true`：当前是一键登录
     */
    private fun isOneLoginMode(): Boolean = mCurrentLoginWay == LOGIN_MODE_ONECLICK

    /**
     * 跳转到首页
     */
    private fun gotoHome() {
        // Marks the login in preferences, then finishes so Back from home does not return to this
        // screen.
        SpUtil.setParam(this, "isLogin", true)
        HomeActivity.start(this)
        finish()
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(): Unit {
        // Ticks 0 through 60 arrive one second apart, with the first after one second. Tick 0
        // shows 60, tick 30 shows 30, and tick 60 passes 0, which restores the button.
        mCountDownDisposable = Flowable.interval(1, TimeUnit.SECONDS)
            .take(61)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it <= 60) {
                        countDown((60 - it).toInt())
                    }
                },
                {
                    // On error the button is reset at once instead of waiting for the remaining
                    // ticks.
                    unsubscribeCount()
                    countDown(0)
                    PKLogUtil.e(TAG, "登录倒计时异常：", it)
                },
                {
                    // By completion, the tick for 0 has already reset the button, so only the
                    // Disposable is released.
                    unsubscribeCount()
                }
            )
    }

    /**
     * 发送验证码后的倒计时显示
     *
     * @param second 剩余的秒数
     */
    private fun countDown(second: Int) {
        // 0 ends the wait: the label returns, and the button is enabled only if the field still
        // holds a number that passes isMobile.
        if (second == 0) {
            vBinding.loginSendCode.text = "发送验证码"
            vBinding.loginSendCode.isEnabled =
                PatternUtil.isMobile(vBinding.loginUsernameEt.text?.toString())
        } else {
            vBinding.loginSendCode.text = "${second}s后再次发送"
            vBinding.loginSendCode.isEnabled = false
        }
    }

    /**
     * 切换到基础版界面中
     */
    override fun startBasicHome() {
        // Records the basic-version choice before leaving. Also reachable through LoginCallback
        // from the one-click flow.
        UserDataManager.setIsBasicVersion(true)
        HomeBasicActivity.start(this@LoginActivity)
        finish()
    }

    /**
     * 切换登录方式，并同步一键登录界面的协议勾选状态
     *
     * @param way 要切换到的登录方式
     */
    override fun switchTab(way: Int) {
        switchLogin(way)
        // Copies the helper's agreement state into this screen's checkbox after the switch, so a
        // choice made on the one-click page carries over.
        vBinding.loginAgreementCb.isChecked = mOneClickHelper.getAgreementCheckState()
    }

    /**
     * 一键登录的Activity创建后的回调
     *
     * @param activity 当前的一键登录的授权页面
     */
    override fun onOneClickActivityCreated(activity: Activity?) {
        // Lets the agreement dialog appear on the one-click page, since switchLogin skips it in
        // one-click mode.
        showUserAgreementAndPrivacyPolicy(activity)
    }

    /**
     * 一键登录成功的回调
     *
     * @param s 当前一键登录获取到登录的Token
     */
    override fun oneClickLogin(s: String?) {
        // 当前获取到的Token无效，直接提示
        if (s.isNullOrEmpty()) {
            ToastUtil.show("token为空!")
        } else {
            // 将当前的登录方式切换为一键登录
            mCurrentLoginWay = LOGIN_MODE_ONECLICK
            // 使用一键登录获取到的Token进行登录
            innerLogin(s, s)
        }
    }

    /**
     * 唤起一键登录的回调
     *
     * @param success `true`对应唤起一键登录成功
     * @param s       一键登录唤起的错误信息
     */
    override fun openResult(success: Boolean, s: String?) {
        // Closes the loading dialog opened by openOnClickLogin, whether or not the page opened.
        dismissProgressDialog()
        // 如果一键登录打开失败的话，就显示登录界面
        if (!success) {
            // Falls back through switchTab rather than switchLogin, so the checkbox also picks up
            // the helper's agreement state.
            switchTab(LOGIN_MODE_OTHER_PHONE)
            if (AppConfig.DEBUG) {
                ToastUtil.show("一键登录打开失败:$s")
            }
        }
    }

    /**
     * 登录订阅者类，主要用于登录请求的监听
     */
    private inner class LoginSubscriber(context: Context?) : PKSubscriber<LoginBean?>(context) {

        /**
         * dismissLoginLoading runs before branching, so the indicator is cleared on every outcome.
         */
        override fun onSuccess(bean: LoginBean?) {
            super.onSuccess(bean)
            dismissLoginLoading()
            // A null body counts as failure, and in one-click mode the helper is told through
            // loginFailed.
            if (bean != null) {
                saveLoginParams(bean)
                gotoHome()
            } else {
                ToastUtil.show("登录失败，请重试！")
                // 登录失败，判断是否是一键登录失败
                if (isOneLoginMode()) {
                    mOneClickHelper.loginFailed()
                }
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            dismissLoginLoading()
            // Only ApiException carries a code and message that are used here; any other throwable
            // only notifies the one-click helper.
            if (throwable is ApiException) {
                val apiException = throwable
                // Code 99 takes the activation path. The error response is parsed as a LoginBean
                // and saved first, so its values are stored before the activation prompt.
                if (apiException.errorCode == 99) {
                    // 需要激活，先保存返回的登录信息，再提示去激活
                    saveLoginParams(LoginBean.fromJson(apiException.response))
                    neededInvoke()
                } else {
                    // In one-click mode the message goes through the helper; otherwise it is shown
                    // as a dialog on this activity.
                    if (isOneLoginMode()) {
                        mOneClickHelper.showErrorDialog(apiException.errorMessage)
                    } else {
                        // 弹出一个单独的错误弹窗
                        DialogUtil.showSingleCustomDialog(
                            this@LoginActivity,
                            "提示",
                            apiException.errorMessage,
                            "确定",
                            null
                        )
                    }
                }
            } else {
                // 判断是否是一键登录失败
                if (isOneLoginMode()) {
                    mOneClickHelper.loginFailed()
                }
            }
        }
    }

    /**
     * The mode values also feed App.setLoginType in onInvokeDialogPositive, so changing them
     * changes what is recorded there.
     */
    companion object {

        /**
         * 登录方式（其他手机号）
         */
        const val LOGIN_MODE_OTHER_PHONE = 0

        /**
         * 登录方式（卡号）
         */
        const val LOGIN_MODE_CARD = 1

        /**
         * 登录方式（证件号）
         */
        const val LOGIN_MODE_IDCARD = 2

        /**
         * 登录方式（一键登录）
         */
        const val LOGIN_MODE_ONECLICK = 3

        /**
         * 跳转到登录界面时携带的登录方式的Key
         */
        private const val KEY_LOGIN_WAY = "loginWay"

        /**
         * 跳转到登录界面时携带的是否显示用户协议的Key
         */
        private const val KEY_SHOW_PRIVACY = "showPrivacy"

        private const val TAG = "LoginActivity"

        /**
         * 跳转到登录界面，默认为这是一键登录
         *
         * @param context 当前跳转的Context
         */
        @JvmStatic
        fun startOneClick(context: Context) {
            // Both public launchers open in one-click mode; they differ only in whether the
            // agreement dialog is requested.
            startLoginActivity(context, LOGIN_MODE_ONECLICK, false)
        }

        /**
         * 跳转到登录界面，默认为这是一键登录，且登录界面会显示隐私政策
         *
         * @param context 当前跳转的Context
         */
        fun startOneClickShowPrivacy(context: Context) {
            startLoginActivity(context, LOGIN_MODE_ONECLICK, true)
        }

        /**
         * 跳入登录界面
         *
         * @param context     当前的启动Context
         * @param way         启动登录界面后的默认登录方式
         * @param showPrivacy `true`登录界面启动时显示隐私政策
         */
        private fun startLoginActivity(context: Context, way: Int, showPrivacy: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            // 从Application启动时没有Activity任务栈，需要添加NEW_TASK标记
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These extras are read only in onCreate; if the activity is reused, onNewIntent just
            // stores the new Intent.
            intent.putExtra(KEY_LOGIN_WAY, way)
            intent.putExtra(KEY_SHOW_PRIVACY, showPrivacy)
            context.startActivity(intent)
        }
    }
}

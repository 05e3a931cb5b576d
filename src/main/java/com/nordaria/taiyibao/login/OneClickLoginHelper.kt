/*
 * Runs a carrier one-click login through the OneKeyLoginManager singleton and reports each outcome
 * to the LoginCallback. openPage first builds the auth-page theme with its custom views, then
 * registers the action, privacy and activity-status listeners, and finally calls openLoginAuth.
 * While the auth page is alive, the helper keeps its activity, the agreement checkbox state and a
 * count of login-button clicks. Failures only move the user to tab 0 once the click limit is
 * reached. switchToTab and destroyOneKeyLogin close the page and clear the listeners and state, so
 * openPage must run again to reuse the flow.
 */
package com.nordaria.taiyibao.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ViewLoginWayBinding
import com.nordaria.taiyibao.home.splash.AgreementWebActivity
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.util.IntentUtil
import com.nordaria.taiyibao.web.base.PkWebActivity
import com.nordaria.taiyibao.widget.CommonDialog
import com.nordaria.taiyibao.widget.ImitateBottomDialog
import com.nordaria.utils.CoreUtil
import com.nordaria.utils.DisplayUtil
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class OneClickLoginHelper(private val callback: LoginCallback) {

    /**
     * Set in onActivityCreated and cleared in onActivityDestroyed and destroyOneKeyLogin, so it is
     * null whenever no auth page is showing; every custom-view action reads it through
     * oneClickContext.
     */
    private var oneClickActivity: Activity? = null

    /**
     *  检测协议框是否勾选
     */
    private var checkBoxState = false

    /**
     *  记录用户点击一键登录次数（用于控制一键登录次数）
     */
    private var clickLoginCount = 0

    /**
     * The callback receives the tab first, and only then is the auth page finished and its
     * listeners removed.
     */
    private fun switchToTab(tab: Int) {
        callback.switchTab(tab)
        destroyOneKeyLogin()
    }

    /**
     * Acts only when clickLoginCount has reached LOGIN_CLICK_MAX_COUNT (4). Example: the fourth
     * code-1 click is followed by a failure, so 4 >= 4 shows the toast and switches to tab 0. With
     * three clicks it does nothing and the user stays on the auth page.
     */
    internal fun loginFailed() {
        if (clickLoginCount >= LOGIN_CLICK_MAX_COUNT) {
            ToastUtil.show(CoreUtil.getApp(), "一键登录次数过于频繁，请切换其他登录方式重试!", Toast.LENGTH_LONG)
            switchToTab(0)
        }
    }

    /**
     * Writes only to the SDK; checkBoxState is not touched here and changes only in the type 2
     * branch of the action listener.
     */
    internal fun setAgreementCheck(check: Boolean) {
        OneKeyLoginManager.getInstance().setCheckBoxValue(check)
    }

    /**
     * Holds the last type 2 action event, and is false until one has arrived.
     */
    fun getAgreementCheckState(): Boolean {
        return checkBoxState
    }

    val oneClickContext: Activity?
        get() {
            return oneClickActivity
        }

    /**
     * Because removeAllListener drops everything openPage registered, a later login needs a new
     * openPage call. Resetting the count gives the next page a fresh click limit.
     */
    internal fun destroyOneKeyLogin() {
        PKLogUtil.w(TAG, "destroyOneKeyLogin")
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        clickLoginCount = 0
        oneClickActivity = null
    }

    internal fun setLoadingVisibility(show: Boolean) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(show)
    }

    /**
     * The auth-page views are built with the application context, while agreement and web pages
     * are started from ctx. The theme must be set before openLoginAuth so that the page opens with
     * it.
     */
    fun openPage(ctx: Activity, isShowPrivacyDialog: Boolean = false) {
        val context = ctx.applicationContext
        configureAuthTheme(context, isShowPrivacyDialog)
        // type 1 is a click on agreement text (code 1 privacy, code 2 user), type 2 is a checkbox
        // change, and type 3 is a login-button press.
        OneKeyLoginManager.getInstance().setActionListener { type, code, msg ->
            PKLogUtil.w(TAG, "授权页点击事件监听: type=$type, code=$code, message=$msg")

            when (type) {
                1// 协议框文字点击事件
                -> {
                    when (code) {
                        1 -> AgreementWebActivity.start(ctx, AgreementWebActivity.TYPE_PRIVACY)
                        2 -> AgreementWebActivity.start(ctx, AgreementWebActivity.TYPE_USER)
                    }
                }

                2// 协议框选中状态
                -> {
                    // Code 1 means checked; any other code counts as unchecked.
                    checkBoxState = (code == 1)
                }

                // Only code 1 presses increase the count, and loginFailed compares that count with
                // the limit.
                3 -> // 登录按钮点击事件
                    if (code == 1) {
                        // 登录位置开始计数
                        clickLoginCount += 1
                    }
            }
        }

        // 授权页协议点击事件监听
        OneKeyLoginManager.getInstance().setPrivacyOnClickListener { url, privacyName ->
            if ("隐私政策" != privacyName && "用户协议" != privacyName) {
                // The two built-in agreement names are skipped here because the type 1 branch
                // above opens AgreementWebActivity for them; any other name opens its url in
                // PkWebActivity.
                PkWebActivity.start(ctx, privacyName, url)
            }
        }
        // Both callbacks reset the click count, so the limit applies to one auth-page lifetime at
        // a time.
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(object: LoginActivityStatusListener {
            override fun onActivityCreated(activity: Activity?) {
                PKLogUtil.w(TAG, "--------一键登录授权页启动--------")
                clickLoginCount = 0
                oneClickActivity = activity
                // Callers receive the auth activity only after oneClickActivity is set, so
                // oneClickContext is already usable inside the callback.
                callback.onOneClickActivityCreated(activity)
            }

            override fun onActivityDestroyed(activity: Activity?) {
                PKLogUtil.w(TAG, "--------一键登录授权页销毁--------")
                clickLoginCount = 0
                oneClickActivity = null
            }
        })

        // 拉起授权页登录接口
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code: Int, result: String? ->
            PKLogUtil.e(TAG, "授权页拉起返回：code=$code, result=$result")
            // 开始拉起授权登录页面回调接口
            callback.openResult(code == 1000, result)
        }, { code: Int, result: String? ->
            PKLogUtil.e(TAG, "点击授权页登录按钮及返回键监听：code=$code, result=$result")
            // 取号授权页点击登录或返回等方式回调接口
            when (code) {
                // Code 1000 means the number was fetched. Loading is hidden before the callback so
                // the page does not keep spinning.
                1000 -> {
                    // 取号成功，隐藏加载
                    setLoadingVisibility(false)
                    // The token stays null if result is null, empty or not valid JSON. If the JSON
                    // has no "token" key, optString yields "", so oneClickLogin can receive null
                    // or "".
                    var token: String? = null
                    if (!result.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(result)
                            token = jsonObject.optString("token")
                            PKLogUtil.d(TAG, "一键登录token获取成功")
                        } catch (e: JSONException) {
                            PKLogUtil.e(TAG, "一键登录获取token解析异常", e)
                        }
                    }
                    callback.oneClickLogin(token)
                }

                // The back button leaves one-click login for tab 0 and tears down the auth page.
                1011 -> // 点击授权页返回按钮
                    switchToTab(0)

                else -> {
                    // Any other code shows the raw code and message. loginFailed then switches
                    // tabs only after the click limit, so early failures leave the page open for
                    // another try.
                    setLoadingVisibility(false)
                    // 登录失败
                    ToastUtil.show("登录失败,code:" + code + ",message=" + result)
                    loginFailed()
                }
            }
        })
    }

    /**
     * 配置授权页相关属性
     */
    private fun configureAuthTheme(context: Context, isShowPrivacyDialog: Boolean) {

        // 自定义授权页UI配置
        val uiConfig = ShanYanUIConfig.Builder()
                .setStatusBarColor(Color.WHITE)
                .setTextSizeIsdp(true)
                .setDialogTheme(
                    true,
                    getScreenWidthDp(context),
                    getScreenHeightDp(context),
                    0,
                    0,
                    true
                )
                .setAuthNavHidden(true)//授权页导航栏隐藏
                .setLogoHidden(true) //自带的LOGO隐藏
                .setSloganHidden(true)  //隐藏slogan
                //授权页号码设置
                .setNumberColor(Color.parseColor("#000001"))
                .setNumberSize(35)
                .setNumberBold(true)
                .setNumFieldOffsetY(250)

                //授权页登录按钮相关
                .setLogBtnOffsetY(330)
                .setLogBtnImgPath(context.getDrawable(R.drawable.corners_full_fill_blue))
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextBold(true)

                //授权页隐私条款相关

                .setPrivacyWidth(getScreenWidthDp(context))
                .setPrivacyOffsetY(390)
                .setPrivacyOffsetX(16)
                .setAppPrivacyOne("隐私政策", "_blank")
                .setAppPrivacyTwo("用户协议", "_blank")
                .setPrivacyText("同意", "和", "", "", "并授权太医保获取本机号码")
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(Color.parseColor("#656972"), Color.parseColor("#3B90E1"))
                .setPrivacyState(isShowPrivacyDialog)
                //未勾选协议
                .setUncheckedImgPath(context.getDrawable(R.mipmap.icon_uncheck))
                //勾选协议
                .setCheckedImgPath(context.getDrawable(R.mipmap.icon_checked))
                .setPrivacyOffsetGravityLeft(true)
                .setCheckBoxWH(16, 16)
                .setPrivacyCustomToastText("请先勾选同意隐私政策和用户协议")
                .setPrivacyActivityEnabled(false)
                .addCustomView(createWelcomeView(context),false,false,null)
                .addCustomView(createBrowseModeLabel(context), false, false) { _: Context?, _: View? -> callback.startBasicHome() }
                .addCustomView(createLoginWayView(context),false,false,null)
                .build()
        // setDialogTheme receives the full screen width and height in dp, so the dialog fills the
        // screen. The custom views are added in this order: welcome text, browse label (its click
        // calls startBasicHome) and the other-ways panel.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null)
    }

    /**
     * With no live auth activity, the message falls back to a toast, using "" for a null message.
     * Otherwise the dialog's single button runs loginFailed, which applies the same click-limit
     * check.
     */
    fun showErrorDialog(errorMsg: String?) {
        val context = oneClickContext
        if (context == null) {
            ToastUtil.show(errorMsg ?: "")
            return
        }
        DialogUtil.showSingleCustomDialog(context, "", errorMsg, "我知道了") {
            loginFailed()
        }
    }

    private fun createWelcomeView(context: Context): View {
        val textView = TextView(context)
        val box = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        box.gravity = Gravity.CENTER_HORIZONTAL
        // The top margin is DISTANCE_TOP + 10 = 160 dp, converted to pixels.
        box.setMargins(0, DisplayUtil.dip2px(context, (DISTANCE_TOP + 10).toFloat()), 0, 0)
        textView.layoutParams = box
        textView.text = "欢迎使用太医保"
        textView.setTextColor(Color.parseColor("#222222"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        textView.gravity = Gravity.CENTER_HORIZONTAL
        return textView
    }

    private fun createLoginWayView(context: Context): View {
        // Contact and forgot-password need the live auth activity. The entry button opens the
        // chooser of other login types.
        val binding = ViewLoginWayBinding.inflate(LayoutInflater.from(context))
        binding.loginWayContact.setOnClickListener { showCallDialog() }
        binding.loginWayForgetPwd.setOnClickListener {
            oneClickContext?.run {
                // Starting from the auth activity keeps ResetPwdActivity on top of the auth page;
                // nothing happens if that activity is gone.
                startActivity(Intent(this, ResetPwdActivity::class.java))
            }
        }
        binding.loginWayEnter.setOnClickListener { showLoginTypeDialog() }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top margin is DISTANCE_TOP + 310 = 460 dp, which sits below the privacy row set at
        // an offset of 390.
        layoutParams.setMargins(0, DisplayUtil.dip2px(context, (DISTANCE_TOP + 310).toFloat()), 0, 0)
        binding.root.layoutParams = layoutParams
        return binding.root
    }

    private fun createBrowseModeLabel(context: Context): TextView {
        val textView = TextView(context)
        val box = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The label is pinned to the end edge of a RelativeLayout parent; its click handler is
        // attached in configureAuthTheme.
        box.addRule(RelativeLayout.ALIGN_PARENT_END)
        textView.layoutParams = box
        textView.text = "浏览模式"
        textView.setTextColor(Color.parseColor("#222222"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        val padding = DisplayUtil.dip2px(context, 12f)
        textView.setPadding(padding, padding, padding, padding)
        return textView
    }

    private fun getScreenWidthDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Pixels are divided by density and truncated. Example: 1080 px at density 3.0 gives 360
        // dp, and 1079 px gives 359.
        return (displayMetrics.widthPixels / displayMetrics.density).toInt()
    }

    private fun getScreenHeightDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).toInt()
    }

    private fun showLoginTypeDialog() {
        // 谨防空指针
        val context = oneClickContext
        // With no auth activity the dialog cannot be anchored, so the user is sent to tab 0
        // instead.
        if (context == null) {
            switchToTab(0)
            return
        }
        val data =
                arrayOf("使用其他手机号登录", "证件号登录", "卡号登录")
        // Choices map to tabs as phone to 0, ID number to 2 and card number to 1. Each choice also
        // closes the auth page through switchToTab.
        val dialog = ImitateBottomDialog(context, data) { position, _ ->
            when (position) {
                // 手机号登录
                0 -> switchToTab(0)

                // 证件号登录
                1 -> switchToTab(2)

                // 卡号登录
                2 -> switchToTab(1)
            }
        }
        dialog.show()
    }

    private fun showCallDialog() {
        // 谨防空指针
        val context = oneClickContext ?: return
        DialogUtil.showDoubleCustomDialog(
            context, "拨打电话", "400-000-0000(当前应用的热线电话)", "取消", "拨打电话",
            object: CommonDialog.DialogClickListener {
                override fun onNegtiveClick() {}
                override fun onPositiveClick() {
                    // oneClickContext is read again when the button is pressed, not taken from the
                    // context used to show the dialog.
                    IntentUtil.call(oneClickContext, "400-000-0000")
                }
            })
    }

    companion object {
        // 控制一键登录最多次数
        private const val LOGIN_CLICK_MAX_COUNT = 4
        /**
         * Tag used for every log line written by this helper.
         */
        private const val TAG = "LoginOnClickHelper"

        /**
         * 控件顶部偏移量的基准值
         */
        private const val DISTANCE_TOP = 150

        /**
         * 手机号码与顶部的偏移量
         */
        private const val NUMBER_TOP = 100

        /**
         * 登录按钮与顶部的偏移量
         */
        private const val LOGIN_BUTTON_TOP = DISTANCE_TOP + 30

        /**
         * 负隐私条款与登录按钮顶部的偏移量
         */
        private const val PRIVACY_LOG_BTN_DIS = 60

        /**
         * 其他登录方式与底部的偏移量
         */
        private const val OTHER_WAY_BOTTOM = 80
    }
}

/*
 * Shows the signing agreement in a WebView and lets the user continue only after a countdown ends
 * and the content has been scrolled through or fits on screen. When the page has loaded, countDown
 * sets the next button's text and enabled state through setButtonState, while the scroll listener
 * and initState set mScrollToBottom, which both read. Tapping the button opens a signature dialog;
 * signCheck uploads the drawn bitmap, and the string it gets back goes to
 * generateAgreementSignImage, which stores it with the returned URL in UserUpdateViewModel. next
 * then opens the certificate or password page if the view model asks for one, or updates the user
 * info and finishes.
 */
package com.nordaria.taiyibao.home.userupdate

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.nordaria.pkweb.util.BridgeWebUtils
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.ActivitySignApplyBinding
import com.nordaria.taiyibao.login.activate.ActiveRuleBean
import com.nordaria.taiyibao.model.AgreementBean
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.H5UrlInfo
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.taiyibao.util.TextUtil
import com.nordaria.utils.IOperateClickListener
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * des:签约协议
 */
class SignApplyFragment : BaseKotlinBindingFragment<ActivitySignApplyBinding>(ActivitySignApplyBinding::inflate) {

    /**
     * Read from the isForce argument in onCreate. When true, back presses and the toolbar cannot
     * close this page, and the flag is passed on to the next page.
     */
    private var mForce = false
    /**
     * Set once the content counts as seen in full, either by the scroll listener or by initState.
     * It decides whether the button is enabled when the countdown ends, and which text it shows.
     */
    private var mScrollToBottom = false
    /**
     * Stays false until the active-rule request succeeds with a positive check, so a signature
     * uploaded before then sends flag 0.
     */
    private var mNeedSignCheck = false

    // 签章
    private var mSignDialog: SignLandDialog? = null
    /**
     * Handle of the running countdown. While it is not disposed, the scroll listener leaves
     * enabling the button to the countdown's onComplete.
     */
    private var mTimerSubscribe: Disposable? = null

    /**
     * Returning true reports the back press as handled, so in forced mode it is swallowed.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mForce) {
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        mForce = bundle?.getBoolean("isForce") ?: false
    }

    override fun onDestroy() {
        mSignDialog?.dismiss()
        mTimerSubscribe?.dispose()
        BridgeWebUtils.clearWebView(vBinding.signApplyWebview)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vBinding.signApplyToolbar.setTitle("用户协议")
        if (mForce) {
            vBinding.signApplyToolbar.toolbar.setNavigationIcon(null)
        } else {
            vBinding.signApplyToolbar.toolbar.setNavigationOnClickListener { activity?.finish() }
        }

        WebView.enableSlowWholeDocumentDraw()
        BridgeWebUtils.setWebViewSettings(vBinding.signApplyWebview)

        vBinding.signApplyWebview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                vBinding.signApplyNext.setVisibility(View.VISIBLE)
                // The button appears, and the countdown and fit check start, only after the
                // agreement HTML has rendered.
                countDown()
                initState()
            }
        })

        request()

        vBinding.signApplyNext.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showSign()
            }
        })

        // The listener removes itself on its first callback, so this block runs once. If the
        // countdown is still live, only the flag is set and onComplete enables the button;
        // otherwise the button is enabled here.
        vBinding.signApplySc.setScrollListener {
            vBinding.signApplySc.setScrollListener(null)
            mScrollToBottom = true

            if (mTimerSubscribe != null && !mTimerSubscribe!!.isDisposed) {
                return@setScrollListener
            }

            setButtonState(true)
        }
    }

    /**
     * interval(1s).take(6) emits 0 to 5. The button text shows 5, 4, 3, 2, 1 and then no number at
     * 0, and the button stays disabled throughout. onComplete then enables it only if
     * mScrollToBottom is true.
     */
    private fun countDown() {
        Observable.interval(1, TimeUnit.SECONDS)
                .take(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Long>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mTimerSubscribe = d
                    }

                    override fun onNexted(aLong: Long?) {
                        super.onNexted(aLong)
                        if (aLong == null) {
                            setButtonState(true)
                            return
                        }
                        setButtonState(false, 5 - aLong)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        setButtonState(mScrollToBottom)
                    }
                })
    }

    /**
     * On success the progress dialog stays open, and next dismisses it on each of its paths. The
     * stored URL is the parseUrlToPath result, or the raw URL when that result is empty.
     */
    private fun generateAgreementSignImage(base64: String) {
        showProgressDialog("保存中")

        RequestHelper.getRxRequest().generateAgreement(21, UserDataManager.get()
                .userCardCode, base64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<H5UrlInfo>() {
                    override fun onSuccess(h5UrlInfo: H5UrlInfo?) {
                        super.onSuccess(h5UrlInfo)
                        if (h5UrlInfo == null || StringUtil.isNull(h5UrlInfo.getUrl())) {
                            dismissProgressDialog()
                            ToastUtil.show("生成协议签名图片路径为空，请重试!")
                            return
                        }

                        val url = TextUtil.parseUrlToPath(h5UrlInfo.getUrl())
                        UserUpdateViewModel.get(activity).setSignInfo(base64, if (StringUtil.isNull(url)) h5UrlInfo.getUrl() else url)
                        next()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgressDialog()
                    }
                })
    }

    /**
     * Waits one second for layout, then treats content no taller than the scroll view as already
     * read. A child height of 0 means it has not been measured yet. For example, a 1600-pixel
     * scroll view with a 1200-pixel child sets the flag, while a 2400-pixel child does not. The
     * button is not touched here; the countdown's onComplete picks up the flag.
     */
    private fun initState() {
        vBinding.signApplySc.postDelayed({

            val childAt = vBinding.signApplySc.getChildAt(0) ?: return@postDelayed

            PKLogUtil.d(TAG, "sc height=" + vBinding.signApplySc.height + ", child height=" + childAt.height)

            if (childAt.height == 0 || childAt.height > vBinding.signApplySc.height) {
                return@postDelayed
            }

            mScrollToBottom = true
        }, 1000)
    }

    /**
     * Checks the certificate page first, then the password page. Only when neither is needed does
     * it update the user info and finish the activity.
     */
    private fun next() {
        if (UserUpdateViewModel.get(activity).showCertPage()) {
            val signLandDialog = mSignDialog
            signLandDialog?.dismiss()

            dismissProgressDialog()

            start(UploadCertFragment.getInstance(mForce, true))
            return
        }

        if (UserUpdateViewModel.get(activity).showPasswordPage()) {
            val signLandDialog = mSignDialog
            signLandDialog?.dismiss()

            dismissProgressDialog()

            start(UpdatePasswordFragment.getInstance(mForce, true))
            return
        }

        // 更新用户信息
        UserUpdateViewModel.get(activity).updateUserInfo(object : PKSubscriber<ErrorResponse>() {
            override fun onSuccess(errorResponse: ErrorResponse?) {
                super.onSuccess(errorResponse)

                dismissProgressDialog()

                // 成功
                ToastUtil.show("签署成功")
                activity?.finish()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissProgressDialog()
            }
        })
    }

    /**
     * Starts two independent requests: the agreement text, whose rendering triggers
     * onPageFinished, and the active-rule check that sets mNeedSignCheck. Only the first one opens
     * and closes the progress dialog.
     */
    private fun request() {
        showProgressDialog("加载中")

        RequestHelper.getRxRequest().getAgreement(21, UserDataManager.get().userCardCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<AgreementBean>() {
                    override fun onSuccess(agreementBean: AgreementBean?) {
                        super.onSuccess(agreementBean)
                        dismissProgressDialog()

                        if (agreementBean == null) {
                            return
                        }

                        vBinding.signApplyWebview.loadDataWithBaseURL(null, agreementBean.agreementContent, "text/html", "UTF-8", null)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgressDialog()
                    }
                })

        RequestHelper.getRxRequest().authActiveRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ActiveRuleBean?>() {
                    override fun onSuccess(activeRuleBean: ActiveRuleBean?) {
                        super.onSuccess(activeRuleBean)
                        mNeedSignCheck = activeRuleBean?.checkSignature() == true
                    }
                }.hideToast())
    }

    /**
     * times 0 means no counter suffix. For example, setButtonState(false, 3) before scrolling
     * shows 请上滑阅读协议(3) on a disabled button.
     */
    private fun setButtonState(enable: Boolean, times: Long = 0) {
        vBinding.signApplyNext.isEnabled = enable
        if (mScrollToBottom) {
            vBinding.signApplyNext.text = if (times == 0L) "同意协议并去签字" else "同意协议并去签字($times)"
        } else {
            vBinding.signApplyNext.text = if (times == 0L) "请上滑阅读协议" else "请上滑阅读协议($times)"
        }
    }

    /**
     * The dialog is created once and reused. If there is no activity, nothing is created or shown,
     * and a null bitmap from the dialog is ignored.
     */
    private fun showSign() {
        if (mSignDialog == null) {
            activity?.let {
                mSignDialog = SignLandDialog(it, true, object : IOperateClickListener<Bitmap> {
                    override fun action(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            return
                        }
                        signCheck(bitmap)
                    }
                })
            }
        }

        mSignDialog?.show()
    }

    /**
     * The PNG compression and the upload request run on the io scheduler inside flatMap. If the
     * conversion fails, the thrown exception reaches onError, which closes the progress dialog. A
     * non-empty result is passed on with the dialog still showing.
     */
    private fun signCheck(bitmap: Bitmap) {
        showProgressDialog("保存中")

        Observable.just<Bitmap>(bitmap)
                .flatMap { bmp: Bitmap ->
                    val imgByte = FileUtil.bitmapToBytes(bmp, Bitmap.CompressFormat.PNG)
                            ?: throw RuntimeException("生成签名图片失败")
                    val part = MultipartBody.Part.createFormData("file",
                            "assign.png", RequestBody.create(MediaType.parse("image/png"), imgByte))
                    val flag = if (mNeedSignCheck) 1 else 0
                    RequestHelper.getRxRequest().userSignOcr(flag, part)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKDataSubscriber<String>(activity) {
                    override fun onNexted(base64: String?) {
                        super.onNexted(base64)
                        if (StringUtil.isNull(base64)) {
                            dismissProgressDialog()
                            ToastUtil.show("识别签名返回路径为空，请重试!")
                            return
                        }
                        generateAgreementSignImage(base64!!)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgressDialog()
                    }
                })
    }

    companion object {
        private const val TAG = "SignApplyFragment"

        /**
         * isForce is carried in the arguments bundle, which is kept when the fragment is recreated
         * and read back in onCreate.
         */
        fun getInstance(isForce: Boolean = false): SignApplyFragment {
            return SignApplyFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putBoolean("isForce", isForce)
                        }
                    }
        }
    }
}

/*
 * Shows an agreement fetched as HTML in a WebView. Once the user ticks the checkbox and presses
 * next, it captures the WebView together with the checkbox area as one merged bitmap, keeps it in
 * the shared ActivationViewModel, saves it to a file and opens the next step. The activation rule,
 * fetched alongside the agreement, is also kept in that view model, and startNext uses it to
 * choose between the ID image upload screen and the info edit screen.
 */
package com.nordaria.taiyibao.login.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.nordaria.pkweb.util.BridgeWebUtils
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.FragmentCheckUserClauseBinding
import com.nordaria.taiyibao.model.AgreementBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.utils.BitmapUtil
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 用户手册
 */
class CheckUserClauseFragment : BaseKotlinFragment() {
    private lateinit var binding: FragmentCheckUserClauseBinding

    /**
     * 生成协议截图
     */
    private fun createClauseBitmap() {
        // A bitmap stored by an earlier successful capture means capturing is skipped and the flow
        // moves straight on.
        if (ActivationViewModel.get(activity).agreementBitmap != null) {
            startNext()//已经生成则无需再次生成
            return
        }
        showProgressDialog(R.string.loading)
        // The file name is emitted only so the capture runs inside map on the io scheduler. map
        // returns true whatever happens, so success means only that the chain finished without
        // throwing.
        val observer = Observable.just(ActivationViewModel.get(activity).localClauseFileName)
                .map { fileName ->
                    //以下处理异步线程中处理
                    val bitmap = BitmapUtil.mergeBitmap(
                            BitmapUtil.captureWebView(binding.wvContent),
                            BitmapUtil.captureView(binding.cbCheckClauseFl)
                    )
                    PKLogUtil.d(TAG, "协议截图bitmap=$bitmap")
                    // A null merged bitmap is neither stored nor saved, yet onSuccess still calls
                    // startNext. agreementBitmap then stays null, so the next press captures
                    // again.
                    if (bitmap != null) {
                        PKLogUtil.d(TAG, "协议截图本地保存路径=$fileName")
                        ActivationViewModel.get(activity).agreementBitmap = bitmap
                        FileUtil.saveBitmap(bitmap, fileName)
                    }
                    true
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        observer.subscribe(object : PKSubscriber<Boolean>(context) {
            // Any exception thrown by capturing, merging or saving ends up here. The dialog closes
            // and no navigation happens.
            override fun onError(e: Throwable) {
                dismissProgressDialog()
                PKLogUtil.e(TAG, "生成协议截图异常", e)
                ToastUtil.show("生成协议截图异常:${e.message}")
            }

            override fun onSuccess(result: Boolean?) {
                super.onSuccess(result)
                dismissProgressDialog()
                startNext()
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BridgeWebUtils.setWebViewSettings(binding.wvContent)
        binding.wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The checkbox area is made visible only once the page has finished loading, so it
                // can be ticked and captured only after the content is in place.
                binding.cbCheckClauseFl.visibility = View.VISIBLE//加载完后显示check
            }
        }
    }

    private fun request() {
        showProgressDialog(R.string.loading)
        // Only this request shows the progress dialog; the rule request below runs independently
        // of it.
        val observable = RequestHelper.getRxRequest().getAgreement(21, UserDataManager.get().userCardCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : PKSubscriber<AgreementBean>(context) {
            override fun onError(e: Throwable) {
                super.onError(e)
                dismissProgressDialog()
            }

            override fun onSuccess(agreementBean: AgreementBean?) {
                super.onSuccess(agreementBean)
                dismissProgressDialog()
                if (agreementBean != null) {
                    // A null base URL means relative links in the HTML have no base to resolve
                    // against. A null bean leaves the WebView empty.
                    binding.wvContent.loadDataWithBaseURL(null, agreementBean.agreementContent, "text/html", "UTF-8", null)
                }
            }
        })
        val ruleObservable = RequestHelper.getRxRequest().authActiveRule()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ruleObservable.subscribe(object : PKSubscriber<ActiveRuleBean>(activity) {
            override fun onError(e: Throwable) {
                super.onError(e)
                //请求失败时使用默认的激活规则
                ActivationViewModel.get(activity).activeConfig = ActiveRuleBean.getDefaultActiveRuleConfig()
            }

            override fun onSuccess(activeRuleBean: ActiveRuleBean?) {
                super.onSuccess(activeRuleBean)
                if (activeRuleBean != null) {
                    ActivationViewModel.get(activity).activeConfig = activeRuleBean
                }
            }
        }.hideToast())
    }


    private fun startNext() {
        // Request codes 2 and 1 tell apart which of the two screens later returns a result.
        if (ActivationViewModel.get(activity).activeConfig.needUploadIdImg()) {
            startForResult(UploadIdInformationFragment.getInstance(null), 2)
        } else {
            startForResult(EditActivationInfoFragment.getInstance(null), 1)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                // Next only proceeds when the checkbox is ticked, and the checkbox appears only
                // after the page loads.
                if (binding.cbCheckClause.isChecked) {
                    createClauseBitmap()
                } else {
                    ToastUtil.show("请滑动至底部，勾选用户手册！")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // This static call must run before any WebView is created. It lets the WebView draw its
        // whole document, not just the visible part, which the capture relies on.
        WebView.enableSlowWholeDocumentDraw()
        binding = DataBindingUtil.inflate<FragmentCheckUserClauseBinding>(inflater, R.layout.fragment_check_user_clause, container, false)
        binding.vm = this
        binding.checkUserClauseToolbar.setTitle("授权确认")
        binding.checkUserClauseToolbar.toolbar.setNavigationOnClickListener { activity?.finish() }
        // The responses are delivered on the main thread after this method returns, so
        // onViewCreated has already installed the WebViewClient by the time the HTML is loaded.
        request()
        return binding.root
    }

    companion object {
        const val TAG = "CheckUserClauseFragment"
        @JvmStatic
        fun getInstance(args: Bundle?): CheckUserClauseFragment {
            val fragment = CheckUserClauseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

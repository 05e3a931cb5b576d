/*
 * Shows a user agreement in a WebView, loaded from one of two bundled asset pages chosen by a
 * stored preference, and lets the user either activate a family account or move on to a follow-up
 * page, but only once the clause checkbox is ticked. Follow-up pages report back through
 * onFragmentResult, which stores the mobile number and activation count and, after a successful
 * signature, reveals the activation button and shows the signature image. Activation posts those
 * stored values to the server, and the success panel's complete button then opens HomeActivity and
 * closes the host activity.
 */
package com.nordaria.taiyibao.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.FragmentCheckUserClauseBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.view.activity.ActivationActivity
import com.nordaria.taiyibao.view.activity.HomeActivity
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckUserClauseFragment : BaseKotlinFragment() {
    private var idCard: String = ""
    /**
     * Both stay at their defaults (empty string and 0) until onFragmentResult receives a bundle,
     * and activateFamily sends whatever values they hold at that moment.
     */
    private var mobile: String = ""
    private var activeAll: Int = 0
    private lateinit var binding: FragmentCheckUserClauseBinding

    companion object Factory {
        /**
         * The given bundle becomes the fragment's arguments as is, and null is accepted.
         */
        fun newInstance(bundle: Bundle?): CheckUserClauseFragment {
            val fragment = CheckUserClauseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A stored isUploadCertID of 1 opens the upload page with request code 2. Any other value,
     * including the default 0 when the key is absent, opens the edit page with code 1. Both return
     * through onFragmentResult, which does not look at the request code.
     */
    private fun openNextPage() {
        if (SpUtil.getParam(context, "isUploadCertID", 0) == 1) {
            startForResult(UploadIdInformationFragment.newInstance(null), 2)
        } else {
            startForResult(EditActivationInfoFragment.newInstance(null), 1)
        }
    }

    private fun activateFamily() {
        showProgress(R.string.progressing)

        val params = mutableMapOf<String, Any>()
        params["mobile"] = mobile
        params["activeAll"] = activeAll

        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and binding changes happen on the UI thread.
        RequestHelper.getRxRequestWithoutApiException(activity)
                .activeFamilySecond(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ErrorResponse>() {
                    override fun onNext(errorResponse: ErrorResponse) {
                        handleResponse(errorResponse)
                    }

                    // The progress dialog is closed either here or in onError.
                    override fun onCompleted() {
                        dismissProgress()
                    }

                    override fun onError(throwable: Throwable) {
                        showToast(getString(R.string.http_post_error))
                        dismissProgress()
                    }

                    private fun handleResponse(errorResponse: ErrorResponse) {
                        // Error code 9 shows no toast; any other code shows the server's message.
                        // The success panel is shown only for success (0) and code 9; any other
                        // code leaves the clause page as it is.
                        if (errorResponse.errorCode != 9)
                            showToast(errorResponse.errorMessage)

                        if (errorResponse.errorCode == 0 || errorResponse.errorCode == 9)
                            binding.llSuccess.visibility = View.VISIBLE
                    }
                })
    }

    /**
     * Activation and access both need the checkbox ticked and show the same hint when it is not.
     * Clicks from other view ids are ignored.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.bt_activation -> {
                if (binding.cbCheckClause.isChecked) {
                    activateFamily()
                } else {
                    showToast("请滑动至底部，勾选用户手册！")
                }
            }
            R.id.bt_access -> {
                if (binding.cbCheckClause.isChecked) {
                    openNextPage()
                }else {
                    showToast("请滑动至底部，勾选用户手册！")
                }
            }
            R.id.bt_complete -> {
                // The host activity is finished after HomeActivity starts, so Back does not return
                // to this page.
                startActivity(Intent(activity, HomeActivity::class.java))
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_user_clause, container, false)
        binding.setFragment(this)

        // The preference defaults to 1, so the general agreement loads only for an explicit 0. Any
        // other value loads the family agreement.
        if (SpUtil.getParam(context, "agreement", 1) == 0) {
            binding.wvContent.loadUrl("file:///android_asset/userAgreement.html")
        } else {
            binding.wvContent.loadUrl("file:///android_asset/family_userAgreement.html")
        }

        binding.toolbar?.setTitle("授权确认")
        binding.toolbar?.toolbar?.setNavigationOnClickListener { activity?.finish() }

        binding.toolbarSuccess?.setTitle("激活成功")
        binding.toolbarSuccess?.toolbar?.setNavigationIcon(null)
        binding.toolbarSuccess?.toolbar?.setNavigationOnClickListener { activity?.finish() }

        val webViewClient = object : WebViewClient() {

            // The checkbox and the signature view are made visible only after the page finishes
            // loading. Repeated finishes just set them visible again.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.cbCheckClause.visibility = View.VISIBLE
                binding.ivSignature.visibility = View.VISIBLE
            }
        }

        binding.wvContent.webViewClient = webViewClient

        SpUtil.getParam(context, "agreement", 1)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        // A null bundle leaves the stored fields and the visible views unchanged.
        if (null != data) {
            // A missing key reads as false, so the activation button stays hidden.
            val isSuccess = data.getBoolean("signatureSuccess")

            idCard = data.getString("idCard")
            mobile = data.getString("mobile")
            activeAll = data.getInt("invokeNum")

            if (isSuccess) {
                binding.btActivation.visibility = View.VISIBLE

                // The host is cast to ActivationActivity to fetch the signature file. Glide loads
                // it only when the file is non-null and exists on disk.
                val file = (activity as ActivationActivity).getFile()

                if (file != null && file.exists()) {
                    Glide.with(this)
                            .load(file)
                            .into(binding.ivSignature)
                }
            }
        }
    }
}

/*
 * Shows the signature image captured earlier and, when the button is pressed, sends the activation
 * request built from values held in the shared ActivationViewModel. onCreateView inflates the
 * binding, and onViewCreated then loads the image and wires the button to activation(). A progress
 * dialog covers the request and is dismissed on both success and error. On success,
 * activeSuccessNext picks the next screen.
 */
package com.nordaria.taiyibao.login.activate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.databinding.FragmentSignatureNextBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignatureNextFragment : BaseKotlinFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignatureNextBinding

    @SuppressLint("CheckResult")
    private fun activation() {
        showProgressDialog(R.string.active_ing)

        // Every field is read from the ViewModel at click time, so earlier screens must have
        // filled it by then; activeAll is always sent as 0.
        val activeParams = NetParams()
            .setNotEmpty("mobile", ActivationViewModel.get(activity).mobile)
            .set("activeAll", 0)

        val idCardNationalUrl = ActivationViewModel.get(activity).idCardNationalUrl
        // 受益人身份证国徽面
        if (!idCardNationalUrl.isNullOrEmpty()) {
            // The ID-card image keys are added only for non-empty URLs, so a missing side leaves
            // its key out of the request.
            activeParams.setNotNull("recognizeeImpurl1", idCardNationalUrl)
        }

        val idCardFaceUrl = ActivationViewModel.get(activity).idCardFaceUrl
        // 受益人身份证头像面
        if (!idCardFaceUrl.isNullOrEmpty()) {
            activeParams.setNotNull("recognizeeImpurl2", idCardFaceUrl)
        }

        // 受益人签名
        activeParams.setNotEmpty(
            "recognizeeSignature",
            ActivationViewModel.get(activity).singUrl)

        // 签章
        activeParams.setNotEmpty(
            "signatureMarked",
            ActivationViewModel.get(activity).signMarkedUrl)

        // The call runs on the io scheduler and callbacks on the main thread, so the dialog and
        // fragment changes happen on the UI thread.
        RequestHelper.getRxRequest().activeFamilySecond(activeParams.data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<ErrorResponse>(context) {
                override fun onError(e: Throwable) {
                    // The parent handler runs before the dialog is dismissed.
                    super.onError(e)
                    dismissProgressDialog()
                }

                override fun onSuccess(response: ErrorResponse?) {
                    super.onSuccess(response)
                    dismissProgressDialog()
                    activeSuccessNext()
                }
            })
    }

    private fun activeSuccessNext() {
        // If needShowPassword() is true, the password-change screen opens with a null argument;
        // otherwise the success screen opens.
        if (ActivationViewModel.get(activity).activeConfig.needShowPassword()) {
            start(ChangeInitialPasswordFragment.getInstance(null))
        } else {
            start(ActivationSuccessFragment.newInstance())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignatureNextBinding.inflate(inflater, container, false)
        binding.activeNextToolbar.setTitle("用户使用条款")

        // The back arrow pops this fragment.
        binding.activeNextToolbar.toolbar.setNavigationOnClickListener { pop() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val file = ActivationViewModel.get(activity).signatureFile
        // Glide.with(this) ties the asynchronous load to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(file).into(binding.fragmentSignatureNextCaptureIv)
        binding.fragmentActivationBtn.setOnClickListener {
            activation()
        }
    }

}

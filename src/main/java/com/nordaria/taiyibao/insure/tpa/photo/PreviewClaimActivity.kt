/*
 * Shows a preview image of a claim application form and then moves the claim to a pending state.
 * The companion's start passes a claim code, a slip code, a signature file path and an rSlip flag,
 * while sdPreview passes only a ready image URL. With a URL, onCreate loads it directly. Otherwise
 * checkParams checks the signature file and uploads it to one of two preview endpoints, and Glide
 * shows the returned image at original size. Whether the upload succeeds or fails, commitToPending
 * runs and then reveals the record view, which opens MyRecordActivity and finishes this screen.
 */
package com.nordaria.taiyibao.insure.tpa.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityPreviewClaimBinding
import com.nordaria.taiyibao.insure.record.MyRecordActivity
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.ViewUtil
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.utils.PKLogUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PreviewClaimActivity : BaseKotlinBindingActivity<ActivityPreviewClaimBinding>(ActivityPreviewClaimBinding::inflate) {

    /**
     * Set from the intent in onCreate. commitToPending reads this field, not the claim code that
     * is passed down through checkParams.
     */
    private var mPClaimCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "理赔申请书") { finish() }
        mPClaimCode = intent.getStringExtra(KEY_CLAIM_CODE)
        val slipCode = intent.getStringExtra(KEY_SLIP_CODE)
        val signFilePath = intent.getStringExtra(KEY_SIGN_FILE_PATH)
        val bRslip = intent.getBooleanExtra(KEY_R_SLIP, false)
        vBinding.previewClaimCheckRecordView.setOnClickListener { startMyRecordActivity() }
        val sdPreviewUrl = intent.getStringExtra(KEY_SD_PREVIEW_URL)
        // An empty URL counts the same as a missing one, so an empty string sent by sdPreview
        // still falls through to the upload path.
        if (sdPreviewUrl.isNullOrEmpty()) {
            checkParams(mPClaimCode, slipCode, signFilePath, bRslip)
        } else {
            // In URL mode nothing is uploaded or committed, so the loading view is hidden and the
            // record view is shown at once.
            vBinding.previewClaimLoading.visibility = View.GONE
            vBinding.previewClaimCheckRecordView.visibility = View.VISIBLE
            Glide.with(this)
                .load(sdPreviewUrl)
                .into(vBinding.previewClaimIv)
        }
    }

    /**
     * The empty body skips whatever the base class does for this callback. The screen is left
     * through the action bar's finish callback or through the record view.
     */
    override fun onBackPressedSupport() {
    }

    /**
     * Either failed check only logs and returns. No request or commit is made, and the loading and
     * record views stay as the layout set them.
     */
    private fun checkParams(claimCode: String?, slipCode: String?, signFilePath: String?, bRslip: Boolean) {
        if (signFilePath.isNullOrEmpty()) {
            PKLogUtil.e("tpa", "拍照理赔签名图片不存在")
            return
        }
        val file = File(signFilePath)
        if (!file.exists()) {
            PKLogUtil.e("tpa", "拍照理赔签名图片不存在")
            return
        }
        // True sends only the claim code to previewClaimFile. False uses the general endpoint,
        // which also takes slipCode.
        if (bRslip) {
            previewClaimFile(claimCode, file)
        } else {
            previewGeneralClaimInfo(claimCode, slipCode, file)
        }
    }

    private fun previewClaimFile(claimCode: String?, file: File) {
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        RequestHelper.getRxRequest().previewClaimFile(claimCode, part).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<String>(null) {

                // The loading view is shown when the subscriber starts, before any result comes
                // back.
                override fun onStart() {
                    super.onStart()
                    vBinding.previewClaimLoading.visibility = View.VISIBLE
                }

                override fun onNexted(data: String?) {
                    super.onNexted(data)
                    // The commit is called before the destroyed check, so it still runs when the
                    // activity is gone. The check only guards access to the views.
                    commitToPending()
                    if (ViewUtil.checkIfDestroyed(this@PreviewClaimActivity)) return
                    vBinding.previewClaimLoading.visibility = View.GONE
                    // A null result hides the loading view but loads no image.
                    data?.let {
                        // The returned image loads at full size rather than being scaled to the
                        // ImageView.
                        Glide.with(this@PreviewClaimActivity).load(data).apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                            .into(vBinding.previewClaimIv)
                    }
                }

                // A failed preview still commits the claim, so the claim goes to pending either
                // way.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    commitToPending()
                    if (ViewUtil.checkIfDestroyed(this@PreviewClaimActivity)) return
                    vBinding.previewClaimLoading.visibility = View.GONE
                }

            })
    }

    private fun previewGeneralClaimInfo(claimCode: String?, slipCode: String?, file: File) {
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Same flow as previewClaimFile, except that slipCode is sent as well and the subscriber
        // is given this activity instead of null.
        RequestHelper.getRxRequest().previewGeneralClaimFile(claimCode, slipCode, part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<String>(this) {

                // Here the loading view is shown from onSubscribe rather than from onStart.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    vBinding.previewClaimLoading.visibility = View.VISIBLE
                }

                override fun onNexted(data: String?) {
                    super.onNexted(data)
                    commitToPending()
                    if (ViewUtil.checkIfDestroyed(this@PreviewClaimActivity)) return
                    vBinding.previewClaimLoading.visibility = View.GONE
                    data?.let {
                        Glide.with(this@PreviewClaimActivity).load(data).apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                            .into(vBinding.previewClaimIv)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    commitToPending()
                    if (ViewUtil.checkIfDestroyed(this@PreviewClaimActivity)) return
                    vBinding.previewClaimLoading.visibility = View.GONE
                }

            })
    }

    /**
     * Called once per preview result, from either branch. It shows a progress dialog, sends
     * mPClaimCode, and both success and error dismiss the dialog and reveal the record view. The
     * user therefore always gets a way onward, whatever the commit returns.
     */
    private fun commitToPending() {
        showProgressDialog("提交中")
        RequestHelper.getRxRequest().commitClaimToPending(mPClaimCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<ErrorResponse>(null) {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                    if (ViewUtil.checkIfDestroyed(this@PreviewClaimActivity)) return
                    vBinding.previewClaimCheckRecordView.visibility = View.VISIBLE
                }

                override fun onSuccess(errorResponse: ErrorResponse?) {
                    super.onSuccess(errorResponse)
                    dismissProgressDialog()
                    if (ViewUtil.checkIfDestroyed(this@PreviewClaimActivity)) return
                    vBinding.previewClaimCheckRecordView.visibility = View.VISIBLE
                }
            })
    }

    /**
     * finish runs right after the new screen starts, so this preview screen is dropped from the
     * back stack.
     */
    private fun startMyRecordActivity() {
        val intent = Intent(this, MyRecordActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        /**
         * These keys are shared by the two writers below and the reader in onCreate. Renaming one
         * key on only one side silently loses that extra.
         */
        private val KEY_CLAIM_CODE: String = "pClaimCode"
        private val KEY_SLIP_CODE: String = "slipCode"
        private val KEY_SIGN_FILE_PATH: String = "signFilePath"
        private val KEY_R_SLIP: String = "rSlip"
        private val KEY_SD_PREVIEW_URL: String = "sdPreviewUrl"
        @JvmStatic
        fun start(context: Context, claimCode: String?, slipCode: String?, filePath: String?, bRslip: Boolean) {
            val intent = Intent(context, PreviewClaimActivity::class.java)
            intent.putExtra(KEY_CLAIM_CODE, claimCode)
            intent.putExtra(KEY_SLIP_CODE, slipCode)
            intent.putExtra(KEY_SIGN_FILE_PATH, filePath)
            intent.putExtra(KEY_R_SLIP, bRslip)
            context.startActivity(intent)
        }

        @JvmStatic
        fun sdPreview(context: Context, sdUrl: String?) {
            val intent = Intent(context, PreviewClaimActivity::class.java)
            intent.putExtra(KEY_SD_PREVIEW_URL, sdUrl)
            context.startActivity(intent)
        }
    }
}

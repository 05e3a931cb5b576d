/*
 * Collects a hand-drawn signature for the person in the passed AuthorParams, has it checked by a
 * signature-recognition request, then uploads it with that person's identity fields as a multipart
 * form and returns the resulting URL to the caller. A tap on the next button runs generateSign,
 * which takes a snapshot, decodes it and compresses it to PNG. Its bytes go to signOcr, which then
 * runs saveAndFinish, each step handing on its result by callback. mDoneSignOcr is shared by
 * signOcr and reset, so a drawing whose check has started is not checked twice, while clearing the
 * pad requires a new check.
 */
package com.nordaria.taiyibao.insure.tpa

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityAuthorSignBinding
import com.nordaria.taiyibao.insure.tpa.bean.AuthorParams
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.utils.IOperateClickListener
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import com.rm.freedrawview.FreeDrawView
import com.rm.freedrawview.PathDrawnListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AuthorSignActivity :
    BaseKotlinBindingActivity<ActivityAuthorSignBinding>(ActivityAuthorSignBinding::inflate) {

    companion object {
        const val TAG = "AuthorSignActivity"

        @JvmStatic
        fun getInstance(context: Context, params: AuthorParams?): Intent {
            return Intent(context, AuthorSignActivity::class.java).apply {
                putExtra("authorParams", params)
            }
        }
    }

    /**
     * True once a signature check has been started for the current drawing; only reset clears it.
     */
    private var mDoneSignOcr = false
    private var mAuthorParams: AuthorParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null for a missing extra or one of another type, and both cases end
        // the activity before any view is set up.
        mAuthorParams = intent.getSerializableExtra("authorParams") as? AuthorParams
        if (mAuthorParams == null) {
            finish()
            return
        }

        vBinding.authorSignToolbar.title = "委托人签名"
        vBinding.authorSignToolbar.toolbar.setNavigationOnClickListener { finish() }
        mAuthorParams?.let {
            vBinding.authorSignNameTv.text = it.recognizeeName.orEmpty()
        }
        // The first stroke hides the hint and enables both buttons; reset restores the state from
        // before any stroke.
        vBinding.claimDrawSign.setOnPathDrawnListener(object : PathDrawnListener {
            override fun onNewPathDrawn() {}
            override fun onPathStart() {
                vBinding.authorSignHintTv.visibility = View.GONE
                vBinding.authorSignResetBtn.isEnabled = true
                vBinding.authorSignNextBtn.isEnabled = true
            }
        })
        vBinding.authorSignResetBtn.setOnClickListener { reset() }
        // The chain passes the PNG bytes from generateSign to signOcr; the inner saveAndFinish(it)
        // still refers to those bytes, because a Runnable has no parameter of its own.
        vBinding.authorSignNextBtn.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 生成签名
                generateSign {
                    // 签字ocr识别
                    signOcr(it) {
                        saveAndFinish(it)
                    }
                }
            }
        })
    }

    /**
     * Null or empty values are only logged, so the form goes out without that field rather than
     * with a blank one; for example, a null payeeCertId adds no part.
     */
    private fun addParams(builder: MultipartBody.Builder, key: String, value: String?) {
        if (value.isNullOrEmpty()) {
            PKLogUtil.e(TAG, "权益签名上传参数为空: key=$key, value=$value")
        } else {
            builder.addFormDataPart(key, value)
        }
    }

    private fun generateSign(callable: IOperateClickListener<ByteArray>) {
        // With no stroke on the pad, the user gets a toast, no progress dialog opens and the
        // callback is never called.
        if (vBinding.claimDrawSign.getPathCount(false) == 0) {
            ToastUtil.show("请先签名！")
            return
        }
        showProgressDialog("生成签名中...")
        vBinding.claimDrawSign.getDrawScreenshot(object :
            FreeDrawView.DrawCreatorListener {
            override fun onDrawCreated(draw: Bitmap?) {
                // Glide decodes the snapshot into a CustomTarget; if the load is cleared before a
                // result arrives, the progress dialog is still dismissed.
                Glide.with(vBinding.claimDrawSign)
                    .asBitmap()
                    .load(draw)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            dismissProgressDialog()
                        }

                        override fun onResourceReady(
                            bitmap: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            // Compresses to PNG off the view; null output dismisses the dialog and
                            // stops the chain without a message.
                            TpaTool.saveAndCompressPic(bitmap,
                                Bitmap.CompressFormat.PNG,
                                object : BaseObserver<ByteArray>() {
                                    override fun onNexted(t: ByteArray?) {
                                        super.onNexted(t)
                                        dismissProgressDialog()
                                        t ?: return
                                        callable.action(t)
                                    }
                                })
                        }
                    })
            }

            // A failed snapshot ends the chain with a toast and leaves the drawing as it is.
            override fun onDrawCreationError() {
                dismissProgressDialog()
                ToastUtil.show("签名出错，请退出重试！")
            }
        })
    }

    /**
     * Clears the pad and puts the hint and both buttons back to how they were before the first
     * stroke.
     */
    private fun reset() {
        vBinding.claimDrawSign.clearDraw()
        // A new drawing must pass the signature check again.
        mDoneSignOcr = false
        vBinding.authorSignHintTv.visibility = View.VISIBLE
        vBinding.authorSignResetBtn.isEnabled = false
        vBinding.authorSignNextBtn.isEnabled = false
    }

    private fun saveAndFinish(sign: ByteArray) {
        // Without params nothing is uploaded, though onCreate has already finished the activity in
        // that case.
        val params = mAuthorParams ?: return
        showProgressDialog("上传中...")
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addParams(builder, "recognizeeName", params.recognizeeName)
        addParams(builder, "recognizeeCertId", params.recognizeeCertId)
        addParams(builder, "payeeName", params.payeeName)
        addParams(builder, "payeeCertId", params.payeeCertId)
        // The signature part is always added, under the same file name that signOcr sends.
        builder.addFormDataPart(
            "recognizeeSignImgFile", "patientAuthorSign.png",
            RequestBody.create(MediaType.parse("image/png"), sign)
        )

        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the dialog, the result and finish are handled.
        RequestHelper.getRxRequest()
            .generateAuthorFile(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<String>(this) {
                // On failure the dialog closes and the activity stays open, so the user can tap
                // next again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                }

                // The URL, which may be null, is returned to the caller under "claimAuthorUrl"
                // with RESULT_OK.
                override fun onNexted(url: String?) {
                    super.onNexted(url)
                    dismissProgressDialog()
                    ToastUtil.show("签署完成")

                    val intent = Intent()
                    intent.putExtra("claimAuthorUrl", url)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
    }

    private fun signOcr(sign: ByteArray, runnable: Runnable) {
        // A drawing whose check has already started goes straight to the upload.
        if (mDoneSignOcr) {
            runnable.run()
            return
        }
        // The flag is set before the request returns; a failed check resets the pad, and with it
        // the flag, so only a drawing that passed the check goes on without another.
        mDoneSignOcr = true

        TpaViewModel.signOcrCustom(
            mAuthorParams?.recognizeeName,
            "patientAuthorSign.png", sign,
            object : PKSubscriber<ErrorResponse?>(this) {

                // Error code 1 shows a fixed request to sign again more clearly, and any other
                // code shows the server's message; returning true marks either as handled, while a
                // null exception falls back to the default handling.
                override fun onApiError(exception: ApiException?): Boolean {
                    if (exception != null) {
                        if (exception.errorCode == 1) {
                            DialogUtil.showSingleCustomDialog(
                                this@AuthorSignActivity, "信息提示",
                                "签名校验未通过，请重新签署书，写时请保持字迹清晰工整", "确定", null
                            )
                        } else {
                            DialogUtil.showSingleCustomDialog(
                                this@AuthorSignActivity, "信息提示", exception.errorMessage.orEmpty(),
                                "确定", null
                            )
                        }
                        return true
                    }
                    return super.onApiError(exception)
                }

                // Clearing the pad here also clears mDoneSignOcr, so the next drawing is checked
                // again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    reset()
                }

                // Only a successful check goes on to the upload.
                override fun onSuccess(response: ErrorResponse?) {
                    super.onSuccess(response)
                    runnable.run()
                }
            }.loading(this)
        )
    }
}

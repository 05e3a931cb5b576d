/*
 * Captures a hand-drawn signature and uploads it to OSS, along with a version drawn onto the
 * agreement image, before moving on to SignatureNextFragment. A save click first checks that
 * something was drawn. It then makes sure an unexpired OSS token sits in mOSSInfo, fetching one
 * through requestToken if needed. saveDraw screenshots the canvas and routes the bitmap through
 * Glide and SignatureBitmapTarget into saveSign1. saveSign1 runs two uploads in order on the IO
 * scheduler, records the object keys in ActivationViewModel, then returns to the main thread to
 * close the progress dialog and navigate.
 */
package com.nordaria.taiyibao.login.activate

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.comm.oss.OssTaskManager
import com.nordaria.taiyibao.databinding.FragmentSignatureBinding
import com.nordaria.taiyibao.model.OSSInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.utils.BitmapUtil
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import com.rm.freedrawview.FreeDrawView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignatureFragment : BaseKotlinFragment() {

    private lateinit var binding: FragmentSignatureBinding
    /**
     * Token used by every upload; it is set only in requestToken's success callback and fetched
     * again when it is null or isExpire is true.
     */
    private var mOSSInfo: OSSInfo? = null

    /**
     * Object key for the merged agreement image: card code X1 gives
     * signatureImage/X1/signature.jpg. With a null or empty card code, FileUtil.createRandomName
     * supplies the folder, called afresh on each read.
     */
    private val clauseSignObjectKey: String
        get() {
            val userInfo = UserDataManager.get().userCardCode
            val save = if (userInfo.isNullOrEmpty()) FileUtil.createRandomName() else userInfo
            return "signatureImage/" + save + "/signature.jpg"
        }

    /**
     * Same folder rule as clauseSignObjectKey, but the bare signature is named assign.png.
     */
    private val signFileObjectKey: String
        get() {
            val userInfo = UserDataManager.get().userCardCode
            val save = if (userInfo.isNullOrEmpty()) FileUtil.createRandomName() else userInfo
            return "signatureImage/" + save + "/assign.png"
        }

    /**
     * Fetches an OSS token and runs b only after a non-null token has been stored, so callers can
     * chain work that needs mOSSInfo; a null result shows a toast and b never runs.
     */
    private fun requestToken(b: Runnable?) {
        OssTaskManager.getOssToken(
                object : PKSubscriber<OSSInfo?>(context) {
                    override fun onSuccess(info: OSSInfo?) {
                        super.onSuccess(info)
                        if (info == null) {
                            ToastUtil.show("获取oss token失败！")
                            return
                        }
                        mOSSInfo = info
                        b?.run()
                    }
                }.loading(activity)
        )
    }

    /**
     * Opens the progress dialog that saveSign1's subscriber or onDrawCreationError later
     * dismisses.
     */
    private fun saveDraw() {
        showProgressDialog("保存图片中...")
        val bitmapHandler: FreeDrawView.DrawCreatorListener? = object : FreeDrawView.DrawCreatorListener {
            override fun onDrawCreated(draw: Bitmap?) {
                // Glide delivers the canvas bitmap to SignatureBitmapTarget, which calls
                // saveSign1; context!! throws if the fragment is detached when this callback
                // fires.
                Glide.with(context!!).asBitmap().load(draw).into(SignatureBitmapTarget(this@SignatureFragment))
            }

            override fun onDrawCreationError() {
                dismissProgressDialog()
                ToastUtil.show("保存图片失败")
            }
        }
        // The screenshot is produced asynchronously and reported through bitmapHandler.
        binding.drawSignature.getDrawScreenshot(bitmapHandler)
    }

    @SuppressLint("CheckResult")
    private fun saveSign(bitmap: Bitmap) {
        Observable.just(signFileObjectKey)
                .map {
                    try {
                        OssTaskManager.uploadSync(
                                context, mOSSInfo, it, FileUtil.bitmapToBytes(bitmap, Bitmap.CompressFormat.PNG, 100))
                        ActivationViewModel.get(activity).singUrl = it
                    } catch (e: Throwable) {
                        PKLogUtil.e(TAG, "激活签名图片上传oss失败", e)
                    }
                    val clauseBitmap = ActivationViewModel.get(activity).safeAgreementBitmap
                    if (clauseBitmap != null) {
                        val b = BitmapUtil.createWaterMaskBitmap(clauseBitmap, bitmap, 0, 0)
                        if (b != null) {
                            val file = FileUtil.saveBitmap(
                                    b, UserDataManager.get().userCardCode + "signature" +
                                    System.currentTimeMillis() + ".jpg", 800)
                            ActivationViewModel.get(activity).signatureFile = file
                            try {
                                val savePath = clauseSignObjectKey
                                if (file != null) {
                                    OssTaskManager.uploadSync(context, mOSSInfo, savePath,
                                            file.absolutePath)
                                } else {
                                    OssTaskManager.uploadSync(context, mOSSInfo, savePath,
                                            FileUtil.bitmapToBytes(b, Bitmap.CompressFormat.JPEG, 800))
                                }
                                ActivationViewModel.get(activity).signMarkedUrl = savePath
                            } catch (e: Throwable) {
                                PKLogUtil.e(TAG, "激活协议签名图片上传oss失败", e)
                            }
                        }
                    }
                    return@map true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<Boolean?>(context) {
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        ToastUtil.show("激活签名保存失败：" + e.message)
                        PKLogUtil.e(TAG, "激活签名保存异常", e)
                    }

                    override fun onSuccess(success: Boolean?) {
                        super.onSuccess(success)
                        dismissProgressDialog()
                        start(SignatureNextFragment())
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun saveSign1(bitmap: Bitmap) {
        // Step 1 uploads the signature as a PNG at quality 100; an exception here is not caught,
        // so it reaches onError and the next screen is not opened.
        Observable.fromCallable {
            val savePath = signFileObjectKey
            PKLogUtil.d(TAG, "步骤1：开始上传签名图片：$savePath")
            OssTaskManager.uploadSync(
                    context, mOSSInfo, savePath, FileUtil.bitmapToBytes(bitmap, Bitmap.CompressFormat.PNG, 100))
            // Stores the object key, not a full URL, in the shared view model.
            ActivationViewModel.get(activity).singUrl = savePath
            PKLogUtil.d(TAG, "步骤1：上传签名图片成功：" + ActivationViewModel.get(activity).singUrl)
            savePath
        }
                .flatMap {
                    Observable.fromCallable {
                        val clauseBitmap = ActivationViewModel.get(activity).safeAgreementBitmap
                        // Without an agreement bitmap, or when merging returns null, step 2 is
                        // skipped, yet the chain still emits true and navigates on.
                        if (clauseBitmap != null) {
                            // Draws the signature onto the agreement bitmap at offset 0,0.
                            val b = BitmapUtil.createWaterMaskBitmap(clauseBitmap, bitmap, 0, 0)
                            if (b != null) {
                                val file = FileUtil.saveBitmap(
                                        b, UserDataManager.get().userCardCode + "signature" +
                                        System.currentTimeMillis() + ".jpg", 800)
                                ActivationViewModel.get(activity).signatureFile = file
                                try {
                                    val savePath = clauseSignObjectKey
                                    PKLogUtil.d(TAG, "步骤2：开始上传协议签名合成图片：$savePath")
                                    // Uploads from the saved file when it exists on disk,
                                    // otherwise compresses b to JPEG bytes in memory.
                                    if (file != null && file.exists()) {
                                        OssTaskManager.uploadSync(context, mOSSInfo, savePath,
                                                file.absolutePath)
                                    } else {
                                        OssTaskManager.uploadSync(context, mOSSInfo, savePath,
                                                FileUtil.bitmapToBytes(b, Bitmap.CompressFormat.JPEG, 800))
                                    }
                                    ActivationViewModel.get(activity).signMarkedUrl = savePath
                                    PKLogUtil.d(TAG, "步骤2：上传协议签名合成图片成功：${ActivationViewModel.get(activity).signMarkedUrl
                                    }")
                                } catch (e: Throwable) {
                                    // Step 2 failures are only logged, so the flow still reaches
                                    // onSuccess with signMarkedUrl left unset.
                                    PKLogUtil.e(TAG, "激活协议签名合成图片上传oss失败", e)
                                } finally {
                                    // Recycling in finally frees the merged bitmap whether or not
                                    // the upload succeeded; b is not used after this point.
                                    if (!b.isRecycled) {
                                        b.recycle()
                                        PKLogUtil.d(TAG, "步骤2：回收合成水印Bitmap")
                                    }
                                }
                            }
                        }
                        return@fromCallable true
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<Boolean?>(context) {
                    // Reached when step 1 throws; closes the dialog and shows the error message in
                    // a toast.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        ToastUtil.show("激活签名保存失败：" + e.message)
                        PKLogUtil.e(TAG, "激活签名保存异常", e)
                    }

                    // Runs on the main thread: closes the dialog and pushes SignatureNextFragment.
                    override fun onSuccess(success: Boolean?) {
                        super.onSuccess(success)
                        dismissProgressDialog()
                        start(SignatureNextFragment())
                    }
                })
    }

    /**
     * Click handler reachable from the layout through binding.vm; only save_sign and clean_sign do
     * anything.
     */
    fun onClick(view: View) {
        when (view.id) {
            // A path count of zero means nothing was drawn, so no upload starts.
            R.id.save_sign -> if (binding.drawSignature.getPathCount(false) == 0) {
                ToastUtil.show("不能上传空的签名文件")
            } else if (mOSSInfo == null || mOSSInfo!!.isExpire) {
                // Defers saveDraw until a fresh token has been stored in mOSSInfo.
                requestToken(Runnable { saveDraw() })
            } else {
                saveDraw()
            }
            // Clears the canvas without touching the token or any uploaded keys.
            R.id.clean_sign -> binding.drawSignature.clearDraw()
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature, container, false)
        binding.signToolbar.title = "电子签名"
        binding.signToolbar.toolbar.setNavigationOnClickListener { pop() }
        // Prefetches the token so the first save can usually skip the fetch.
        requestToken(null)
        // Exposes this fragment to the layout's binding variable.
        binding.vm = this
        return binding.root
    }

    companion object {

        const val TAG = "SignatureFragment"

        @JvmStatic
        fun getInstance(args: Bundle?): SignatureFragment {
            val fragment = SignatureFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

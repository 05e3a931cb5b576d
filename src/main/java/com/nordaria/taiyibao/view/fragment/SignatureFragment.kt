/*
 * Captures a drawn signature, saves it as a PNG and hands it to the host activity for upload. A
 * confirm tap runs onButtonClick, and exportSignature then screenshots the drawing. Glide delivers
 * the result as a bitmap, saveBitmap writes it on a background thread, and finishWithResult
 * returns to the main thread to close with a success result.
 */
package com.nordaria.taiyibao.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.comm.request.SignatureUploadTask
import com.nordaria.taiyibao.databinding.FragmentSignatureBinding
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.view.activity.ActivationActivity
import com.rm.freedrawview.FreeDrawView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SignatureFragment : BaseKotlinFragment() {
    /**
     * Target of the latest save; it is shared between the UI thread and the writer thread and is
     * also handed to the host activity.
     */
    private var signatureFile: File? = null
    private var saveEnabled = true
    private lateinit var binding: FragmentSignatureBinding

    private fun saveBitmap(bitmap: Bitmap, fileName: String) {
        // App-specific external pictures directory; the caller's timestamp makes each file name
        // distinct.
        val path = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        signatureFile = File(path, fileName)
        if (signatureFile!!.exists()) {
            signatureFile!!.delete()
        }
        // Writing runs off the main thread. The finally block runs after success and after an
        // IOException alike, so the host still receives the file and finishWithResult still runs.
        Thread(Runnable {
            try {
                if (signatureFile!!.exists()) {
                    signatureFile?.delete()
                }
                val fos = FileOutputStream(signatureFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                signatureFile?.delete()
            } finally {
                val host = activity
                host?.runOnUiThread {
                    (host as ActivationActivity).setFile(signatureFile) //保存文件路径
                    SignatureUploadTask(host).execute(signatureFile)
                }
                finishWithResult()
            }
        }).start()
    }

    private fun exportSignature() {
        showProgress("保存图片中")
        // The drawing is hidden while the screenshot is taken. Only the error path makes it
        // visible again, since success leaves this fragment.
        binding.drawSignature.setAlpha(0f)
        binding.drawSignature.getDrawScreenshot(object : FreeDrawView.DrawCreatorListener {
            override fun onDrawCreationError() {
                binding.drawSignature.setAlpha(1f)
                showToast("保存图片失败")
                dismissProgress()
            }

            override fun onDrawCreated(bitmap: Bitmap) {
                Glide.with(context!!)
                        .asBitmap()
                        .load(bitmap)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val userCardCode = SpUtil.getParam(this@SignatureFragment.context, "userCardCode", "") as String
                                // The name joins the stored userCardCode, the word signature and
                                // the current milliseconds; for example, code A1 at time 1000
                                // gives A1signature1000.png.
                                saveBitmap(resource, "$userCardCode" + "signature" + System.currentTimeMillis() + ".png")
                            }
                        })
            }
        })
    }

    /**
     * This is called from the writer thread, and observeOn moves the work to the main thread.
     * There it hides progress, sets result code 3 with signatureSuccess true and pops back to the
     * caller.
     */
    private fun finishWithResult() {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Int?> {
                    override fun call(integer: Int?) {
                        dismissProgress()
                        val bundle = Bundle()
                        bundle.putBoolean("signatureSuccess", true)
                        setFragmentResult(3, bundle) // 设置返回数据
                        pop()
                    }
                })
    }

    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.bt_confirm -> {
                // An empty drawing has no paths and is rejected before anything is saved.
                val points = binding.drawSignature.getPathCount(false)
                if (points == 0) {
                    showToast("不能上传空的签名文件")
                } else {
                    showProgress("上传中...")
                    exportSignature()
                }
            }
            // Clears the canvas so the user can draw again.
            R.id.bt_reSet -> binding.drawSignature.clearDraw()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature, container, false)
        val toolbarBinding = binding.toolbar
        if (toolbarBinding != null) {
            toolbarBinding.title = "电子签名"
            val toolbar = toolbarBinding.toolbar
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener { pop() }
            }
        }
        binding.setFragment(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun createInstance(bundle: Bundle?): SignatureFragment {
            val signatureFragment = SignatureFragment()
            signatureFragment.arguments = bundle
            return signatureFragment
        }
    }
}

/*
 * Lets the user supply both sides of an ID card, by camera or gallery, shows a preview of each,
 * and sends them for recognition. initView wires the two tap targets. Each target sets
 * mNationalSelect before it opens the shared choose-photo dialog, so a later camera result or
 * gallery pick goes to the matching preview and pathMap slot. The host must hand over an
 * ActivityResultLauncher through setLauncher and call onActivityResult when the camera returns.
 * upload compresses the stored images off the main thread, orders them, and passes them through
 * PathListObserver to requestRecognizeIdCard, whose RecognizeSubscriber reports to the caller's
 * listener.
 */
package com.nordaria.taiyibao.home.userupdate

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nordaria.android.compress.ImageCompressor
import com.nordaria.camera.CameraActivity
import com.nordaria.imagepicker.ImagePicker
import com.nordaria.imagepicker.data.OnStringListCompleteListener
import com.nordaria.taiyibao.base.LoadingHandler
import com.nordaria.taiyibao.databinding.FragmentCertUpdateBinding
import com.nordaria.taiyibao.model.CertFaceBean
import com.nordaria.taiyibao.model.RecognizeBean
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener
import com.nordaria.taiyibao.util.ComponentUtil
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.taiyibao.widget.ChoosePhotoDialog
import com.nordaria.utils.IOperateClickListener2
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 身份证照片上传
 */
class UploadCertView(val context: Activity, val fragment: Fragment, val binding: FragmentCertUpdateBinding) {
    companion object {
        const val TAG = "UploadCertView"
    }

    /**
     * 是否选中国徽图
     */
    private var mNationalSelect = false

    /**
     * Set by the host through setLauncher; while it is null, the launch calls in takePhoto are
     * skipped.
     */
    private var mLauncher : ActivityResultLauncher<Intent>? = null

    /**
     * Computed once on first use, so the timestamp stays fixed and every camera capture for this
     * side reuses the same file path.
     */
    private val mFrontPath by lazy {
        FileUtil.getImagePath(System.currentTimeMillis().toString() + "front.jpg")
    }

    /**
     * Fixed on first use like mFrontPath; used by the portrait-side camera intent and read back in
     * onActivityResult.
     */
    private val mBackPath by lazy {
        FileUtil.getImagePath(System.currentTimeMillis().toString() + "back.jpg")
    }

    /**
     * 上传的身份证照片：人像面和国徽面
     */
    private val pathMap = HashMap<String, String>()

    /**
     * Lazy, so one dialog instance serves both sides; the side it acts for is decided only by
     * mNationalSelect when its callback runs.
     */
    private val mChoosePhotoDialog by lazy {
        ChoosePhotoDialog(context)
            .setTakePhotoListener { takePhoto() }
            .setChoosePhotoAction { choosePicture() }
    }

    /**
     * Receives the current pair of paths (face key, back key) after each new image; either value
     * is null until that side has been chosen.
     */
    private var listener: IOperateClickListener2<String, String>? = null

    /**
     * Also starts the tip-message request, so the error text is filled from the server as soon as
     * the view is set up.
     */
    fun initView(l: IOperateClickListener2<String, String>?) {
        getCountTipMsg()
        listener = l
        binding.uploadIdcardHeadLl.setOnClickListener {
            mNationalSelect = false
            mChoosePhotoDialog.show()
        }

        binding.uploadIdcardNationalLl.setOnClickListener {
            mNationalSelect = true
            mChoosePhotoDialog.show()
        }
    }

    /**
     * A camera result carries no path here; the image is read from the fixed file the camera was
     * told to write, picked by the same flag takePhoto used.
     */
    fun onActivityResult(){
        if (mNationalSelect) pictureHandle(true, mFrontPath)
        else pictureHandle(false, mBackPath)
    }

    fun setLauncher(launcher:ActivityResultLauncher<Intent>){
        mLauncher = launcher
    }

    private fun takePhoto() {
        if (ComponentUtil.checkIfDestroyed(fragment)) {
            return
        }
        if (mNationalSelect) {
            mLauncher?.launch(
                CameraActivity.getIdCardEmblemIntent(
                    context,
                    mFrontPath,
                    null))
        } else {
            mLauncher?.launch(
                CameraActivity.getIdCardFaceIntent(
                    context,
                    mBackPath,
                    null))
        }
    }

    private fun choosePicture() {
        // Allows at most one image; an empty list or an empty first path is ignored, which leaves
        // the earlier choice for that side in place.
        ImagePicker.with().setMaxCount(1).pick(context, object : OnStringListCompleteListener {
            override fun onPickComplete(strings: java.util.ArrayList<String>?) {
                if (!strings.isNullOrEmpty() && !strings[0].isNullOrEmpty()) {
                    pictureHandle(mNationalSelect, strings[0])
                }
            }
        })
    }

    /**
     * Disk and memory caches are skipped because the camera reuses one file path per side, so a
     * retake written to that path is not shown from cache. The emblem side is stored under key
     * face and the portrait side under key back.
     */
    private fun pictureHandle(nationalSelect: Boolean, path: String) {
        if (nationalSelect) {
            Glide.with(context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不启用磁盘缓存
                .skipMemoryCache(true)
                .into(binding.uploadIdcardNationalIv)
            pathMap["face"] = path
            PKLogUtil.d(TAG, "国徽面: $path")
        } else {
            Glide.with(context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不启用磁盘缓存
                .skipMemoryCache(true)
                .into(binding.uploadIdcardHeadIv)
            pathMap["back"] = path
            PKLogUtil.d(TAG, "人像面: $path")
        }
        // Runs after every pick with both slots; for example, after only the emblem side is
        // chosen, action receives (path, null).
        listener?.action(pathMap["face"], pathMap["back"])
    }

    /**
     * Loading is shown here but dismissed later, by PathListObserver or RecognizeSubscriber.
     */
    fun upload(
        loadingHandler: LoadingHandler?,
        callback: SimplifyRequestListener<RecognizeBean>
    ) {
        loadingHandler?.showLoading("上传中")

        // Compression runs inside map, which subscribeOn(Schedulers.io()) keeps off the main
        // thread; the list is delivered on the main thread.
        Observable.just(pathMap)
            .map {map->
                val paths = arrayListOf<File>()
                // HashMap iteration order is not defined, so the order is forced: the back entry
                // goes to index 0 and the other is appended, e.g. {face, back} becomes [back file,
                // face file]. An empty map gives an empty list.
                for (entry in map) {
                    val localFile = ImageCompressor.compressSyncToFile(context, entry.value)
                    // OCR接口识别顺序：正面 反面，先传人像面，再传国徽面
                    if (entry.key == "back") paths.add(0, localFile)
                    else paths.add(localFile)
                }
                PKLogUtil.d(TAG, "paths=$paths")
                paths
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PathListObserver(loadingHandler, callback, this))
    }

    internal fun requestRecognizeIdCard(list: List<File>, loadingHandler: LoadingHandler?, listener: SimplifyRequestListener<RecognizeBean>?) {
        val parts = arrayListOf<MultipartBody.Part>()
        for (file in list) {
            val surfaceBody = RequestBody.create(MediaType.parse("image/*"), file)
            val part = MultipartBody.Part.createFormData("files", file.name, surfaceBody)
            parts.add(part)
        }

        RequestHelper.getRxRequest().recognizedIdCard(2, parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecognizeSubscriber(loadingHandler, this, listener, context))
    }

    /**
     * The server message replaces the certUpdateErrorTv text, and a null bean or message clears
     * it. Also called again after recognition fails, to refresh the message.
     */
    internal fun getCountTipMsg() {
        RequestHelper.getRxRequest().getCertAndFaceConfig(2, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<CertFaceBean?>(context) {
                override fun onNexted(certFaceBean: CertFaceBean?) {
                    super.onNexted(certFaceBean)
                    binding.certUpdateErrorTv.text = certFaceBean?.message ?: ""
                }
            }.hideToast())
    }

    /**
     * Links the compression step to the network request and holds the view so it can call
     * requestRecognizeIdCard.
     */
    class PathListObserver(
        private val loadingHandler: LoadingHandler?,
        private val listener: SimplifyRequestListener<RecognizeBean>,
        private val view: UploadCertView
    ) : BaseObserver<List<File>?>() {
        override fun onNexted(pathList: List<File>?) {
            super.onNexted(pathList)
            // When no image was chosen there is nothing to send: loading is closed and the
            // callback is not called.
            if (pathList.isNullOrEmpty()) {
                loadingHandler?.dismissLoading()
                return
            }
            view.requestRecognizeIdCard(pathList, loadingHandler, listener)
        }

        /**
         * On a compression or mapping failure it closes loading, logs, shows the message as a
         * toast and passes the error to the listener.
         */
        override fun onError(t: Throwable) {
            loadingHandler?.dismissLoading()
            PKLogUtil.e(TAG, t.message, t)
            ToastUtil.show("处理身份证图片失败：${t.message}")

            listener.onFailed(t)
        }
    }

    class RecognizeSubscriber(
        private val loadingHandler: LoadingHandler?,
        private val view: UploadCertView,
        private val listener: SimplifyRequestListener<RecognizeBean>?,
        activity: Activity
    ) : PKDataSubscriber<RecognizeBean?>(activity) {
        override fun onError(e: Throwable) {
            super.onError(e)
            loadingHandler?.dismissLoading()
            // Fetches the tip message again so the text view shows the server's current message
            // after a failed recognition.
            view.getCountTipMsg()
            listener?.onFailed(e)
        }

        override fun onNexted(bean: RecognizeBean?) {
            super.onNexted(bean)
            loadingHandler?.dismissLoading()
            // A null result only closes loading; the listener then hears neither success nor
            // failure.
            if (bean != null) {
                listener?.onSuccess(bean)
            }
        }
    }
}

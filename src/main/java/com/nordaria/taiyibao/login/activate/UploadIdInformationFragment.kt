/*
 * Collects photos of both sides of an ID card from the camera or the image picker, compresses
 * them, sends them for recognition and passes the recognized data to the next activation screen.
 * onClick sets mNationSelected to mark which side is being captured. That flag later decides which
 * pathMap key and which preview receive the camera or picker result. Pressing next runs check,
 * disables the button and calls upload, which compresses on an IO thread and then calls
 * requestRecognizeIdCard, whose result fills mUserIdCardInfo. Each failure path re-enables the
 * button and dismisses the progress dialog.
 */
package com.nordaria.taiyibao.login.activate

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nordaria.android.compress.ImageCompressor
import com.nordaria.camera.CameraActivity
import com.nordaria.imagepicker.ImagePicker
import com.nordaria.imagepicker.data.OnStringCompleteListener
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.databinding.FragmentUploadIdInformationBinding
import com.nordaria.taiyibao.model.RecognizeBean
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.taiyibao.widget.ChoosePhotoDialog
import com.nordaria.taiyibao.widget.CommonDialog
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadIdInformationFragment : BaseKotlinFragment() {

    private lateinit var binding:FragmentUploadIdInformationBinding
    /**
     * Lazy, so the timestamp is taken on first use and the same file path is reused for every
     * later camera shot of this side.
     */
    private val mFrontPath: String by lazy { FileUtil.getImagePath(System.currentTimeMillis().toString() + "front.jpg") }
    private val mBackPath: String by lazy { FileUtil.getImagePath(System.currentTimeMillis().toString() + "back.jpg") }
    /**
     * Keys are "face" for the emblem side and "back" for the portrait side, and check and upload
     * rely on these exact keys.
     */
    private val pathMap: HashMap<String, String> = HashMap()
    /**
     * pictureHandle enables the next button only when both flags are true; nothing here resets
     * them to false.
     */
    private var idBack = false
    private var idFront = false
    private var mNationSelected = false
    private var mUserIdCardInfo: UserIdCardInfo = UserIdCardInfo()
    private val mChooseDialog: ChoosePhotoDialog by lazy {
        ChoosePhotoDialog(_mActivity)
                .setTakePhotoListener {
                    takePhoto()
                }.setChoosePhotoAction {
                    choosePicture()
                }
    }
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The callback reads mNationSelected when the result arrives, so
     * it routes to the side chosen in onClick, and a cancelled capture leaves pathMap untouched.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (mNationSelected)
                pictureHandle(true, mFrontPath)
            else
                pictureHandle(false, mBackPath)
        }
    }

    /**
     * Returns false and shows a toast for the first missing side, checking the portrait side
     * ("back") before the emblem side ("face").
     */
    private fun check():Boolean {
        if (pathMap["back"].isNullOrEmpty()) {
            ToastUtil.show("请上传身份证人像面!")
            return false
        }
        if (pathMap["face"].isNullOrEmpty()) {
            ToastUtil.show("请上传身份证国徽面!")
            return false
        }
        return true
    }
    /**
     * 跳转选择照片
     */
    private fun choosePicture() {
        // Does nothing if the fragment is detached, and a null or empty picked path is ignored.
        activity?.let {
            ImagePicker.with()
                    .setMaxCount(1)
                    .pick(it, object : OnStringCompleteListener() {
                        override fun onPickComplete(s: String?) {
                            if (s.isNullOrEmpty()) return
                            pictureHandle(mNationSelected, s)
                        }
                    })
        }
    }

    /**
     * Called from SuccessDialogClickListener after recognition succeeds; the serialized
     * mUserIdCardInfo travels under the "IdentityCheckInfo" key, and request code 1 tags the
     * result of the edit screen.
     */
    internal fun next() {
        val bundle = Bundle()
        bundle.putSerializable("IdentityCheckInfo", mUserIdCardInfo)
        startForResult(EditActivationInfoFragment.getInstance(bundle), 1)
    }

    /**
     * When isFront is true the image is the emblem side and fills the front preview and the "face"
     * key; when false it fills the back preview and the "back" key. A second pick for the same
     * side overwrites the earlier path.
     */
    private fun pictureHandle(isFront: Boolean, it: String) {
        if (isFront) {
            // Caching is off because a retaken camera photo is written to the same fixed lazy
            // path, and a cached image for that path could otherwise be shown instead of the new
            // one.
            Glide.with(this).load(it).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.ivIdCardLocatorFront)
            pathMap["face"] = it
            PKLogUtil.d(TAG, "国徽面：$it")
            idFront = true
        } else {
            Glide.with(this).load(it).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.ivIdCardLocatorBack)
            pathMap["back"] = it
            PKLogUtil.d(TAG, "背面：$it")
            idBack = true
        }
        if (idBack && idFront) {
            binding.btNext.isEnabled = true
        }
    }

    /**
     * Each file becomes a multipart part named "files" in the list order that upload built, so the
     * portrait side is sent first.
     */
    private fun requestRecognizeIdCard(uploadedImgList: List<File>) {
        val files: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        for (file in uploadedImgList) {
            val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
            val part = MultipartBody.Part.createFormData("files", file.name, requestFile)
            files.add(part)
        }

        RequestHelper.getRxRequest()
                .recognizedIdCard(1, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKDataSubscriber<RecognizeBean?>(context) {
                    override fun onNexted(bean: RecognizeBean?) {
                        super.onNexted(bean)
                        dismissProgressDialog()
                        // Either result may be absent, and in that case the matching fields of
                        // mUserIdCardInfo keep their previous values.
                        bean?.frontResult?.let { mUserIdCardInfo.fillIdCardFrontInfo(it) }
                        bean?.backResult?.let { mUserIdCardInfo.fillIdCardBackInfo(it) }
                        // onClick disabled the button before upload started, so it is enabled
                        // again here once the server answers.
                        binding.btNext.isEnabled = true
                        showSuccessDialog()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        binding.btNext.isEnabled = true
                        dismissProgressDialog()
                    }
                })
    }

    /**
     * 显示上传成功
     * 弹框，点击确定，跳转下一个Fragment
     */
    private fun showSuccessDialog() {
        val dialog = CommonDialog(context)
        dialog.setTitle("提示").setSignle(true).setMessage("上传成功")
            .setOnClickBottomListener(SuccessDialogClickListener(dialog, this))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * A nested class rather than an inner one, so it reaches the fragment through an explicit
     * reference. The negative button only closes the dialog and leaves the user on this screen.
     */
    class SuccessDialogClickListener(
        private val dialog: CommonDialog,
        private val fragment: UploadIdInformationFragment
    ) :
        CommonDialog.DialogClickListener {
        override fun onNegtiveClick() {
            dialog.dismiss()
        }

        override fun onPositiveClick() {
            dialog.dismiss()
            fragment.next()
        }
    }

    /**
     * The emblem and portrait sides use different camera intents and target files, chosen by
     * mNationSelected, and the result arrives in mLauncher.
     */
    private fun takePhoto() {
        context?.let {
            if (mNationSelected) {
                mLauncher.launch(CameraActivity.getIdCardEmblemIntent(it, mFrontPath, null))
            } else {
                mLauncher.launch(CameraActivity.getIdCardFaceIntent(it, mBackPath, null))
            }
        }
    }

    private fun upload() {
        showProgressDialog(R.string.alert_uploading)
        // pathMap is read inside concatMap, so the compression runs on the IO thread set by
        // subscribeOn rather than on the main thread.
        Observable.just(pathMap)
                .concatMap { _ ->
                    val paths: MutableList<File> = java.util.ArrayList()
                    for ((key, value) in pathMap) {
                        val file = ImageCompressor.compressSyncToFile(context, value)
                        // Inserting "back" at index 0 puts the portrait side first whatever the
                        // HashMap iteration order, so with both keys the list is [portrait,
                        // emblem].
                        if (key == "back") paths.add(0, file) else paths.add(file)
                    }
                    PKLogUtil.d(TAG, "paths=$paths")
                    Observable.just(paths)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<File>?>() {
                    override fun onNexted(uploadedImgList: List<File>?) {
                        super.onNexted(uploadedImgList)
                        // An empty list ends the flow here: the button is restored and the
                        // progress dialog hidden without calling the server.
                        if (uploadedImgList.isNullOrEmpty()) {
                            binding.btNext.isEnabled = true
                            dismissProgressDialog()
                            return
                        }
                        requestRecognizeIdCard(uploadedImgList)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        PKLogUtil.e(TAG, throwable.message, throwable)
                        binding.btNext.isEnabled = true
                        dismissProgressDialog()
                    }
                })
    }

    /**
     * Bound through binding.vm in onCreateView. The two side views only set the flag and open the
     * chooser, while bt_next disables itself to block repeated uploads until a callback enables it
     * again.
     */
    @SuppressLint("SetTextI18n")
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_id_face -> {
                mNationSelected = true
                mChooseDialog.show()
            }
            R.id.tv_id_back -> {
                mNationSelected = false
                mChooseDialog.show()
            }
            R.id.bt_next -> {
                if (!check()) return
                binding.btNext.isEnabled = false
                upload()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_id_information, container, false)
        binding.uploadInfoToolbar.setTitle("上传证件信息")
        binding.uploadInfoToolbar.toolbar.setNavigationOnClickListener { pop() }
        // Exposes this fragment to the layout so that view clicks can call onClick.
        binding.vm = this
        return binding.root
    }

    companion object {
        const val TAG = "UploadIdInformationFragment"

        @JvmStatic
        fun getInstance(args: Bundle?): UploadIdInformationFragment {
            val fragment = UploadIdInformationFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

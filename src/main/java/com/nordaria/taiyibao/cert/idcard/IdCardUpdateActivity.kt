/*
 * Drives an ID-card update screen that shows the user's current certificate details and collects a
 * new picture of each card side, from the camera or the gallery. The two chosen paths are kept in
 * pathMap. Once both sides are set, the confirm button compresses them off the main thread and
 * uploads them to a recognition endpoint. The recognized fields are then submitted as the new
 * certificate info, and the activity finishes with RESULT_OK on success. Back navigation is
 * honoured only when the launching intent set canBack.
 */
package com.nordaria.taiyibao.cert.idcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.nordaria.android.compress.ImageCompressor
import com.nordaria.camera.CameraActivity
import com.nordaria.imagepicker.ImagePicker
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.cert.UserCertBean
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.databinding.ActivityIdcardUpdateBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.RecognizeBean
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.taiyibao.util.TextUtil
import com.nordaria.taiyibao.widget.ChoosePhotoDialog
import com.nordaria.taiyibao.widget.CommonDialog
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.taiyibao.util.IntentUtil
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class IdCardUpdateActivity :
    BaseKotlinBindingActivity<ActivityIdcardUpdateBinding>(ActivityIdcardUpdateBinding::inflate) {

    companion object {
        const val TAG = "IdCardUpdateActivity"

        /**
         * Builds the same intent that start uses but returns it, so a caller can launch it for a
         * result and receive the RESULT_OK set after a successful submit.
         */
        @JvmStatic
        fun getIntent(
            context: Activity,
            canBack: Boolean,
            bean: UserCertBean.CertInfo?,
        ): Intent {
            val intent = Intent(context, IdCardUpdateActivity::class.java)
            intent.putExtra("canBack", canBack)
            intent.putExtra("userCertBean", bean)
            return intent
        }

        /**
         * 启动Activity
         * @param context context
         * @param bean 证件信息
         */
        @JvmStatic
        fun start(context: Context, canBack: Boolean, bean: UserCertBean.CertInfo?) {
            val intent = Intent(context, IdCardUpdateActivity::class.java)
            intent.putExtra("canBack", canBack)
            intent.putExtra("userCertBean", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Holds at most two entries, under the keys "back" and "face", each mapped to a local image
     * path; later selections for the same side overwrite the earlier one.
     */
    private val pathMap = HashMap<String, String>()
    /**
     * idFront and idBack become true once the matching side has a path; they are never reset, and
     * both must be true before the confirm button is enabled.
     */
    private var idFront = false
    private var idBack = false
    private var mCanBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to false, so a launch without the extra gets an action bar with no back
        // handler, and system back is ignored as well.
        mCanBack = intent.getBooleanExtra("canBack", false)
        if (mCanBack) {
            CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "证件更新") { finish() }
        } else {
            CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "证件更新", null)
        }

        // 从Intent中获取证件信息
        val bean =
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and later use the typed overload; older versions fall back to the untyped
                // call and rely on the is-check below.
                intent.getSerializableExtra(
                    "userCertBean",
                    UserCertBean.CertInfo::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("userCertBean")
            }
        // A missing or mistyped extra triggers a network fetch instead, so the screen still shows
        // the current certificate details.
        if (bean != null && bean is UserCertBean.CertInfo) {
            initView(bean)
        } else {
            requestIdCardValid()
        }

        // Sets mFirstSelect before showing the shared dialog, because both the camera and gallery
        // callbacks read it afterwards to decide which side the picture belongs to.
        vBinding.idcardValidateNationalFl.setOnClickListener {
            mFirstSelect = false
            mChoosePhotoDialog.show()
        }

        vBinding.idcardValidateHeadFl.setOnClickListener {
            mFirstSelect = true
            mChoosePhotoDialog.show()
        }

        // NoDoubleClickListener keeps a quick second tap from starting a second
        // compress-and-upload chain.
        vBinding.idcardValidateSureBtn.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    beforeUpload()
                }
            },
        )
    }

    /**
     * When mCanBack is false, back presses are swallowed and the screen can only close through a
     * successful submit.
     */
    override fun onBackPressedSupport() {
        if (mCanBack) {
            super.onBackPressedSupport()
        }
    }

    /**
     * The end date goes through Constants.convertIdCardLongDate with "长期" as the replacement text;
     * an expired certificate shows the tip and tag views and turns the end date red, otherwise
     * both views are hidden.
     */
    private fun initView(bean: UserCertBean.CertInfo) {
        vBinding.idcardValidateNameTv.text = TextUtil.formatName(bean.userCertName)
        vBinding.idcardValidateStartTv.text = bean.certStartDate
        vBinding.idcardValidateEndTv.text =
            Constants.convertIdCardLongDate(
                bean.certEndDate,
                "长期",
            )

        if (bean.isExpired) {
            vBinding.idcardValidateTip.visibility = View.VISIBLE
            vBinding.idcardValidateTagTv.visibility = View.VISIBLE
            vBinding.idcardValidateEndTv.setTextColor(Color.parseColor("#ff2020"))
        } else {
            vBinding.idcardValidateTip.visibility = View.GONE
            vBinding.idcardValidateTagTv.visibility = View.GONE
            vBinding.idcardValidateEndTv.setTextColor(Color.parseColor("#393939"))
        }
    }

    /**
     * Runs on the io scheduler and delivers on the main thread behind a loading indicator; a null
     * response or a null certInfo leaves the views unfilled.
     */
    private fun requestIdCardValid() {
        RequestHelper.getRxRequest().getUserCertInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<UserCertBean?>() {

                override fun onSuccess(t: UserCertBean?) {
                    super.onSuccess(t)
                    t?.certInfo?.run {
                        initView(this)
                    }
                }
            }.loading(this))
    }

    private var mFirstSelect = false // 区别是身份证头像面还是国徽面

    // 身份证
    private val mFrontPath: String by lazy {
        // Lazy, so the timestamp is taken only once and every later capture of this side writes to
        // the same file for the life of the activity.
        FileUtil.getImagePath(System.currentTimeMillis().toString() + "front.jpg")
    }

    private val mFacePath: String by lazy {
        FileUtil.getImagePath(System.currentTimeMillis().toString() + "back.jpg")
    }

    /**
     * mFirstSelect true takes the face-side capture into mFacePath; false takes the emblem-side
     * capture into mFrontPath.
     */
    private fun takePhoto() {
        if (mFirstSelect) {
            val intent = CameraActivity.getIdCardFaceIntent(this, mFacePath, null)
            mLauncher.launch(intent)
        } else {
            val intent = CameraActivity.getIdCardEmblemIntent(this, mFrontPath, null)
            mLauncher.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, which the result API requires. Only RESULT_OK is handled, and the side is chosen
     * again from mFirstSelect.
     */
    private val mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                if (mFirstSelect) {
                    pictureHandle(true, mFacePath)
                } else {
                    pictureHandle(false, mFrontPath)
                }
            }
        }

    /**
     * Lazy, so one dialog instance is reused across both card sides.
     */
    private val mChoosePhotoDialog: ChoosePhotoDialog by lazy {
        ChoosePhotoDialog(this)
            .setTakePhotoListener { takePhoto() }
            .setChoosePhotoAction {
                choosePicture()
            }
    }

    /**
     * Limits the pick to one image; an empty or null result is ignored, leaving any earlier
     * picture for that side in place.
     */
    private fun choosePicture() {
        ImagePicker.with().setMaxCount(1).pick(
            this,
        ) { paths ->
            if (paths.isNullOrEmpty()) {
                return@pick
            }
            // Gallery paths go through the same handling as camera paths, keyed by mFirstSelect.
            pictureHandle(mFirstSelect, paths[0])
        }
    }

    /**
     * A null or empty path returns early without touching any state. first=true shows the image in
     * the head view, stores it under "back" and sets idBack; false shows it in the national view,
     * stores it under "face" and sets idFront.
     */
    private fun pictureHandle(
        first: Boolean,
        path: String?,
    ) {
        PKLogUtil.d(TAG, "first=$first, path=$path")
        if (StringUtil.isNull(path)) {
            return
        }
        if (first) {
            // The time-based signature stops Glide from reusing its cache, because the lazily
            // fixed camera path can hold a new picture under an unchanged path.
            Glide.with(this)
                .load(path)
                .placeholder(R.drawable.stub_idcard_back)
                .signature(ObjectKey(System.currentTimeMillis()))
                .into(vBinding.idcardValidateHeadIv)
            pathMap["back"] = path!!
            idBack = true
        } else {
            Glide.with(this)
                .load(path)
                .placeholder(R.drawable.stub_idcard_front)
                .signature(ObjectKey(System.currentTimeMillis()))
                .into(vBinding.idcardValidateNationalIv)
            pathMap["face"] = path!!
            idFront = true
        }
        // The button is enabled only here and never disabled again, so it stays enabled once both
        // sides have been picked.
        if (idBack && idFront) {
            vBinding.idcardValidateSureBtn.isEnabled = true
        }
    }

    /**
     * The progress dialog opened here stays up through the upload and is dismissed only on an
     * empty result, an error, or after the submit finishes.
     */
    private fun beforeUpload() {
        showProgressDialog("识别中")
        // subscribeOn(io) applies to just and map, so compression runs on a background thread and
        // the result comes back on the main thread.
        Observable.just(pathMap)
            .map { map ->
                val files: MutableList<File> = ArrayList()
                val it = map.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    // Compresses each image synchronously, one after another, inside the map step.
                    val file = ImageCompressor.compressSyncToFile(this, entry.value)
                    // HashMap iteration order is not fixed, so the "back" file is forced to index
                    // 0. For example, with entries {face=a, back=b} the list becomes [b', a'].
                    if (entry.key == "back") {
                        files.add(0, file)
                    } else {
                        files.add(file)
                    }
                }
                PKLogUtil.d(TAG, "paths=$files")
                files
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<File>?>() {

                public override fun onNexted(files: List<File>?) {
                    super.onNexted(files)
                    // Reached only if pathMap was empty; the dialog is closed and nothing is
                    // uploaded.
                    if (files.isNullOrEmpty()) {
                        dismissProgressDialog()
                        return
                    }
                    upload(files)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                    PKLogUtil.e(TAG, e.message)
                }
            })
    }

    private fun upload(files: List<File>) {
        val fileList = ArrayList<MultipartBody.Part>()
        files.forEach { file ->
            val body = RequestBody.create(MediaType.parse("image/*"), file)
            val part = MultipartBody.Part.createFormData("files", file.name, body)
            fileList.add(part)
        }
        RequestHelper.getRxRequest()
            .recognizedIdCard(2, fileList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<RecognizeBean?>(this) {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                }

                // A non-null recognition result goes straight to confirm without closing the
                // dialog; confirm then shows it again with new text.
                override fun onNexted(data: RecognizeBean?) {
                    super.onNexted(data)
                    if (data != null) {
                        confirm(data)
                    } else {
                        dismissProgressDialog()
                    }
                }
            })
    }

    private fun confirm(bean: RecognizeBean) {
        showProgressDialog("提交中")
        val params = NetParams()
        // The ID number, the name and the face image URL come from frontResult; both dates and the
        // national image URL come from backResult.
        params.setNotEmpty("certId", bean.frontResult?.iDNumber)
        params.setNotEmpty("certName", bean.frontResult?.name)
        params.setNotEmpty("certStartDate", bean.backResult?.startDate)
        params.setNotEmpty("certEndDate", bean.backResult?.endDate)
        params.setNotEmpty("facePath", bean.frontResult?.imageUrl)
        params.setNotEmpty("nationalPath", bean.backResult?.imageUrl)
        RequestHelper.getRxRequest().updateUserCertInfo(params.data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : PKSubscriber<ErrorResponse?>() {
                    // Error code 1101 shows a two-button dialog with the server's message, or
                    // empty text if the message is null; the positive button dials the fixed
                    // number. Returning true marks the error as handled here, and any other code
                    // goes to the default handling.
                    override fun onApiError(exception: ApiException?): Boolean {
                        if (exception != null && exception.errorCode == 1101) {
                            val msg = exception.errorMessage
                            DialogUtil.showDoubleCustomDialog(
                                this@IdCardUpdateActivity,
                                "认证不通过",
                                msg ?: "",
                                "我知道了",
                                "拨打热线",
                                object : CommonDialog.DialogClickListener {
                                    override fun onPositiveClick() {
                                        IntentUtil.call(this@IdCardUpdateActivity, "400-000-0000")
                                    }

                                    override fun onNegtiveClick() {
                                    }
                                },
                            )
                            return true
                        }
                        return super.onApiError(exception)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgressDialog()
                    }

                    // On success the dialog is closed and a toast is shown, then RESULT_OK is set
                    // before finishing so a caller that used getIntent receives it.
                    override fun onSuccess(t: ErrorResponse?) {
                        super.onSuccess(t)
                        dismissProgressDialog()
                        ToastUtil.show("信息更新成功")
                        setResult(RESULT_OK)
                        finish()
                    }
                },
            )
    }
}

/*
 * Lets the user pick or photograph one image for each side of an identity document, compresses
 * both off the main thread, uploads them for recognition and copies the recognized fields into a
 * UserIdCardInfo handed to the next screen. Tapping a side container asks for permissions, opens
 * the picker with request code 99 (front) or 100 (back), and onActivityResult routes the chosen
 * path to handleImagePicked, which records it in uploadFiles and sets that side's flag. Next is
 * enabled only once both flags are set. Pressing it runs submitImages, then uploadIdCards, then
 * the success dialog, then navigateToEditActivation.
 */
package com.nordaria.taiyibao.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.bumptech.glide.Glide
import com.nordaria.permission.PKPermission
import com.nordaria.taiyibao.AppResources
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.comm.AppConfig
import com.nordaria.taiyibao.comm.PKPermissionCallback
import com.nordaria.taiyibao.databinding.FragmentUploadIdInformationBinding
import com.nordaria.taiyibao.model.RecognizeBean
import com.nordaria.taiyibao.model.UserIdCardInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.ImageCompressUtil
import com.nordaria.taiyibao.widget.CommonDialog
import com.nordaria.taiyibao.widget.MatisseImageEngineProvider
import com.nordaria.utils.PKLogUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UploadIdInformationFragment : BaseKotlinFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Forwards a result only when the bundle carries signatureSuccess set to true, passing it back
     * with code 1 and closing this screen. A null bundle or any other result leaves the user here,
     * whatever the request code.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (data != null && data.getBoolean("signatureSuccess")) {
            setFragmentResult(1, data)
            pop()
        }
    }

    lateinit var binding: FragmentUploadIdInformationBinding
    /**
     * Observable caption holders for the two sides. The private setter keeps the same instances in
     * place, so text changes go through set(), as in onCreateView and onCheckedChanged.
     */
    var frontLabel = ObservableField<String>()
        private set
    var backLabel = ObservableField<String>()
        private set
    /**
     * Set by handleImagePicked and cleared by onCheckedChanged. Next is enabled only when both are
     * true.
     */
    private var faceUploaded = false
    private var backUploaded = false
    /**
     * Maps "face" and "back" to picked file paths. Picking the same side again overwrites its
     * entry, so the map never holds more than these two keys.
     */
    private val uploadFiles = HashMap<String, String>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Filled by fillFrontInfo and fillBackInfo and never reset. If a later response lacks one
     * side, the fields from an earlier recognition stay in place.
     */
    private var idCardInfo = UserIdCardInfo()

    companion object {

        fun newInstance(bundle: Bundle): UploadIdInformationFragment {
            val uploadIdInformationFragment = UploadIdInformationFragment()
            uploadIdInformationFragment.arguments = bundle
            return uploadIdInformationFragment
        }
    }

    /**
     * Both branches set their own captions, then clear any Glide load on both previews, so images
     * picked for the old document type disappear.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            frontLabel.set("证件正面（护照、军官证、台胞证等）")
            backLabel.set("证件反面（护照、军官证、台胞证等）")
            Glide.with(this).clear(requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_front))
            Glide.with(this).clear(requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_back))
            requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_front).refreshDrawableState()
            requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_back).refreshDrawableState()
        } else {
            frontLabel.set("身份证正面照（国徽面）")
            backLabel.set("身份证反面照（人像面）")
            Glide.with(this).clear(requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_front))
            Glide.with(this).clear(requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_back))
            requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_front).refreshDrawableState()
            requireView().findViewById<ImageView>(AppResources.IdCardViewIds.iv_id_card_locator_back).refreshDrawableState()
        }
        // Changing the document type turns Next off again and forgets the picked images.
        binding.btNext.isEnabled = false
        faceUploaded = false
        backUploaded = false
        uploadFiles.clear()
    }

    @SuppressLint("SetTextI18n")
    fun onClick3(v: View) {
        when (v.id) {
            R.id.rl_id_card_back_container -> {
                // 100: back side picker request
                requestPermissionThenPick(100)
            }
            R.id.rl_id_card_front_container -> {
                // 99: front side picker request
                requestPermissionThenPick(99)
            }
            // Disabled before submitting so a second tap cannot start a parallel upload.
            // uploadIdCards turns it back on if the upload fails, and navigateToEditActivation
            // turns it back on when moving forward.
            R.id.bt_next -> {
                binding.btNext.isEnabled = false
                submitImages()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lateinit binding is assigned here, so any use of it before this point throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_id_information, container, false)
        binding.uploadInfoToolbar.setTitle("上传证件信息")
        binding.uploadInfoToolbar.toolbar.setNavigationOnClickListener { pop() }
        binding.click = this
        frontLabel.set("身份证正面照（国徽面）")
        backLabel.set("身份证反面照（人像面）")
        // Attaching the listener does not fire it, so the initial captions set above remain until
        // the user toggles the box.
        binding.cbNonTaiwan.setOnCheckedChangeListener(this)
        return binding.root
    }

    /**
     * Only the granted case is handled here. The key travels unchanged into forResult so the
     * picker result can be matched to a side.
     */
    private fun requestPermissionThenPick(key: Int) = PKPermission.with(this)
            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(object : PKPermissionCallback(activity) {
                override fun onGranted(permissions: MutableList<String>?) {
                    openImagePicker(key)
                }
            }).request()

    /**
     * Allows exactly one image, from the gallery or taken with the camera through the configured
     * authority, with the key used as the request code.
     */
    private fun openImagePicker(key: Int) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .theme(R.style.ZhihuMatisse)
                .captureStrategy(CaptureStrategy(true, AppConfig.AUTHORITIES))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(MatisseImageEngineProvider.get())
                .forResult(key)
    }

    /**
     * A cancelled pick or any other request code is ignored, so a previously shown image and its
     * stored path stay in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 99 || requestCode == 100) {
                handleImagePicked(requestCode, data)
            }
        }
    }

    private fun handleImagePicked(key: Int, data: Intent) {
        // Because maxSelectable is 1, result[0] is the single chosen path. Any key other than 99
        // is treated as the back side, but only 99 and 100 arrive from onActivityResult.
        val result = Matisse.obtainPathResult(data) as List<String>
        if (key != 99) {
            Glide.with(this).load(result[0]).into(binding.ivIdCardLocatorBack)
            uploadFiles["back"] = result[0]
            PKLogUtil.d("UploadIdInformationFragment", "背面：${result[0]}")
            backUploaded = true
        } else {
            Glide.with(this).load(result[0]).into(binding.ivIdCardLocatorFront)
            uploadFiles["face"] = result[0]
            PKLogUtil.d("UploadIdInformationFragment", "正面：${result[0]}")
            faceUploaded = true
        }
        // For example, picking the front and then the back enables Next on the second call.
        // Re-picking a side afterwards keeps it enabled.
        if (backUploaded && faceUploaded)
            binding.btNext.isEnabled = true
    }

    private fun submitImages() {
        showProgress(R.string.uploading)

        // The map itself is emitted, and compression of each entry runs on the io scheduler
        // because of subscribeOn below.
        Observable.just(uploadFiles).flatMap { t ->
            val paths = ArrayList<File>()
            // HashMap iteration order is not fixed, so ordering comes from the insert index. If
            // iteration gives face then back, the list goes [face] then [back, face]. If it gives
            // back then face, the list goes [back] then [back, face]. Either way the back image
            // ends up first.
            t.forEach {
                val compressedPath = ImageCompressUtil.compressSyncToFile(context, it.value)
                // the back side always goes first
                if (it.key == "back")
                    paths.add(0, compressedPath)
                else
                    paths.add(compressedPath)
            }
            PKLogUtil.d("UploadIdInformationFragment", "paths=$paths")
            Observable.just(paths)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<File>>() {
                    override fun onCompleted() {
                    }

                    // Clears the progress indicator but leaves Next disabled.
                    override fun onError(e: Throwable?) {
                        PKLogUtil.e("UploadIdInformationFragment", e?.message)
                        dismissProgress()
                    }

                    // A null or empty list, for example when nothing was picked, only clears the
                    // progress indicator.
                    override fun onNext(t: List<File>?) {
                        if (t != null && t.isNotEmpty())
                            uploadIdCards(t)
                        else
                            dismissProgress()
                    }
                })
    }

    /**
     * Each file becomes a form part named "files" that carries its own file name, so the parts
     * keep the list order, with the back image first.
     */
    private fun uploadIdCards(files: List<File>) {
        val parts = ArrayList<MultipartBody.Part>()
        files.forEach {
            val fileBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), it)
            val part = MultipartBody.Part.createFormData("files", it.name, fileBody)
            parts.add(part)
        }
        RequestHelper.getRxRequest(context).recognizedIdCard(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<RecognizeBean>(context) {
                    // Re-enables Next so the user can retry after a failure.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        binding.btNext.isEnabled = true
                        dismissProgress()
                    }

                    // Each side is copied only if the response includes it. The success dialog
                    // appears even when both sides are missing.
                    override fun onNext(t: RecognizeBean?) {
                        super.onNext(t)
                        dismissProgress()
                        t?.data?.frontResult?.let {
                            fillFrontInfo(it)
                        }
                        t?.data?.backResult?.let {
                            fillBackInfo(it)
                        }
                        showUploadSuccessDialog()
                    }
                })
    }

    /**
     * Copies the recognized front-side values field by field. nationality is stored in
     * idCardEthnic as written.
     */
    private fun fillFrontInfo(bean: RecognizeBean.Front) {
        idCardInfo.apply {
            idCardName = bean.name
            idCardGender = bean.gender
            idCardEthnic = bean.nationality
            idCardDateOfBirth = bean.birthDate
            identityNumber = bean.iDNumber
            idCardAddress = bean.address
        }
    }

    private fun fillBackInfo(bean: RecognizeBean.Back) {
        idCardInfo.apply {
            idCardIssuingAuthority = bean.issue
            idCardStartDate = bean.startDate
            idCardEndDate = bean.endDate
        }
    }

    /**
     * Both buttons dismiss the dialog, but only the positive one continues to the next screen.
     */
    private fun showUploadSuccessDialog() {
        val dialog = CommonDialog(context)
        dialog.setTitle("提示").setSingle(true).setMessage("上传成功").setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onNegtiveClick() {
                dialog.dismiss()
            }

            override fun onPositiveClick() {
                dialog.dismiss()
                navigateToEditActivation()
            }

        })
        dialog.show()
    }

    /**
     * Re-enables Next so a later submit is possible after returning. Request code 1 is the one
     * whose result lands in onFragmentResult.
     */
    private fun navigateToEditActivation() {
        binding.btNext.isEnabled = true
        val bundle = Bundle()
        bundle.putSerializable("IdentityCheckInfo", idCardInfo)
        startForResult(EditActivationInfoFragment.newInstance(bundle), 1)
    }
}

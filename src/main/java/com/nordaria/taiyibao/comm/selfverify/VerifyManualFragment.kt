/*
 * Lets the user gather up to ten proof photos from the camera or gallery, show them in a
 * two-column grid, preview one full-screen, and submit them for manual audit. On submit, adapter
 * items not yet uploaded are filtered off the main thread, where each is given a storage path and
 * compressed once, and then collected into mNeedUploadList. That list goes to OssTaskManager, and
 * failed items can be retried from a dialog. Once nothing is left to upload, the adapter's
 * uploadPathData is posted to the server and this screen is swapped for the result screen.
 * getInstance must set mRemoteList before the view is created, because onViewCreated hands it to
 * the adapter.
 */
package com.nordaria.taiyibao.comm.selfverify

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.nordaria.android.compress.ImageCompressor
import com.nordaria.imagepicker.ImagePicker
import com.nordaria.imagepicker.data.OnStringListCompleteListener
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.comm.oss.ImageItemBean
import com.nordaria.taiyibao.comm.oss.OssTaskManager
import com.nordaria.taiyibao.databinding.FragmentVerifyManualBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.util.FileUtil
import com.nordaria.taiyibao.widget.ChoosePhotoDialog
import com.nordaria.taiyibao.widget.CommonDialog
import com.nordaria.utils.DateUtils
import com.nordaria.utils.ListUtil
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

/**
 * 人工审核：上传证明材料
 */
class VerifyManualFragment : BaseKotlinBindingFragment<FragmentVerifyManualBinding>(FragmentVerifyManualBinding::inflate) {

    private val mAdapter: VerifyManualAdapter by lazy {
        VerifyManualAdapter(_mActivity)
    }
    /**
     * Routes the camera result to takePhoto and the gallery action to choosePhoto; built on first
     * show.
     */
    private val mChoosePhotoDialog: ChoosePhotoDialog by lazy {

        ChoosePhotoDialog(_mActivity)
                .setTakePhotoAction { t -> takePhoto(t) }
                .setChoosePhotoAction { choosePhoto() }
    }
    /**
     * Items picked for upload in the current submit pass; submit clears it before refilling.
     */
    private val mNeedUploadList: MutableList<ImageItemBean> = mutableListOf()
    /**
     * Created on the first upload call and released in onDestroy.
     */
    private var mOssManager: OssTaskManager? = null
    /**
     * Set by getInstance before the fragment is shown; onViewCreated passes it to the adapter as
     * the starting data.
     */
    private var mRemoteList: List<String>? = null

    /**
     * 选择本地图片
     */
    private fun choosePhoto() {
        // The picker only allows the remaining slots, e.g. with 3 photos already in the grid it
        // accepts at most 7 more.
        ImagePicker.with().setMaxCount(UPLOAD_MAX_COUNT - mAdapter.data.size).pick(_mActivity, object : OnStringListCompleteListener{
            override fun onPickComplete(list: ArrayList<String>?) {
                mAdapter.addNewData(list)
            }

        })

    }

    /**
     * 提交证明材料
     */
    private fun insert(list: List<String>){
        showLoading("提交中")
        val map: HashMap<String, Any?> = hashMapOf()
        map["facePictureList"] = list
        // The type comes from the VerifyViewModel shared through the host activity.
        map["type"] = VerifyViewModel.get(activity).fromSource


        RequestHelper.getRxRequest()
                .manualAuditSubmit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ErrorResponse>(activity){

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoading()
                    }

                    override fun onSuccess(response: ErrorResponse?) {
                        super.onSuccess(response)
                        dismissLoading()
                        // Only after a successful submit does this fragment give way to the result
                        // screen.
                        startWithPop(VerifyManualResultFragment.getInstance(null))
                    }
                })
    }

    /**
     * 人工审核图片名(卡号/日期/时间戳_序号.jpg)
     */
    private fun manualAuditName(cardCode: String, pos: Int): String {
        // For card code C and position 2 this yields manualAudit/C/<yyyyMMdd>/<current
        // millis>_2.jpg; the position suffix keeps names apart when several are built in the same
        // millisecond.
        return "manualAudit/$cardCode/${DateUtils.getNowTime("yyyyMMdd")}/${System.currentTimeMillis()}_$pos.jpg"
    }

    /**
     * 预览
     */
    private fun preview(position: Int) {
        val stringData = mAdapter.stringData
        // A position outside the list or an empty entry leaves the preview hidden and does
        // nothing.
        if (ListUtil.checkRange(stringData, position)) {
            if (!stringData[position].isNullOrEmpty()) {
                Glide.with(this).load(stringData[position]).into(vBinding.verifyManualPhotoView)
                vBinding.verifyManualPhotoView.visibility = View.VISIBLE
                return
            }
        }
    }

    /**
     * 选择
     */
    private fun startPick() {
        // Shows the limit toast instead of the dialog once the grid holds UPLOAD_MAX_COUNT items.
        if (UPLOAD_MAX_COUNT - mAdapter.data.size == 0) {
            ToastUtil.show("最多上传${UPLOAD_MAX_COUNT}张")
            return
        }
        mChoosePhotoDialog.show()
    }


    /**
     * 提交
     */
    private fun submit() {
        if (mAdapter.data.isEmpty()) {
            ToastUtil.show("请上传您的证明材料！")
            return
        }
        // Both lists are reset so items from an earlier pass are not uploaded or reported twice.
        mNeedUploadList.clear()
        mFailedList.clear()
        showLoading("上传中")

        // Numbering starts at 1 in each pass and only advances for items that receive a new path.
        var posImg = 1
        val cardCode = FileUtil.getNameWithDefault(UserDataManager.get().userCardCode)
        // The adapter list is read on the main thread, the filter runs on io so compression stays
        // off the main thread, and results come back to the main thread before touching
        // mNeedUploadList.
        Observable.fromIterable(mAdapter.data)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .filter(object : Predicate<ImageItemBean> {
                    @Throws(Exception::class)
                    override fun test(bean: ImageItemBean): Boolean {
                        // Items already uploaded are skipped, so a second submit only sends what
                        // is still pending.
                        if (bean.isOssSuccess) {
                            //上传成功的
                            return false
                        }
                        // Naming and compression happen once per item: an item that kept its
                        // ossSavePath from a failed earlier pass is neither renamed nor compressed
                        // again.
                        if (StringUtil.isNull(bean.ossSavePath)) {
                            bean.ossSavePath = manualAuditName(cardCode, posImg++)
                            bean.url = ImageCompressor.compressSync(getContext(), bean.url)
                        }

                        return true
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ImageItemBean>() {

                    override fun onComplete() {
                        super.onComplete()
                        // When every item was already uploaded, the pass goes straight to the
                        // server submit.
                        if (mNeedUploadList.isEmpty()) {
                            insert(mAdapter.uploadPathData)
                        } else {
                            upload(mNeedUploadList)
                        }
                    }

                    override fun onNexted(bean: ImageItemBean?) {
                        super.onNexted(bean)
                        bean?.let {
                            mNeedUploadList.add(it)
                        }
                    }
                })

    }

    /**
     * 照相回调
     */
    private fun takePhoto(path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        mAdapter.addNewData(path)
    }


    private val mFailedList: MutableList<ImageItemBean> = mutableListOf()

    /**
     * 上传OSS
     */
    fun upload(list: List<ImageItemBean>) {
        if (mOssManager == null) {
            mOssManager = OssTaskManager()
        }
        // Failure of the whole call only hides the loading state; the user can tap submit again,
        // which re-filters the pending items.
        mOssManager?.uploadImageList(activity, list, object : SimplifyRequestListener<List<ImageItemBean>?> {

            override fun onFailed(e: Throwable?) {
                dismissLoading()
            }

            override fun onSuccess(`object`: List<ImageItemBean>?) {
                // The failed list is rebuilt from each result, so it only holds items that failed
                // this time.
                mFailedList.clear()
                `object`?.let { it ->
                    for (bean in it) {
                        if (!bean.isOssSuccess) {
                            mFailedList.add(bean)
                            PKLogUtil.e(TAG, "人工审核图片上传失败:$bean")
                        }
                    }
                }

                if (mFailedList.isEmpty()) {
                    insert(mAdapter.uploadPathData)
                } else {
                    dismissLoading()
                    // Accepting retries just the failed items with their existing paths; declining
                    // leaves them pending for the next submit.
                    DialogUtil.showDoubleCustomDialog(activity, "提示", "部分图片上传失败，是否重新上传？", object : CommonDialog.DialogClickListener {
                        override fun onPositiveClick() {
                            showLoading("上传中")
                            upload(mFailedList)
                        }

                        override fun onNegtiveClick() {
                            //nothing
                        }
                    })
                }

            }
        })

    }

    override fun onDestroy() {
        // Releases the upload manager, if one was created, before the fragment is destroyed.
        mOssManager?.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vBinding.verifyManualToolbar.title = "人工审核"
        vBinding.verifyManualToolbar.toolbar.setNavigationOnClickListener { pop() }

        vBinding.verifyManualRv.run {
            // Two columns with vertical scrolling turned off, so the grid does not scroll on its
            // own.
            layoutManager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = mAdapter
        }

        mAdapter.setNewStringData(mRemoteList, true)
        mAdapter.setClickListener(object : VerifyManualAdapter.EditClickListener {
            override fun addClick() {
                startPick()
            }

            override fun previewClick(position: Int) {
                preview(position)
            }

        })

        vBinding.verifyManualSubmit.setOnClickListener { submit() }
        // Tapping the full-screen preview hides it again.
        vBinding.verifyManualPhotoView.setOnPhotoTapListener { _, _, _ ->
            vBinding.verifyManualPhotoView.visibility = View.GONE
        }

    }

    companion object {

        private const val TAG = "VerifyManualFragment"

        /**
         * Upper limit for photos in the grid, used by both the picker count and the add check.
         */
        private const val UPLOAD_MAX_COUNT = 10

        /**
         * Stores the given paths in mRemoteList so the grid starts with them; null starts it with
         * no preset data.
         */
        fun getInstance(data: List<String>?): VerifyManualFragment {
            return VerifyManualFragment().apply {
                mRemoteList = data
            }
        }
    }
}

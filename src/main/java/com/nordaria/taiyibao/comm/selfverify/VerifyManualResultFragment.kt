/*
 * Shows the outcome of a manual identity audit, using the audit bean handed to getInstance or,
 * when that is null, fetching one from the server for the face type derived from the shared
 * VerifyViewModel's fromSource. initView puts the bean's face pictures into a two-column grid.
 * When isAudited is false it shows only a tip; otherwise it shows the remarks, a resubmit button
 * and an "other method" button. The other-method button offers face recognition and phone
 * verification, or phone verification alone. Face recognition first checks the remaining
 * face-verify count, then runs FaceVerifyTool, and on success calls the view model's success
 * callback and finishes the host activity.
 */
package com.nordaria.taiyibao.comm.selfverify

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.comm.face.FaceVerifyCallback
import com.nordaria.taiyibao.comm.face.FaceVerifyTool
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.FragmentVerifyManualResultBinding
import com.nordaria.taiyibao.model.CertFaceBean
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.net.listener.SuccessRequestListener
import com.nordaria.taiyibao.widget.ImitateBottomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VerifyManualResultFragment : BaseKotlinBindingFragment<FragmentVerifyManualResultBinding>(
    FragmentVerifyManualResultBinding::inflate
) {
    /**
     * Set only through getInstance before the fragment is shown; null makes checkAuditResult fetch
     * the result over the network.
     */
    private var mAuditBean: ManualAuditBean? = null
    /**
     * The same adapter instance is read back by the resubmit button, so its data is always the
     * picture list last passed to initView.
     */
    private val mAdapter: VerifyManualDetailAdapter by lazy { VerifyManualDetailAdapter() }

    /**
     * Renders the injected bean at once, or shows a loading indicator, requests the result on the
     * io scheduler and renders it on the main thread.
     */
    private fun checkAuditResult() {
        val bean = mAuditBean
        if (bean != null) {
            initView(bean)
        } else {
            showLoading("加载中")
            RequestHelper.getRxRequest()
                .getManualAuditResult(IVerifySelfType.toFaceType(VerifyViewModel.get(activity).fromSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKDataSubscriber<ManualAuditBean>(activity) {
                    // The loading indicator is dismissed on both error and success so it never
                    // stays on screen after the request ends.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoading()
                    }

                    override fun onNexted(auditBean: ManualAuditBean?) {
                        super.onNexted(auditBean)
                        dismissLoading()
                        // A null result only dismisses loading and leaves every view in its layout
                        // default state.
                        if (auditBean != null) {
                            initView(auditBean)
                        }
                    }
                })
        }
    }

    private fun faceRecognize(activity: Activity) {
        // this.activity is the fragment's host and is used for the view model, while the activity
        // parameter is used for the face-verify UI calls.
        val faceType = IVerifySelfType.toFaceType(VerifyViewModel.get(this.activity).fromSource)
        FaceVerifyTool.checkFaceCount(
            activity,
            faceType,
            object : SuccessRequestListener<CertFaceBean>() {
                override fun onSuccess(bean: CertFaceBean) {
                    // With no count left, the no-count dialog is shown instead, fed with the view
                    // model's source, phone-verify flag and next page bean.
                    if (bean.hasNum()) {
                        val uName = UserDataManager.get().getUserName()
                        val orderNo = UserDataManager.get().getPersonCertId()
                        val token = bean.token
                        FaceVerifyTool.startVerify(
                            activity,
                            uName,
                            orderNo,
                            token,
                            faceType,
                            object : FaceVerifyCallback() {
                                override fun onTokenFailed(e: ApiException?): Boolean {
                                    // Error code 1104 opens phone verification and returns true;
                                    // any other error falls back to the default handling and its
                                    // return value.
                                    if (e != null && e.errorCode == 1104) {
                                        start(VerifyPhoneFragment())
                                        return true
                                    }
                                    return super.onTokenFailed(e)
                                }

                                override fun onVerifyFailed(msg: String?) {
                                    super.onVerifyFailed(msg)
                                    showFailedDialog(activity, faceType, msg)
                                }

                                // The success callback receives the activity before it is
                                // finished, so the callback runs while the activity is still
                                // alive.
                                override fun onSuccess(aBoolean: Boolean?) {
                                    super.onSuccess(aBoolean)
                                    VerifyViewModel.get(this@VerifyManualResultFragment.activity).onSuccessCallback(
                                        activity
                                    )
                                    activity.finish()
                                }
                            })
                    } else {
                        FaceVerifyTool.showFaceNoCountDialog(
                            activity,
                            VerifyViewModel.get(this@VerifyManualResultFragment.activity).fromSource,
                            VerifyViewModel.get(this@VerifyManualResultFragment.activity).isPhoneVerify,
                            VerifyViewModel.get(this@VerifyManualResultFragment.activity).nextPageBean
                        )
                    }
                }
            })
    }

    /**
     * The returned labels must match the strings compared in the dialog handler in initView, or a
     * tap will do nothing.
     */
    private fun getDialogContents(): Array<String> {
        val isPhone = VerifyViewModel.get(activity).isPhoneVerify
        // 判断当前是否是实名手机号认证
        return if (!isPhone) {
            arrayOf("人脸识别", "实名手机号验证")
        } else {
            arrayOf("实名手机号验证")
        }
    }

    private fun initView(bean: ManualAuditBean) {
        mAdapter.setNewData(bean.facePicture)
        // The two branches are exact opposites: a pending audit shows only the tip, and an audited
        // result hides the tip and shows the failure views and both buttons.
        if (!bean.isAudited) {
            vBinding.verifyManualFailedTip.visibility = View.GONE
            vBinding.verifyManualFailedReasonTv.visibility = View.GONE
            vBinding.verifyManualUploadTitle.visibility = View.GONE
            vBinding.verifyManualResultSubmit.visibility = View.GONE
            vBinding.verifyManualResultOther.visibility = View.GONE
            vBinding.verifyManualTip.visibility = View.VISIBLE
        } else {
            vBinding.verifyManualTip.visibility = View.GONE
            vBinding.verifyManualFailedTip.visibility = View.VISIBLE
            vBinding.verifyManualFailedReasonTv.visibility = View.VISIBLE
            vBinding.verifyManualUploadTitle.visibility = View.VISIBLE
            vBinding.verifyManualResultSubmit.visibility = View.VISIBLE
            vBinding.verifyManualResultOther.visibility = View.VISIBLE
            vBinding.verifyManualFailedReasonTv.text = bean.remarks
            vBinding.verifyManualResultSubmit.setOnClickListener {
                // Resubmission starts from the pictures currently held by the adapter.
                start(
                    VerifyManualFragment.getInstance(
                        mAdapter.data
                    )
                )
            }
            vBinding.verifyManualResultOther.setOnClickListener {
                // activity is null once the fragment is detached, in which case the click is
                // ignored.
                val finalActivity = activity
                finalActivity ?: return@setOnClickListener
                val dialog = ImitateBottomDialog(finalActivity, getDialogContents()) { _, content ->
                    if ("实名手机号验证" == content) {
                        start(VerifyPhoneFragment())
                    } else if ("人脸识别" == content) {
                        faceRecognize(finalActivity)
                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * A null item is ignored; otherwise Glide loads whatever object the adapter holds into the
     * full-size photo view.
     */
    private fun previewImage(item: Any?) {
        if (item == null) {
            return
        }
        vBinding.verifyManualResultPhotoView.visibility = View.VISIBLE
        Glide.with(this).load(item).into(vBinding.verifyManualResultPhotoView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The audit check runs before the adapter is attached; a bean set now still appears once
        // the adapter is assigned below.
        checkAuditResult()
        vBinding.verifyManualResultToolbar.setTitle("人工审核")
        vBinding.verifyManualResultToolbar.toolbar.setNavigationOnClickListener { activity?.finish() }
        val recycleView = vBinding.verifyManualResultRv
        // Two columns with vertical scrolling turned off inside the grid itself.
        recycleView.layoutManager = object : GridLayoutManager(recycleView.context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            previewImage(adapter.getItem(position))
        }
        // Any tap on the enlarged photo hides it again and returns to the grid.
        vBinding.verifyManualResultPhotoView.setOnPhotoTapListener { _, _, _ ->
            vBinding.verifyManualResultPhotoView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The bean is stored directly on the field rather than in fragment arguments; passing null
         * defers to the network fetch.
         */
        fun getInstance(bean: ManualAuditBean?): VerifyManualResultFragment {
            val fragment = VerifyManualResultFragment()
            fragment.mAuditBean = bean
            return fragment
        }
    }
}

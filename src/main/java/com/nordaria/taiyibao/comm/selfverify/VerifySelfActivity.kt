/*
 * Runs the self-verification flow and hosts its screens. A caller enters through startWithType,
 * which fetches the verify config first, or through startWithCheckManualAudit, which goes straight
 * to the latest manual audit result. If there is no audit result or it is a first submission, the
 * flow opens this activity for phone verification or runs face verification through
 * FaceVerifyTool. Reports go back through IVerifySelfResultBack.verifySelfSuccess. The start
 * method passes the type, the phone flag, the audit result and the next-page bean as intent
 * extras, and onCreate reads them back.
 */
package com.nordaria.taiyibao.comm.selfverify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.comm.AppConfig
import com.nordaria.taiyibao.comm.face.FaceVerifyCallback
import com.nordaria.taiyibao.comm.face.FaceVerifyTool
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.ActivityVerifySelfBinding
import com.nordaria.taiyibao.model.CertFaceBean
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.exception.ApiException
import com.nordaria.taiyibao.net.listener.SuccessRequestListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VerifySelfActivity : BaseKotlinBindingActivity<ActivityVerifySelfBinding>({
    ActivityVerifySelfBinding.inflate(it)
}) {

    // Missing extras fall back to type 0, photo mode (false) and a null next-page bean. The first
    // three values are stored on the VerifyViewModel for this activity before any fragment is
    // loaded. A manual audit result, when present, decides which root fragment is shown.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type: Int = intent.getIntExtra(PARAMS_TYPE, 0)
        val nextPageBean: VerifyNextPageBean? = intent.getSerializableExtra(PARAMS_CALLBACK) as? VerifyNextPageBean
        val isPhoneVerify: Boolean = intent.getBooleanExtra(PARAMS_CONFIG, false)
        VerifyViewModel.get(this).fromSource = type
        VerifyViewModel.get(this).nextPageBean = nextPageBean
        VerifyViewModel.get(this).isPhoneVerify = isPhoneVerify
        val manualAuditResult: ManualAuditBean? = (intent.getSerializableExtra(PARAMS_MANUAL_RESULT) as? ManualAuditBean)
        // A null result means start was called with no audit result or with one of another type.
        // In that case verification begins at the phone screen.
        if (null == manualAuditResult) {
            loadRootFragment(R.id.flVerifyContainer, VerifyPhoneFragment())
        } else {
            loadRootFragment(R.id.flVerifyContainer, VerifyManualResultFragment.getInstance(manualAuditResult))
        }
    }

    // Intent extra keys. Only start writes them and only onCreate reads them, so the two must stay
    // in step.
    companion object {
        private const val PARAMS_TYPE = "verifySelfType"
        private const val PARAMS_CALLBACK = "verifySelfCallback"
        private const val PARAMS_CONFIG = "verifyConfig"
        private const val PARAMS_MANUAL_RESULT = "manualAuditResult"


        /**
         * Step one of both public entry points. nextCallback runs only when no audit exists or it
         * is a first submission. A passed audit reports success with true. Any other result
         * reopens this activity with that result, which shows VerifyManualResultFragment.
         */
        private fun checkManualAuditResult(activity: Activity, type: Int, isPhoneVerify: Boolean, resultCallback: IVerifySelfResultBack, nextCallback: () -> Unit) {
            // The request is built for the face type from IVerifySelfType.toFaceType, not for the
            // raw type. Work runs on the io scheduler and results come back on the main thread.
            RequestHelper.getRxRequest().getManualAuditResult(IVerifySelfType.toFaceType(type))
                    .subscribeOn(Schedulers.io()) //订阅
                    .observeOn(AndroidSchedulers.mainThread()) //观察
                    .subscribe(object : PKDataSubscriber<ManualAuditBean?>(activity) {
                        override fun onNexted(data: ManualAuditBean?) {
                            super.onNexted(data)
                            if (null == data || data.isFirstSubmit()) {
                                nextCallback.invoke()
                            } else if (data.auditPassed()) {
                                resultCallback.verifySelfSuccess(true)
                            } else {
                                // isPhoneVerify is passed on unchanged, so the reopened activity
                                // keeps the caller's mode.
                                start(activity, type, isPhoneVerify, data, resultCallback.nextPageBean)
                            }
                        }
                    }.loading(activity))
        }

        /**
         * 验证个人信息：需先查询验证配置
         */
        @JvmStatic
        fun startWithType(context: Activity, type: Int, resultCallback: IVerifySelfResultBack) {
            // The config is queried with the device unique id and the raw type.
            RequestHelper.getRxRequest().getVerifySelfConfig(AppConfig.getDeviceUniqueId(), type)
                    .subscribeOn(Schedulers.io()) //订阅
                    .observeOn(AndroidSchedulers.mainThread()) //观察
                    .subscribe(object : PKDataSubscriber<VerifySelfConfigBean?>(context) {
                        override fun onNexted(data: VerifySelfConfigBean?) {
                            super.onNexted(data)
                            // A null config ends the flow silently: resultCallback is never
                            // called.
                            if (null == data) {
                                return
                            }
                            // The comparisons are made with true and false literals, so a null
                            // flag matches neither branch. For example, if showFaceRecognize and
                            // passConfirmSelf are both null, the flow goes on to the manual audit
                            // check.
                            if (false == data.showFaceRecognize()) { //不需要显示人脸识别
                                resultCallback.verifySelfSuccess(false)
                            } else if (true == data.passConfirmSelf()) { //是否已验证本人
                                resultCallback.verifySelfSuccess(true)
                            } else {
                                //第一步：查询最新人工审核结果，无审核结果或为首次提交时，再去启动验证
                                checkManualAuditResult(context, type, data.isVerifyPhone, resultCallback) {
                                    //第二步：开启本人验证：根据是否为手机验证，开启启动相应的验证流程
                                    if (data.isVerifyPhone) { //手机验证
                                        // Phone verification opens this activity with no audit
                                        // result, so onCreate shows VerifyPhoneFragment.
                                        start(context, type, true, null, resultCallback.nextPageBean)
                                    } else { //拍照验证
                                        val faceType = IVerifySelfType.toFaceType(type)
                                        // Face verification starts only after checkFaceCount
                                        // confirms remaining attempts. The token from that
                                        // response is handed to startVerify together with the
                                        // current user's name and cert id.
                                        FaceVerifyTool.checkFaceCount(context, faceType, object : SuccessRequestListener<CertFaceBean>() {
                                            override fun onSuccess(data: CertFaceBean) {
                                                if (data.hasNum()) {
                                                    FaceVerifyTool.startVerify(context, UserDataManager.get().userName, UserDataManager.get().personCertId, data.token, faceType, object : FaceVerifyCallback() {
                                                        override fun onTokenFailed(e: ApiException?): Boolean {
                                                            // Only errorCode 1104 switches to this activity in
                                                            // photo mode. Returning true marks the failure as
                                                            // handled by this override. Any other error returns
                                                            // false.
                                                            if (e != null && 1104 == e.errorCode) {
                                                                start(context, type, false, null, resultCallback.nextPageBean)
                                                                return true
                                                            }
                                                            return false
                                                        }

                                                        override fun onVerifyFailed(errorMsg: String?) {
                                                            super.onVerifyFailed(errorMsg)
                                                            // The face type, not the raw type, goes to the
                                                            // failure dialog.
                                                            showFailedDialog(context, faceType, errorMsg)
                                                        }

                                                        override fun onSuccess(data: Boolean?) {
                                                            super.onSuccess(data)
                                                            resultCallback.verifySelfSuccess(true)
                                                        }
                                                    })
                                                } else {
                                                    // The dialog gets the raw type and false, along with
                                                    // the caller's next-page bean.
                                                    FaceVerifyTool.showFaceNoCountDialog(context, type, false, resultCallback.nextPageBean)
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }.loading(context))
        }

        /**
         * 验证个人信息：带上人工审核结果验证
         */
        @JvmStatic
        fun startWithCheckManualAudit(context: Activity, type: Int, isPhoneVerify: Boolean, resultCallback: IVerifySelfResultBack) {
            // Same second step as startWithType, but phone or photo mode comes from the caller's
            // isPhoneVerify instead of a fetched config. Skipping the config also means there is
            // no showFaceRecognize or passConfirmSelf short-circuit.
            checkManualAuditResult(context, type, isPhoneVerify, resultCallback) {
                //第二步：开启本人验证：根据是否为手机验证，开启启动相应的验证流程
                if (isPhoneVerify) { //手机验证
                    start(context, type, true, null, resultCallback.nextPageBean)
                } else { //拍照验证
                    val faceType = IVerifySelfType.toFaceType(type)
                    FaceVerifyTool.checkFaceCount(context, faceType, object : SuccessRequestListener<CertFaceBean>() {
                        override fun onSuccess(data: CertFaceBean) {
                            if (data.hasNum()) {
                                // As above, the token comes from the face-count response and the
                                // identity comes from UserDataManager.
                                FaceVerifyTool.startVerify(context, UserDataManager.get().userName, UserDataManager.get().personCertId, data.token, faceType, object : FaceVerifyCallback() {
                                    override fun onTokenFailed(e: ApiException?): Boolean {
                                        // Error code 1104 is treated the same way as in
                                        // startWithType and falls back to this activity in photo
                                        // mode.
                                        if (e != null && 1104 == e.errorCode) {
                                            start(context, type, false, null, resultCallback.nextPageBean)
                                            return true
                                        }
                                        return false
                                    }

                                    override fun onVerifyFailed(errorMsg: String?) {
                                        super.onVerifyFailed(errorMsg)
                                        showFailedDialog(context, faceType, errorMsg)
                                    }

                                    override fun onSuccess(data: Boolean?) {
                                        super.onSuccess(data)
                                        resultCallback.verifySelfSuccess(true)
                                    }
                                })
                            } else {
                                FaceVerifyTool.showFaceNoCountDialog(context, type, false, resultCallback.nextPageBean)
                            }
                        }
                    })
                }
            }
        }

        /**
         * Used by the flow above and by FaceVerifyTool-free callers alike. A null
         * manualAuditResult is still put, so onCreate reads null and picks VerifyPhoneFragment.
         */
        @JvmStatic
        fun start(activity: Context, type: Int?, isPhoneVerify: Boolean, manualAuditResult: ManualAuditBean?, nextPageBean: VerifyNextPageBean?) {
            val intent = Intent(activity, VerifySelfActivity::class.java)
            intent.putExtra(PARAMS_TYPE, type)
            intent.putExtra(PARAMS_CONFIG, isPhoneVerify)
            intent.putExtra(PARAMS_MANUAL_RESULT, manualAuditResult)
            // The next-page extra is left out when null, and onCreate's safe cast then yields null
            // as well.
            if (null != nextPageBean) {
                intent.putExtra(PARAMS_CALLBACK, nextPageBean)
            }
            activity.startActivity(intent)
        }
    }
}

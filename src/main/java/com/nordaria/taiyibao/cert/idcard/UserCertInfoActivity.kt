/*
 * Loads the signed-in user's identity certificate details from the server, shows them, and lets
 * the user open the update screen. onCreate starts the request. A successful response is stored in
 * mBean and written into the views by initView. The update button does nothing until mBean is set,
 * then launches IdCardUpdateActivity through mLauncher. An OK result from that screen repeats the
 * request, so the page shows the new data.
 */
package com.nordaria.taiyibao.cert.idcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.cert.UserCertBean
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.databinding.ActivityUserCertInfoBinding
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.TextUtil
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.utils.IDCardUtil
import com.nordaria.utils.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class UserCertInfoActivity : BaseKotlinBindingActivity<ActivityUserCertInfoBinding>(ActivityUserCertInfoBinding::inflate) {
    /**
     * Null until a response arrives. A later response without certInfo sets it back to null, which
     * turns the update button off again.
     */
    private var mBean: UserCertBean.CertInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "个人实名信息") { finish() }

        requestIdCardValid()

        vBinding.activityUserCertUpdate.setOnClickListener {
            // Taps made before the data loads, or after a response with no certInfo, are ignored,
            // so the non-null assertion below cannot fail.
            if (mBean == null) return@setOnClickListener
            mLauncher.launch(IdCardUpdateActivity.getIntent(this, true, mBean!!))
        }
    }

    private fun initView(info: UserCertBean.CertInfo) {
        vBinding.userCertNameTv.text = TextUtil.formatName(info.userCertName)
        vBinding.userCertTypeTv.text = info.certTypeDescription ?: ""
        vBinding.userCertNoTv.text = IDCardUtil.formatIdCard(info.certId)

        // The validity range appears only when both dates are present. Otherwise the text is
        // cleared, so a reload after an update does not leave an older range on screen.
        if (StringUtil.isNotNull(info.certStartDate) && StringUtil.isNotNull(info.certEndDate)) {
            vBinding.userCertTimeTv.text = info.certStartDate + "至" + Constants.convertIdCardLongDate(info.certEndDate, "长期")
        } else {
            vBinding.userCertTimeTv.text = ""
        }

        // Both branches set the colour and both visibilities. This way a reload after a renewal
        // resets the expired styling instead of keeping it.
        if (info.isExpired) {
            vBinding.userCertTimeTv.setTextColor(resources.getColor(R.color.text_red))
            vBinding.userCertInfoTip.visibility = View.VISIBLE
            vBinding.userCertTimeTag.visibility = View.VISIBLE
        } else {
            vBinding.userCertTimeTv.setTextColor(resources.getColor(R.color.text_dark_gray))
            vBinding.userCertInfoTip.visibility = View.GONE
            vBinding.userCertTimeTag.visibility = View.GONE
        }
    }

    /**
     * 用户证件信息校验
     */
    private fun requestIdCardValid() {
        RequestHelper.getRxRequest().getUserCertInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<UserCertBean?>() {
                override fun onSuccess(bean: UserCertBean?) {
                    super.onSuccess(bean)
                    mBean = bean?.certInfo
                    // When certInfo is missing, the views are left as they were, even though mBean
                    // has just become null.
                    if (null != bean?.certInfo) {
                        initView(bean.certInfo)
                    }
                }
            }.loading(this))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserCertInfoActivity::class.java))
        }
    }

    /**
     * Registered as a property initializer, so it runs while the activity is constructed. Android
     * requires registration to happen before the activity is started.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Cancelled or failed updates trigger no reload.
            requestIdCardValid()
        }
    }
}

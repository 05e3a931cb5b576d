/*
 * Privacy management screen. It offers the system permission list and a withdraw-consent action,
 * and opens the two agreement pages through AgreementWebActivity with different type constants. In
 * the basic version the first two entries are hidden, so only the agreement links remain usable.
 * Withdrawing runs a logout request whose result LogoutRequestListener handles.
 */
package com.nordaria.taiyibao.personal.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.home.UserLogoutHelper
import com.nordaria.taiyibao.home.splash.AgreementWebActivity
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.widget.CommonDialog

class PrivacyManagerActivity : BaseKotlinActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_manager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = "隐私管理"
        val systemPrivacySet = findViewById<View>(R.id.system_privacy_title_layout)
        val recallPrivacy = findViewById<TextView>(R.id.recall_privacy_tv)
        // 基础版，不显示撤回隐私和系统权限设置
        if (UserDataManager.isBasicVersion) {
            systemPrivacySet.visibility = View.GONE
            recallPrivacy.visibility = View.GONE
        }
        // Listeners are attached unconditionally; views set to GONE in the basic version receive
        // no taps.
        systemPrivacySet.setOnClickListener(this)
        recallPrivacy.setOnClickListener(this)
        findViewById<TextView>(R.id.right_privacy_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.personal_protocol_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.system_privacy_title_layout -> {
                startActivity(Intent(this, SystemPermissionSettingActivity::class.java))
            }
            R.id.recall_privacy_tv -> {
                recallPrivacyDialog()
            }
            R.id.right_privacy_tv -> AgreementWebActivity.start(this@PrivacyManagerActivity, AgreementWebActivity.TYPE_PRIVACY)
            R.id.personal_protocol_tv -> AgreementWebActivity.start(this@PrivacyManagerActivity, AgreementWebActivity.TYPE_PRIVACY_SUMMARY)
        }
    }


    /**
     * Asks for confirmation first; the negative button does nothing. The progress dialog is shown
     * before the request, and LogoutRequestListener dismisses it on both success and failure; on
     * success it moves to HomeActivity and finishes this screen.
     */
    private fun recallPrivacyDialog() {
        DialogUtil.showDoubleCustomDialog(this, "确定要撤回同意隐私政策？", getString(R.string.exit_now),
                object : CommonDialog.DialogClickListener {
                    override fun onNegtiveClick() {
                    }

                    override fun onPositiveClick() {
                        showProgressDialog(null)
                        UserLogoutHelper.logoutRequest(this@PrivacyManagerActivity, LogoutRequestListener(this@PrivacyManagerActivity))
                    }
                })
    }


}

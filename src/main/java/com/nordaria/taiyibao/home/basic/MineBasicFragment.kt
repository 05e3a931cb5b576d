/*
 * Basic "mine" tab with entries for settings, messages and login. Messages need a signed-in
 * account, so that entry only shows a dialog that leads to login.
 */
package com.nordaria.taiyibao.home.basic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.login.LoginActivity
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.widget.CommonDialog

class MineBasicFragment : BaseKotlinFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine_basic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings opens with no login check.
        view.findViewById<View>(R.id.basic_setting_container).setOnClickListener {
            val intent = Intent(context, SettingBasicActivity::class.java)
            startActivity(intent)
        }
        view.findViewById<View>(R.id.message_container).setOnClickListener {
            startMessage()
        }
        view.findViewById<View>(R.id.login_tv).setOnClickListener {
            startLoginPage()
        }
    }


    private fun startMessage() {
        // The negative button does nothing, and the positive button goes to login.
        DialogUtil.showDoubleCustomDialog(context,"","请登录您的账号看您的个人消息","取消","去登录",object : CommonDialog.DialogClickListener {
            override fun onNegtiveClick() {

            }

            override fun onPositiveClick() {
                startLoginPage()
            }
        })
    }

    /**
     * Opens the login page, then finishes the hosting activity, so going back from login does not
     * reach that activity.
     */
    private fun startLoginPage() {
        activity?.run {
            LoginActivity.startOneClickShowPrivacy(this)
            finish()
        }
    }

}

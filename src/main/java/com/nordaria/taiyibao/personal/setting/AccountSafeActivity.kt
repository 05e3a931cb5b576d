/*
 * Account-and-security settings screen with two entries. The hotline entry asks for confirmation
 * in a two-button dialog and then dials a fixed number through IntentUtil.call. The cancel-account
 * entry opens AccountCancelActivity, and it is hidden entirely in the basic version.
 */
package com.nordaria.taiyibao.personal.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.util.IntentUtil
import com.nordaria.taiyibao.widget.CommonDialog

class AccountSafeActivity : BaseKotlinActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_safe)
        val toolbar = findViewById<Toolbar>(com.nordaria.hhm.R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "账号与安全"

        val cancelAccount = findViewById<TextView>(R.id.cancel_account)
        // With GONE in the basic version, this screen offers no way to reach
        // AccountCancelActivity.
        cancelAccount.visibility = if (UserDataManager.isBasicVersion) View.GONE else View.VISIBLE
        cancelAccount.setOnClickListener(this)

        findViewById<TextView>(R.id.hotline).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.actionbar_back_img -> finish()
            R.id.hotline -> {
                // The dialog message shows the number with a label, while the call uses the bare
                // number; only the positive button dials.
                DialogUtil.showDoubleCustomDialog(this@AccountSafeActivity, "拨打电话", "400-000-0000(当前应用的热线电话)", "取消", "拨打电话", object : CommonDialog.DialogClickListener {
                    override fun onPositiveClick() {
                        IntentUtil.call(this@AccountSafeActivity, "400-000-0000")
                    }

                    // Left empty, so choosing cancel only leaves the dialog.
                    override fun onNegtiveClick() {

                    }

                })
            }
            R.id.cancel_account -> {
                startActivity(Intent(this@AccountSafeActivity, AccountCancelActivity::class.java))
            }

        }
    }

}

/*
 * Settings screen that links each row of its inflated layout to another screen. Four rows start an
 * activity with a plain Intent, and two call AgreementWebActivity.start with a type constant. No
 * state is kept between clicks.
 */
package com.nordaria.taiyibao.home.basic

import android.content.Intent
import android.os.Bundle
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivitySettingBasicBinding
import com.nordaria.taiyibao.home.splash.AgreementWebActivity
import com.nordaria.taiyibao.personal.setting.AccountSafeActivity
import com.nordaria.taiyibao.personal.setting.BasicPersonCollectActivity
import com.nordaria.taiyibao.personal.setting.PrivacyManagerActivity
import com.nordaria.taiyibao.personal.setting.VersionActivity
import com.nordaria.taiyibao.widget.CustomActionBarUtil

class SettingBasicActivity : BaseKotlinBindingActivity<ActivitySettingBasicBinding>(ActivitySettingBasicBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The left button of the custom action bar finishes this activity, which returns the user
        // to the screen below it.
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "设置") { finish() }

        vBinding.settingsBasicSafeTv.setOnClickListener {
            startActivity(Intent(this, AccountSafeActivity::class.java))
        }

        vBinding.settingsBasicPrivacyManagerTv.setOnClickListener {
            val intent = Intent(this, PrivacyManagerActivity::class.java)
            startActivity(intent)
        }

        vBinding.settingBasicUserCollectList.setOnClickListener {
            startActivity(Intent(this, BasicPersonCollectActivity::class.java))
        }

        // This row and the user-agreement row open the same AgreementWebActivity. Only the type
        // passed to start differs.
        vBinding.settingBasicThirdCollectList.setOnClickListener {
            AgreementWebActivity.start(this, AgreementWebActivity.TYPE_THIRD_INFO_LIST)
        }

        vBinding.settingsBasicAboutTv.setOnClickListener {
            startActivity(Intent(this, VersionActivity::class.java))
        }

        // Same launcher as the third-party info row, with TYPE_USER as the type.
        vBinding.settingsBasicUserAgreeTv.setOnClickListener {
            AgreementWebActivity.start(this, AgreementWebActivity.TYPE_USER)
        }
    }
}

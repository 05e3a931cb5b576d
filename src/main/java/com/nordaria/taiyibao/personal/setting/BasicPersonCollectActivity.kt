/*
 * Menu of the kinds of personal information the app collects. Each row opens its own activity for
 * basic info, frequent-contact and other info, or behavior info.
 */
package com.nordaria.taiyibao.personal.setting

import android.content.Intent
import android.os.Bundle
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityBasicPersonCollectBinding
import com.nordaria.taiyibao.widget.CustomActionBarUtil

/**
 * 用户基本信息收集界面
 */
class BasicPersonCollectActivity : BaseKotlinBindingActivity<ActivityBasicPersonCollectBinding>(ActivityBasicPersonCollectBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "个人信息收集清单") { finish() }

        //基础信息收集
        vBinding.personBasicInfo.setOnClickListener { startActivity(Intent(this, BasicPersonInfoActivity::class.java)) }

        // In the basic version, HabitPersonInfoActivity only marks its three entries as not
        // collected.
        vBinding.personOtherInfo.setOnClickListener { startActivity(Intent(this, HabitPersonInfoActivity::class.java)) }

        vBinding.personBehaviorInfo.setOnClickListener { startActivity(Intent(this, PersonBehaviorActivity::class.java)) }

    }
}

package com.nordaria.taiyibao.personal.setting

import android.os.Bundle
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityPersonBehaviorBinding
import com.nordaria.taiyibao.widget.CustomActionBarUtil

/**
 * 个人行为信息：the app has no behaviour record to list, so the list stays empty.
 */
class PersonBehaviorActivity : BaseKotlinBindingActivity<ActivityPersonBehaviorBinding>(ActivityPersonBehaviorBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "个人行为信息") { finish() }
    }
}

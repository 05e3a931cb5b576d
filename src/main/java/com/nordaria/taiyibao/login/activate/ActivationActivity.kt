/*
 * Runs the user activation flow. `start` opens it, and `onCreate` inflates the layout and loads
 * `CheckUserClauseFragment` as the root fragment of the container. If the activity comes back from
 * saved state with no retained instance, it opens `HomeActivity` in a cleared task and finishes
 * instead.
 */
package com.nordaria.taiyibao.login.activate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.home.HomeActivity
import com.nordaria.utils.PKLogUtil

/**
 * 用户激活
 */
class ActivationActivity : BaseKotlinActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ActivationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state with no retained non-configuration instance is treated as a restart after
        // memory was reclaimed, as the log says, so the flow is dropped rather than rebuilt.
        if (savedInstanceState != null && lastNonConfigurationInstance == null) {
            PKLogUtil.w("ActivationActivity", "激活内存不足跳转首页")
            startActivity(Intent(this, HomeActivity::class.java).apply {
                // `NEW_TASK` together with `CLEAR_TASK` removes every activity in the task, so
                // `HomeActivity` becomes its only screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
            return
        }
        setContentView(R.layout.activity_activation)
        loadRootFragment(R.id.activation_container, CheckUserClauseFragment.getInstance(null))
    }

}

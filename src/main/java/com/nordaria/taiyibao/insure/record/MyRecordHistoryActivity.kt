/*
 * Opens the history variant of the claim records screen. It uses the same layout and permission
 * request as MyRecordActivity, but has a fixed title, a left-only action bar, two fixed tab titles
 * and the pager adapter in history mode. Because there are always two titles, the adapter creates
 * type 1 for the first tab and type 2 for the second. When a running instance receives a new
 * intent, it asks a MyRecordHistoryFragment, if one is found, to refresh.
 */
package com.nordaria.taiyibao.insure.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.taiyibao.widget.UserPermissionView

class MyRecordHistoryActivity : BaseKotlinActivity() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyRecordHistoryActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_record)

        val title = getString(R.string.my_record)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, title) { finish() }
        findViewById<UserPermissionView>(R.id.up_view).request("LPJL", title)
        val titles = listOf("直付理赔", "传统理赔")
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = MyRecordPagerAdapter(this, titles, true)
        viewPager.offscreenPageLimit = 1
        // The strip is hidden under isNHSlip, while both pages stay in the pager.
        if (UserDataManager.get().isNHSlip) tabLayout.visibility = View.GONE else
            tabLayout.visibility = View.VISIBLE
        TabLayoutMediator(tabLayout, viewPager, true) { tab, position -> tab.text = titles[position] }.attach()
        val watermark = findViewById<FrameLayout>(R.id.watermark)
        UserDataManager.get().setWatermark(watermark, UserDataManager.get().watermarkText)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val fragment = findFragment(MyRecordHistoryFragment::class.java)
        fragment?.onRefresh()
    }
}

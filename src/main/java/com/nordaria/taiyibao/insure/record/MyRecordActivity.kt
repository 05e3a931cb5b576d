/*
 * Opens the claim records screen and picks its title bar, tab titles and tab strip visibility from
 * UserDataManager flags. It then passes the titles to MyRecordPagerAdapter in non-history mode.
 * The number of titles set here decides which record types the adapter creates. When a running
 * instance receives a new intent, it asks a MyRecordFragment, if one is found, to refresh.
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
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.taiyibao.widget.UserPermissionView

class MyRecordActivity : BaseKotlinActivity() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_record)

        val title = Constants.slipTypeFilterString(getString(R.string.my_record))
        // Only when isSdNewText is set does the bar get a right-hand action, which opens
        // MyRecordHistoryActivity.
        if (UserDataManager.get().isSdNewText) CustomActionBarUtil.wrapCustomActionBar(this,
                title, "历史记录", { finish() }, { MyRecordHistoryActivity.start(this) })
        else CustomActionBarUtil.wrapCustomPKActionBarLeft(this, title) { finish() }
        findViewById<UserPermissionView>(R.id.up_view).request("LPJL", title)

        // isNHSlip is checked first, so it takes priority over isSdNewText. Its single title makes
        // the adapter create one page of type 2, and the tab strip is hidden below.
        val titles = if (UserDataManager.get().isNHSlip)
            listOf("传统理赔") else if (UserDataManager.get().isSdNewText)
            listOf("积分兑换", "传统服务") else
            listOf(Constants.slipTypeFilterString("直付理赔"), Constants.slipTypeFilterString("传统理赔"))
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = MyRecordPagerAdapter(this, titles, false)
        // Keeps one page on each side alive, so both tabs stay created when there are two.
        viewPager.offscreenPageLimit = 1
        if (UserDataManager.get().isNHSlip) tabLayout.visibility = View.GONE else
            tabLayout.visibility = View.VISIBLE
        TabLayoutMediator(tabLayout, viewPager, true) { tab, position -> tab.text = titles[position] }.attach()
        val watermark = findViewById<FrameLayout>(R.id.watermark)
        UserDataManager.get().setWatermark(watermark, UserDataManager.get().watermarkText)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val fragment = findFragment(MyRecordFragment::class.java)
        fragment?.onRefresh()
    }
}

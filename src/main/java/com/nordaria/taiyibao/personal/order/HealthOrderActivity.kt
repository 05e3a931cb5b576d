/*
 * Builds the health-management order screen: a toolbar that closes the page, a title text chosen
 * by a user flag, tabs bound to a pager of order pages, a permission view, and a watermark over
 * the root layout. All setup happens once in onCreate.
 */
package com.nordaria.taiyibao.personal.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.widget.UserPermissionView

/**
 * 我的健康管理订单
 */
class HealthOrderActivity : BaseKotlinActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_health_order)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val tvWaterMark = findViewById<TextView>(R.id.tv_water_mark)
        // The same text is shown as the title and passed to the permission view, so both change
        // together with isSdNewText.
        val waterText = if (UserDataManager.get().isSdNewText) "健康管理订单" else getString(R.string.personal_sd_health_order)
        tvWaterMark.text = waterText
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        mTabLayout = findViewById(R.id.tabs)
        mViewPager = findViewById(R.id.container)
        mViewPager.adapter = HealthOrderPagerAdapter(supportFragmentManager)
        // This keeps up to two pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        mViewPager.offscreenPageLimit = 2
        // Tabs are created from the pager adapter, so their count and titles follow
        // HealthOrderPagerAdapter.
        mTabLayout.setupWithViewPager(mViewPager)
        findViewById<UserPermissionView>(R.id.upv).request("JKFWDD", waterText)
        UserDataManager.get().setWatermark(findViewById<View>(R.id.ll_root),UserDataManager.get().watermarkText)
    }

    /**
     * Both fields are assigned in onCreate, so reading them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ViewPager
}

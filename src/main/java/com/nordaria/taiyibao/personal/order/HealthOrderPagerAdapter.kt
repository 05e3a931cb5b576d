/*
 * Supplies one health-order list fragment per tab, titled with that tab's label and given the tab
 * index to choose its status filter.
 */
package com.nordaria.taiyibao.personal.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 健康服务订单适配器
 */
class HealthOrderPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val tabs = listOf("全部", "进行中", "已完成", "退款")

    private fun createFragment(pos: Int) = HealthOrderFragment.newInstance(pos).apply {
        currentPosition(pos)
    }

    override fun getItem(position: Int): Fragment = createFragment(position)

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position]
}

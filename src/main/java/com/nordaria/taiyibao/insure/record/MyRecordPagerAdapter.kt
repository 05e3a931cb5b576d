/*
 * Creates one record list fragment per tab title. The history flag picks the history or normal
 * fragment class, and the position picks the numeric type.
 */
package com.nordaria.taiyibao.insure.record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyRecordPagerAdapter(activity: FragmentActivity, private val titles: List<String>,
                           private val history: Boolean = false
) : FragmentStateAdapter(activity) {

    /**
     * Position 0 maps to type 1, and every other position maps to type 2.
     */
    private fun getTypeFromPos(pos: Int) = if (pos == 0) 1 else 2

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment {
        // A single tab always shows type 2
        return if (itemCount == 1) {
            if (history) MyRecordHistoryFragment.newInstance(2)
            else MyRecordFragment.newInstance(2)
        } else {
            if (history) MyRecordHistoryFragment.newInstance(getTypeFromPos(position))
            else MyRecordFragment.newInstance(getTypeFromPos(position))
        }
    }
}

/*
 * Supplies a ViewPager with two prebuilt data-binding pages for password reset: recovery by phone
 * and recovery by ID number. The pages are added to the container when the pager asks for them and
 * removed when it destroys them, so the bindings themselves outlive page changes.
 */
package com.nordaria.taiyibao.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

class ResetPwdAdapter(private val bindingList: List<ViewDataBinding>) : PagerAdapter() {
    override fun getCount(): Int {
        // Fixed at two pages, so bindingList must hold at least two bindings or instantiateItem
        // will index past its end.
        return 2 // 页面数量
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page object returned by instantiateItem is the root view itself, so identity
        // comparison is enough.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = bindingList[position].root
        container.addView(itemView)

        // 返回这个 View
        return itemView
    }

    override fun getPageTitle(position: Int): CharSequence {
        var title = ""

        // Positions outside 0 and 1 get an empty title.
        when (position) {
            0 -> {
                title = "手机找回"
            }
            1 -> {
                title = "证件号找回"
            }
        }

        return title // 返回 title
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

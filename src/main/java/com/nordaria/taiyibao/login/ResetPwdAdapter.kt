/*
 * Pager adapter that shows the given bindings' root views as the two password-recovery pages,
 * titled by ID number and by phone.
 */
package com.nordaria.taiyibao.login

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

class ResetPwdAdapter(private val bindingList: List<ViewDataBinding>): PagerAdapter() {
  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view == obj
  }

  override fun getCount(): Int {
    // The count is fixed at 2, so bindingList needs at least two entries and any extra ones are
    // never shown.
    return 2
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  /**
   * The root view is both added and returned as the page key, which isViewFromObject compares and
   * destroyItem removes.
   */
  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    container.addView(bindingList[position].root)
    return bindingList[position].root
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return when(position){
      0 -> "证件号找回"
      1 -> "手机找回"
      else -> ""
    }
  }
}

package com.evvovo.banner

import android.view.View

/**
 * One page of a [BannerView]: its layout, how the data is shown in it, and what a tap does.
 */
interface BaseBannerHolder<T> {

    fun getHolderResId(): Int

    fun onBindData(view: View, data: T)

    fun onPageClick(view: View, position: Int, data: T)
}

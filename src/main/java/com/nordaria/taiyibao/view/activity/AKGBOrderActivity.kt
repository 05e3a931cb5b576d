/*
 * Order list screen that binds its layout, sets up the toolbar title and back navigation, and
 * colours the pull-to-refresh spinner.
 */
package com.nordaria.taiyibao.view.activity

import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAkgborderBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderViewModel

/**
 * description:预约爱康国宾订单
 */

class AKGBOrderActivity : BaseKotlinActivity() {
    override fun initViewModel(): ActivityViewModel {
        val binding = DataBindingUtil.setContentView<ActivityAkgborderBinding>(this@AKGBOrderActivity, R.layout.activity_akgborder)
        val vm = AKGBOrderViewModel(this@AKGBOrderActivity, binding)
        binding.viewModel = vm
        binding.toolbar?.setTitle("爱康国宾预约订单")
        // The inner toolbar's own title is cleared so that only the title set through the toolbar
        // binding shows.
        binding.toolbar?.toolbar?.title = ""
        binding.toolbar?.toolbar?.setNavigationOnClickListener { finish() }
        // The hex literal is too large for Int, so Kotlin types it as Long. toInt keeps the same
        // 32 bits as an ARGB colour.
        binding.swipeRefreshLayout.setColorSchemeColors(0xff3b90e1.toInt())
        return vm
    }
}

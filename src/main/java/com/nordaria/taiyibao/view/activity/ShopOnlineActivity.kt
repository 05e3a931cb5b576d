/*
 * Sets the shop-online layout as content and builds a ShopOnlineViewModel from the activity and
 * its binding, returning it through initViewModel.
 */
package com.nordaria.taiyibao.view.activity

import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityShopOnlineBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.ShopOnlineViewModel

class ShopOnlineActivity : BaseKotlinActivity() {

    fun createViewModel(): ShopOnlineViewModel {
        val activityShopOnlineBinding : ActivityShopOnlineBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_online)
        // The binding is passed only to the constructor; no view model variable is set on the
        // binding here.
        val viewModel: ShopOnlineViewModel = ShopOnlineViewModel(this, activityShopOnlineBinding)
        return viewModel
    }

    override fun initViewModel(): ActivityViewModel {
        return createViewModel()
    }
}

/*
 * Address management screen. It binds an AddressManageViewModel, keeps it in a field, and asks for
 * confirmation before the view model deletes an address.
 */
package com.nordaria.taiyibao.view.activity

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAddressManageBinding
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.AddressManageViewModel

/**
 * description:地址管理
 */

class AddressManageActivity : BaseKotlinActivity() {
    /**
     * Set only in bindViewModel. Reading it before initViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddressManageViewModel

    override fun initViewModel(): ActivityViewModel {
        return bindViewModel()
    }

    /**
     * 弹窗提示用户
     */
    fun deleteAddress(address: UserAddressListInfo.AddressListBean) {
        AlertDialog.Builder(this@AddressManageActivity, R.style.AlertDialogCustom)
                .setTitle("确定删除收货地址?")
                .setPositiveButton(android.R.string.ok) { dialog, which -> viewModel.deleteAddress(address) }
                .setNegativeButton(R.string.dialog_negative, null)
                .setCancelable(false).create().show()
    }

    fun bindViewModel(): AddressManageViewModel {
        val dataBinding = DataBindingUtil.setContentView<ActivityAddressManageBinding>(this@AddressManageActivity, R.layout.activity_address_manage)
        viewModel = AddressManageViewModel(this@AddressManageActivity, dataBinding)
        dataBinding.viewModel = viewModel
        // The title is cleared before the toolbar becomes the action bar, so no default title text
        // shows.
        dataBinding.toolbar?.toolbar?.title = ""
        setSupportActionBar(dataBinding.toolbar?.toolbar)
        return viewModel
    }
}

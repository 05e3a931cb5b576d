/*
 * Hosts the address management screen. It builds an AddressManageViewModel around the binding,
 * uses the bound toolbar as the action bar with an empty title, and asks for confirmation before
 * any delete reaches the view model.
 */
package com.nordaria.taiyibao.personal.address

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.databinding.ActivityAddressManageBinding
import com.nordaria.taiyibao.model.UserAddressListInfo

class AddressManageActivity : BaseKotlinActivity() {

    /**
     * Assigned in initViewModel; clickDelete depends on that having run.
     */
    lateinit var viewModel: AddressManageViewModel

    override fun initViewModel(): AddressManageViewModel {
        val binding = DataBindingUtil.setContentView<ActivityAddressManageBinding>(this, R.layout.activity_address_manage)
        viewModel = AddressManageViewModel(this, binding)
        binding.vm = viewModel
        binding.addressManagerToolbar?.toolbar?.title = ""
        setSupportActionBar(binding.addressManagerToolbar?.toolbar)
        return viewModel
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose, and only
     * the positive button calls deleteAddress.
     */
    fun clickDelete(address: UserAddressListInfo.AddressListBean) {
        AlertDialog.Builder(this, R.style.AlertDialog)
            .setTitle("确定删除收货地址?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.deleteAddress(address)
            }
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(false)
            .create()
            .show()
    }
}

/*
 * Address screen that binds an AddressViewModel and adds a menu whose items all open the address
 * management page for a result.
 */
package com.nordaria.taiyibao.view.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAddressBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.AddressViewModel

class AddressActivity : BaseKotlinActivity() {

    fun bindViewModel(): AddressViewModel {
        val dataBinding = DataBindingUtil.setContentView<ActivityAddressBinding>(this@AddressActivity, R.layout.activity_address)
        val viewModel = AddressViewModel(this@AddressActivity, dataBinding)
        dataBinding.viewModel = viewModel
        return viewModel
    }

    override fun initViewModel(): ActivityViewModel {
        return bindViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true makes the inflated menu_address items show.
        menuInflater.inflate(R.menu.menu_address, menu)
        return true
    }

    /**
     * The item is not checked, so any menu selection, including the home button if it is routed
     * here, opens the manage page and is consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //管理,跳转地址管理页面
        val intent = Intent(this@AddressActivity, AddressManageActivity::class.java)
        // Request code 16 marks the result coming back from AddressManageActivity.
        startActivityForResult(intent, 16)
        return true
    }
}

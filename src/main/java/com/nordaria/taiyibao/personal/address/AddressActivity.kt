/*
 * Shows the address screen bound to an AddressPresenter through data binding, and opens
 * AddressManageActivity for a result with request code 16 from its menu.
 */
package com.nordaria.taiyibao.personal.address

import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.databinding.ActivityAddressBinding

class AddressActivity : BaseKotlinActivity() {
    override fun initViewModel(): AddressPresenter {
        // Inflates the layout, sets it as the content view and returns the binding in one call.
        val binding = DataBindingUtil.setContentView<ActivityAddressBinding>(this, R.layout.activity_address)
        val presenter = AddressPresenter(this, binding)
        binding.vm = presenter
        return presenter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_address, menu)
        return true
    }

    /**
     * Returns true for every item, so any menu item opens the manage screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        startActivityForResult(Intent(this, AddressManageActivity::class.java), 16)
        return true
    }
}

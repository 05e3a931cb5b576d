/*
 * Edit-address screen bound to EditAddressViewModel, with an area-picker dialog bound to
 * BottomEditAddressViewModel. showAddressDialog builds the dialog once and resizes it on every
 * show. onAreaSelected receives the chosen parts, writes them into the area field, appends them to
 * the view model's list and closes the dialog. initViewModel, run from the base onCreate, sets
 * binding and viewModel and must come first.
 */
package com.nordaria.taiyibao.view.activity

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityEditAddressBinding
import com.nordaria.taiyibao.databinding.BottomEditAddressBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.EditAddressViewModel
import com.nordaria.taiyibao.viewModel.itemViewModel.BottomEditAddressViewModel
import com.nordaria.utils.DisplayUtil

class EditAddressActivity : BaseKotlinActivity() {
    private var addressDialog: AlertDialog? = null
    private lateinit var binding: ActivityEditAddressBinding
    lateinit var viewModel: EditAddressViewModel

    fun showAddressDialog() {
        // Inflated and bound only on the first call; later calls reuse the same dialog and its
        // view model.
        if (addressDialog == null) {
           var  mBinding = DataBindingUtil.inflate<BottomEditAddressBinding>(layoutInflater, R.layout.bottom_edit_address,
                    null, false)
            mBinding.viewModel = BottomEditAddressViewModel(this, mBinding);
            addressDialog = AlertDialog.Builder(this as Context)
                    .setView(mBinding.getRoot())
                    .create();
        }
        addressDialog!!.show()
        //        如何设置 dialog 的宽高
        val window = addressDialog!!.window
        // The size is set after show() on each call: height from DisplayUtil.dip2px for 360, width
        // equal to the display width.
        val layoutParams = window!!.attributes
        layoutParams.height = DisplayUtil.dip2px(this as Context, 360F)
        val display = windowManager.defaultDisplay
        layoutParams.width = display.width
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
    }

    fun onAreaSelected(area: List<String>) {
        // Needs at least three entries; they are joined with no separator, so A, B, C becomes ABC.
        binding.tvAddAddressArea.setText(area[0]+area[1]+area[2])
        // Appends to whatever the list already holds; nothing here clears it between selections.
        viewModel.getAreaList().addAll(area)
        addressDialog?.dismiss()
    }

    override fun initViewModel(): ActivityViewModel {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address)
        val editAddressViewModel = EditAddressViewModel(this, binding)
        binding.viewModel = editAddressViewModel
        viewModel = editAddressViewModel
        return editAddressViewModel
    }
}

/*
 * Hosts the address editing page and opens the region picker as a dialog built around
 * BottomEditAddressViewModel, which calls dismissAreaDialog once a district is chosen.
 */
package com.nordaria.taiyibao.personal.address

import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.databinding.ActivityEditAddressBinding
import com.nordaria.taiyibao.databinding.BottomEditAddressBinding
import com.nordaria.utils.DisplayUtil

/**
 * 地址编辑页面
 */

class EditAddressActivity : BaseKotlinActivity() {

    private lateinit var binding: ActivityEditAddressBinding
    private var bottomDialog: AlertDialog? = null
    lateinit var viewModel: EditAddressViewModel

    override fun initViewModel(): PageController {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address)
        viewModel = EditAddressViewModel(this, binding)
        binding.vm = viewModel
        return viewModel
    }

    fun showAreaDialog() {
        // The dialog and its view model are built only on the first call and reused later, so
        // provinces are requested once and earlier picks remain.
        if (bottomDialog == null) {
            val binder = DataBindingUtil.inflate<BottomEditAddressBinding>(layoutInflater, R.layout.bottom_edit_address, null, false)
            val vm = BottomEditAddressViewModel(this,binder)
            binder.vm = vm
            bottomDialog = AlertDialog.Builder(this)
                    .setView(binder.root)
                    .create()
        }
        bottomDialog!!.show()
        // Size and gravity are set after show(): the height is 360 dp converted to pixels, and the
        // width is the full display width.
        val window = bottomDialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.height = DisplayUtil.dip2px(this, 360f)
            layoutParams.width = windowManager.defaultDisplay.width
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
        }
    }
    //区域选择结束调用
    fun dismissAreaDialog(area: List<String>) {
        // Expects at least three names (province, city and district) and joins them with no
        // separator; a shorter list would throw.
        binding.tvAddAddressArea.text = area[0] + area[1] + area[2]
        viewModel.selectItemName.addAll(area)
        bottomDialog?.dismiss()
    }


    companion object {
       const val ADDRESS_MANAGE_ACTIVITY = 12
    }
}

/*
 * Sets the reset-password layout as content and wires a ResetPwdViewModel into its binding. It
 * prepares both toolbars before returning the view model to the base class.
 */
package com.nordaria.taiyibao.view.activity

import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityResetPwdBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.ResetPwdViewModel

class ResetPwdActivity : BaseKotlinActivity() {

    override fun initViewModel(): ActivityViewModel {
        val binding = DataBindingUtil.setContentView<ActivityResetPwdBinding>(this, R.layout.activity_reset_pwd)
        val viewModel = ResetPwdViewModel(this, binding)
        binding.viewModel = viewModel
        // The first toolbar's navigation button finishes the activity; the second toolbar gets no
        // title and no navigation icon.
        binding.toolbar?.title = ""
        binding.toolbar?.toolbarView?.setNavigationOnClickListener { this.finish() }
        binding.secondToolbar?.title = ""
        binding.secondToolbar?.toolbarView?.navigationIcon = null
        return viewModel
    }
}

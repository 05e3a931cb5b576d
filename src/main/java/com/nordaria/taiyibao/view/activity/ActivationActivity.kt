/*
 * Activation screen that binds its layout to an ActivationViewModel and exposes a mutable file
 * field.
 */
package com.nordaria.taiyibao.view.activity

import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityActivationBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivationViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel

import java.io.File

class ActivationActivity : BaseKotlinActivity() {
    override fun initViewModel(): ActivityViewModel {
        val dataBinding = DataBindingUtil.setContentView<ActivityActivationBinding>(this, R.layout.activity_activation)
        val viewModel = ActivationViewModel(this, dataBinding)
        dataBinding.viewModel = viewModel
        return viewModel
    }

    /**
     * Starts as null. It is public so that other code can set or read the chosen file.
     */
    var file: File? = null
}

/*
 * Password-recovery screen: inflates the reset layout through data binding, builds a
 * ResetPwdViewModel over that binding, sets it as the layout's vm and titles both toolbars.
 */
package com.nordaria.taiyibao.login

import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.databinding.ActivityResetPwdBinding

/**
 * Description：密码找回页
 */
class ResetPwdActivity:BaseKotlinActivity(){
  override fun initViewModel(): PageController {
    val binding = DataBindingUtil.setContentView<ActivityResetPwdBinding>(this, R.layout.activity_reset_pwd)
    val viewModel = ResetPwdViewModel(this, binding)
    binding.vm = viewModel
    binding.resetPwdToolbar?.apply {
      setTitle("密码找回")
      toolbar?.setNavigationOnClickListener { finish() }
    }
    binding.secondToolbar?.apply {
      setTitle("密码找回")
      // Only the first toolbar's navigation finishes the activity; the second toolbar has its
      // navigation icon removed.
      toolbar?.navigationIcon = null
    }
    return viewModel
  }
}

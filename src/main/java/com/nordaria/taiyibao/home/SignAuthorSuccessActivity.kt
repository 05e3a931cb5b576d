/*
 * Screen shown after the medical insurance authorization succeeds. It sets the toolbar title, and
 * both the toolbar's navigation button and the back button close it.
 */
package com.nordaria.taiyibao.home

import android.os.Bundle
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivitySignAuthorSuccessBinding

/**
 * 医保授权成功
 */
class SignAuthorSuccessActivity : BaseKotlinBindingActivity<ActivitySignAuthorSuccessBinding>(ActivitySignAuthorSuccessBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the title variable of the included toolbar binding, which writes it into the
        // title view on its next rebind.
        vBinding.activitySignauthorToolbar.title = "授权成功"
        vBinding.activitySignauthorToolbar.toolbar.setNavigationOnClickListener { finish() }
        vBinding.signBackBtn.setOnClickListener { finish() }
    }
}

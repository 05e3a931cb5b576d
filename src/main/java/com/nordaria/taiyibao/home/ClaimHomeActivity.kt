package com.nordaria.taiyibao.home

import android.os.Bundle
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityClaimHomeBinding

/**
 * 理赔首页: opened from the home banner's new-claim entry; shows the current city.
 */
class ClaimHomeActivity : BaseKotlinBindingActivity<ActivityClaimHomeBinding>(ActivityClaimHomeBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vBinding.claimHomeBackIv.setOnClickListener { finish() }
        vBinding.claimHomeLocationTv.text = App.getCityName()
    }
}

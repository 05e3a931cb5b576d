package com.nordaria.taiyibao.viewModel.activityViewModel

import com.nordaria.taiyibao.databinding.ActivityAkgbBinding
import com.nordaria.taiyibao.view.activity.AKGBActivity

/**
 * View model of the exam-centre screen (AKGBActivity). Its callers hand it the screen and its
 * binding and ask nothing more of it; the layout binds no view.
 */
class AKGBViewModel(private val activity: AKGBActivity, private val binding: ActivityAkgbBinding) : ActivityViewModel()

/*
 * Inflates the overseas layout as this activity's content through data binding. It builds an
 * OverseasViewModel from the activity and that binding, and sets the model on the binding. The
 * model then goes to the base class through initViewModel.
 */
package com.nordaria.taiyibao.view.activity

import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityOverseasBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.OverseasViewModel

class OverseasActivity : BaseKotlinActivity() {

    fun createViewModel(): OverseasViewModel {
        val activityOverseasBinding : ActivityOverseasBinding = DataBindingUtil.setContentView(this, R.layout.activity_overseas)
        val viewModel: OverseasViewModel = OverseasViewModel(this, activityOverseasBinding)
        activityOverseasBinding.setViewModel(viewModel)
        return viewModel
    }

    override fun initViewModel(): ActivityViewModel {
        return createViewModel()
    }
}

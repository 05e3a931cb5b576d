/*
 * Screen that inflates its layout through data binding and hands an AKGBViewModel to the base
 * activity. It also holds a verification dialog that is built only when first accessed.
 */
package com.nordaria.taiyibao.view.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAkgbBinding
import com.nordaria.taiyibao.databinding.DialogVerificationAkgbBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.AKGBViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBViewModel

class AKGBActivity : BaseKotlinActivity() {

    /**
     * The dialog is built on first access. It binds its own DialogAKGBViewModel. The back key can
     * cancel it, but touches outside it do not close it.
     */
    private val dialog: AlertDialog by lazy {
        val dialogBinding = DataBindingUtil.inflate<DialogVerificationAkgbBinding>(LayoutInflater.from(this), R.layout.dialog_verification_akgb, null, false)
        dialogBinding.viewModel = DialogAKGBViewModel(this, dialogBinding)
        val dialog = AlertDialog.Builder(this)
                .setView(dialogBinding.root)
                .setCancelable(true)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog
    }


    override fun initViewModel(): ActivityViewModel {
        return bindViewModel()
    }

    /**
     * setContentView must run before the view model is made, because the view model receives the
     * binding that this call creates.
     */
    fun bindViewModel(): AKGBViewModel {
        val binding = DataBindingUtil.setContentView<ActivityAkgbBinding>(this@AKGBActivity, R.layout.activity_akgb)
        val viewModel = AKGBViewModel(this@AKGBActivity, binding)
        binding.viewModel = viewModel
        return viewModel
    }

    /**
     * Only delegates to the base class, which is expected to call initViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

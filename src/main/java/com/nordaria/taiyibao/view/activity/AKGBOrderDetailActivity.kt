/*
 * Order detail screen whose view model drives two dialogs through public methods. The pay dialog
 * and its view model are built once and then reused. showPayDialog, dismissPayDialog and
 * getPayViewModel all work on that one cached instance. The bind-phone dialog is rebuilt on every
 * call and sends the user to ReviseTelActivity with request code 1.
 */
package com.nordaria.taiyibao.view.activity

import android.content.Intent
import com.nordaria.taiyibao.personal.setting.ReviseTelActivity
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAkgborderDetailBinding
import com.nordaria.taiyibao.databinding.DialogAkgbPayBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderDetailViewModel
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel

/**
 * description:爱康国宾订单详情
 */
class AKGBOrderDetailActivity : BaseKotlinActivity() {
    //绑定手机号弹窗
    private var bindPhoneDialog: AlertDialog? = null
    //支付金额输入弹窗
    private var payDialog: AlertDialog? = null
    /**
     * Stays null until showPayDialog runs for the first time, so getPayViewModel returns null
     * before then.
     */
    private var payViewModel: DialogAKGBPayViewModel? = null

    fun getPayViewModel(): DialogAKGBPayViewModel? {
        return payViewModel
    }

    fun showPayDialog() {
        // The dialog is rebuilt if either part is missing, so the dialog and its view model always
        // come from the same binding.
        if (payDialog == null || payViewModel == null) {
            val payDialogBinding = DataBindingUtil.inflate<DialogAkgbPayBinding>(layoutInflater, R.layout.dialog_akgb_pay, null, false)
            payViewModel = DialogAKGBPayViewModel(this@AKGBOrderDetailActivity, payDialogBinding)
            payDialogBinding.viewModel = payViewModel
            // Not cancelable, so back and outside touches leave it open. It closes only through
            // dismissPayDialog or code that holds the dialog.
            payDialog = AlertDialog.Builder(this@AKGBOrderDetailActivity)
                    .setView(payDialogBinding.root)
                    .setCancelable(false)
                    .create()
        }
        payDialog?.show()
    }

    /**
     * 提示用户绑定手机
     */
    fun showBindPhoneDialog() {
        // A new dialog replaces the previous reference on every call. Any earlier instance is not
        // dismissed here.
        bindPhoneDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle("请您先绑定手机号!")
                .setPositiveButton(R.string.dialog_positive) { dialog, which ->
                    val intent = Intent(this@AKGBOrderDetailActivity, ReviseTelActivity::class.java)
                    // Request code 1 lets onActivityResult tell this result apart from others.
                    startActivityForResult(intent, 1)
                }.setNegativeButton(R.string.dialog_negative, null)
                .setCancelable(false)
                .create()
        bindPhoneDialog?.show()
    }

    fun dismissPayDialog() {
        payDialog?.dismiss()
    }

    /**
     * Registers the toolbar as the action bar, and its navigation icon routes to
     * onBackPressedSupport.
     */
    override fun initViewModel(): ActivityViewModel {
        val bd = DataBindingUtil.setContentView<ActivityAkgborderDetailBinding>(this@AKGBOrderDetailActivity, R.layout.activity_akgborder_detail)
        val viewModel = AKGBOrderDetailViewModel(this@AKGBOrderDetailActivity, bd)
        bd.viewModel = viewModel
        bd.toolbar?.toolbar?.title = ""
        bd.toolbar?.setTitle("订单详情")
        setSupportActionBar(bd.toolbar?.toolbar)
        bd.toolbar?.toolbar?.setNavigationOnClickListener { onBackPressedSupport() }
        return viewModel
    }
}

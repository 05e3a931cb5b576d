/*
 * Hosts a web view page bound to AppointmentAkgbViewModel and shows the dialogs that page needs: a
 * phone-binding prompt, dialogs that settle a JsResult or JsPromptResult, and a pay dialog bound
 * to DialogAKGBPayViewModel. initViewModel runs from the base onCreate and sets alertBuilder and
 * binding, so it must run before any show method or back press. The three JS dialog methods share
 * alertBuilder, so each inherits what the previous one set unless it overwrites it. showPayDialog
 * replaces that builder with a fresh one. Back presses step through web view history before the
 * activity handles them.
 */
package com.nordaria.taiyibao.view.activity

import android.content.DialogInterface
import com.nordaria.taiyibao.personal.setting.ReviseTelActivity
import android.content.Intent
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ActivityAppointmentAkgbBinding
import com.nordaria.taiyibao.databinding.DialogAkgbPayBinding
import com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentAkgbViewModel
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.taiyibao.viewModel.itemViewModel.DialogAKGBPayViewModel

class AppointmentAKGBActivity : BaseKotlinActivity() {
    /**
     * Assigned in initViewModel and again, fresh, in showPayDialog.
     */
    private lateinit var alertBuilder: AlertDialog.Builder
    /**
     * Holds the latest pay dialog so dismissPayDialog can close it.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var viewModel: AppointmentAkgbViewModel
    private lateinit var binding: ActivityAppointmentAkgbBinding
    /**
     * Built on the first showBindPhoneDialog call and reused afterwards.
     */
    private var bindPhoneDialog: AlertDialog? = null
    /**
     * Readable from outside but replaced only by showPayDialog, once per call.
     */
    var payViewModel: DialogAKGBPayViewModel? =null
        private set

    fun showBindPhoneDialog() {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setTitle("请您先绑定手机号!")
                    .setPositiveButton(R.string.dialog_positive, object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface?, p1: Int) {
                            val intent =  Intent(this@AppointmentAKGBActivity, ReviseTelActivity::class.java)
                            // Request code 1; the result reaches the base onActivityResult, which
                            // forwards it to the view model.
                            startActivityForResult(intent,1)
                        }
                    })
                    .setNegativeButton(R.string.dialog_negative, null)
                    .setCancelable(false)
                    .create()
        }
        bindPhoneDialog?.show()
    }

    override fun onBackPressedSupport() {
        if (binding.webView.canGoBack()) {
            // Moves back one page inside the web view instead of leaving the screen.
            binding.webView.goBack()
        }else {
            // Runs only when the web view has no history left; the base then notifies the view
            // model before leaving.
            super.onBackPressedSupport()
        }
    }

    /**
     * The builder is shared, so the title, buttons and cancelable flag set here stay on it
     * for later dialogs. Each JsPromptResult is settled by OK, Cancel or a back press.
     */
    fun showPrompt(message: String, result: JsPromptResult) {
        // A new field each call, read on OK to pass the typed text to confirm.
        val text = EditText(this)
        alertBuilder.setTitle(message)
        alertBuilder.setView(text)
        alertBuilder.setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, which ->
                    val s = text.text.toString()
                    result.confirm(s)
                })
        alertBuilder.setNegativeButton(android.R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> result.cancel() })
        alertBuilder.setOnCancelListener { result.cancel() }
        alertBuilder.create().show()
        // Clears the field from the shared builder once this dialog is created, so later alerts
        // and confirms are built without it.
        alertBuilder.setView(null)
    }

    fun showAlert(message: String, result: JsResult) {
        alertBuilder.setTitle(message)
        alertBuilder.setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> result.confirm() })
        // Removes any Cancel button left on the builder by showPrompt or showConfirm, so the alert
        // shows OK only.
        alertBuilder.setNegativeButton(null, null)
        // With no cancel path, OK is the only way this result gets settled.
        alertBuilder.setCancelable(false)
        alertBuilder.create().show()
    }

    fun showConfirm(message: String, result: JsResult) {
        alertBuilder.setTitle(message)
        // Lets a back press settle the result as cancelled, but only if the builder is still
        // cancelable.
        alertBuilder.setOnCancelListener { result.cancel() }
        alertBuilder.setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> result.confirm() })
        alertBuilder.setNegativeButton(android.R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> result.cancel() })
        alertBuilder.create().show()
    }
    fun showPayDialog() {
        // Resets the shared builder, dropping titles, buttons, listeners and the cancelable flag
        // left by the JS dialogs; the pay dialog itself uses its own builder below.
        alertBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        var binding = DataBindingUtil.inflate<DialogAkgbPayBinding>(getLayoutInflater(), R.layout.dialog_akgb_pay,
                null, false)
        // Each call makes a new view model and dialog, so dismissPayDialog reaches only the most
        // recent one.
        payViewModel = DialogAKGBPayViewModel(this,binding)
        binding.viewModel = payViewModel
        alertDialog = AlertDialog.Builder(this)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        alertDialog?.show()
    }

    fun dismissPayDialog() {
        // Does nothing when no pay dialog was created or it is already hidden.
        if (alertDialog != null && alertDialog!!.isShowing()) {
            alertDialog!!.dismiss()
        }
    }

    override fun initViewModel(): ActivityViewModel {
        // Must be set here because the JS dialog methods use the builder without creating one.
        alertBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_akgb)
        viewModel = AppointmentAkgbViewModel(this, binding)
        binding.viewModel = viewModel
        return viewModel
    }
}

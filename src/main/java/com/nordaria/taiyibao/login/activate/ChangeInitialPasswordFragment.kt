/*
 * Lets a user activate their account by changing the initial password to a new six-digit one. The
 * form fields are read and checked in a fixed order, and the first failure shows a toast and
 * stops. Input that passes is checked once more against the ID card held by the activation view
 * model. It is then posted with a progress dialog, and on success this screen is replaced by the
 * activation success screen. Back closes the whole activity.
 */
package com.nordaria.taiyibao.login.activate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.databinding.FragmentChangeInitialPasswordBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.AesUtil
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 激活/更改初始密码
 */
class ChangeInitialPasswordFragment : BaseKotlinFragment() {

    private lateinit var binding: FragmentChangeInitialPasswordBinding

    companion object {
        @JvmStatic
        fun getInstance(args: Bundle?): ChangeInitialPasswordFragment {
            val changeInitialPasswordFragment = ChangeInitialPasswordFragment()
            changeInitialPasswordFragment.arguments = args
            return changeInitialPasswordFragment
        }
    }

    private fun next() {
        val oldPassword = binding.etInitialPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()

        if (oldPassword.isEmpty()) {
            ToastUtil.show("初始密码不能为空！")
            return
        }

        if (newPassword.isEmpty()) {
            ToastUtil.show("新密码不能为空！")
            return
        }

        if (!PatternUtil.isPassword(newPassword)) {
            ToastUtil.show("请输入6位数字密码！")
            return
        }

        if (confirmPassword.isEmpty()) {
            ToastUtil.show("确认密码不能为空！")
            return
        }

        if (newPassword != confirmPassword) {
            ToastUtil.show("两次密码不一致!")
            return
        }

        // The confirmation already equals the new password here, so this rejects reusing the
        // initial password.
        if (oldPassword == confirmPassword) {
            ToastUtil.show("原始密码不能和新密码一致!")
            return
        }

        // A false result stops submission; the lambda clears both new-password fields and
        // refocuses the first, and whether it runs is decided by checkPassword.
        if (!AesUtil.checkPassword(activity, newPassword, ActivationViewModel.get(activity).idCard) {
            binding.etNewPassword.setText("")
            binding.etConfirmPassword.setText("")
            binding.etNewPassword.requestFocus()
        }) return
        val mProgressDialog = getString(R.string.submitting)
        showProgressDialog(mProgressDialog)
        // Sends the old password, the new one and its confirmation under the field names this
        // request uses.
        val params = NetParams()
            .setNotNull("password", oldPassword)
            .setNotNull("newpassword", newPassword)
            .setNotNull("newpassword2", confirmPassword)
        val flow = RequestHelper.getRxRequest().activateChangePassword(params.data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        flow.subscribe(object: PKSubscriber<ErrorResponse?>(context) {
            override fun onError(e: Throwable) {
                // Both outcomes dismiss the progress dialog, so it never stays open after the
                // request ends.
                super.onError(e)
                dismissProgressDialog()
            }

            override fun onSuccess(errorResponse: ErrorResponse?) {
                super.onSuccess(errorResponse)
                dismissProgressDialog()
                ToastUtil.show(R.string.activate_init_password_success)
                // Replaces this fragment with the success screen, so Back cannot return to the
                // password form.
                startWithPop(ActivationSuccessFragment.newInstance())
            }
        })
    }

    override fun onBackPressedSupport(): Boolean {
        // Back finishes the activity and returns true to consume the event, so this step cannot be
        // skipped back past.
        activity?.finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_initial_password,
            container,
            false
        )
        binding.changeInitPwdToolbar.title = "修改初始密码"
        // Removes the toolbar's navigation icon, which leaves the Back key as the only way out.
        binding.changeInitPwdToolbar.toolbar.navigationIcon = null
        // Gives the layout this fragment as its variable, which is how the form reaches onClick.
        binding.vm = this
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun onClick(view: View) {
        // Only the confirm button starts validation; any other view passed in is ignored.
        if (view.id == R.id.bt_confirm) {
            next()
        }
    }
}

/*
 * A password-change screen: it checks the old, new and confirmation fields in order, stores the
 * pair in the activity-wide UserUpdateViewModel and sends the user update. On success it finishes
 * the whole activity. Two arguments, set by getInstance, control exit. isForce blocks the back
 * key. hasPreviousPage makes the toolbar's navigation pop back rather than finish the activity.
 * When the view model hides the old-password row, the old-password checks are skipped, because
 * submit reads that row's visibility.
 */
package com.nordaria.taiyibao.home.userupdate

import android.os.Bundle
import android.view.View
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.FragmentPwdUpdateBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.util.AesUtil
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.ToastUtil

class UpdatePasswordFragment : BaseKotlinBindingFragment<FragmentPwdUpdateBinding>(
  FragmentPwdUpdateBinding::inflate) {

  /**
   * Read from arguments in onViewCreated, so it stays false until then.
   */
  private var mIsForce = false

  /**
   * Returning true consumes the back press, so a forced user cannot leave by pressing back.
   */
  override fun onBackPressedSupport(): Boolean {
    if (mIsForce) {
      return true
    }
    return super.onBackPressedSupport()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mIsForce = arguments?.getBoolean("isForce") ?: false
    val hasPreviousPage = arguments?.getBoolean("hasPreviousPage") ?: false
    vBinding.updatePwdToolbar.title = getString(R.string.login_pwd)
    // Forced with no previous page: the navigation icon is removed, so the toolbar offers no way
    // out. In every other case the icon pops back when a page is below, or closes the activity.
    if (mIsForce && !hasPreviousPage) {
      vBinding.updatePwdToolbar.toolbar.navigationIcon = null
    } else {
      vBinding.updatePwdToolbar.toolbar.setNavigationOnClickListener {
        if (hasPreviousPage) {
          pop()
        } else {
          activity?.finish()
        }
      }
    }
    // The same activity-scoped view model that UploadCertFragment writes to.
    if (UserUpdateViewModel.get(activity).hideInitPwd()) {
      vBinding.updatePwdOldLl.visibility = View.GONE
    }
    vBinding.updatePwdOk.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        submit()
      }

    })
  }

  private fun submit() {
    val newPwd = vBinding.updatePwdNewEt.text.toString().trim()
    val verifyPwd = vBinding.updatePwdVerifyEt.text.toString().trim()
    // Stays empty when the old-password row is hidden.
    var oldPwd = ""
    if (vBinding.updatePwdOldLl.visibility == View.VISIBLE) {
      oldPwd = vBinding.updatePwdOldEt.text.toString().trim()
      if (oldPwd.isEmpty()) {
        ToastUtil.show("原密码不能为空")
        return
      }
    }
    if (newPwd.isEmpty()) {
      ToastUtil.show("新密码不能为空")
      return
    }
    if (!PatternUtil.isPassword(newPwd)) {
      ToastUtil.show("密码只能为6位数字")
      return
    }
    // Example: old "123456" and new "123456" stop here. With the row hidden, oldPwd is "", so this
    // check never fires.
    if (oldPwd.isNotEmpty() && newPwd == oldPwd) {
      ToastUtil.show("新密码不能与原密码相同")
      return
    }
    if (verifyPwd.isEmpty()) {
      ToastUtil.show("确认密码不能为空")
      return
    }
    if (verifyPwd != newPwd) {
      ToastUtil.show("两次密码必须一致")
      return
    }
    // checkPassword is handed a callback that clears both new-password fields and refocuses the
    // first one. A false result ends the submit.
    if (!AesUtil.checkPassword(activity, newPwd, UserDataManager.get().personCertId) {
        vBinding.updatePwdNewEt.setText("")
        vBinding.updatePwdVerifyEt.setText("")
        vBinding.updatePwdNewEt.requestFocus()
      }
    ) {
      return
    }

    // The passwords are stored before updateUserInfo so that the request carries them.
    UserUpdateViewModel.get(activity).setPwdInfo(oldPwd, newPwd)
    showProgressDialog("保存中")
    UserUpdateViewModel.get(activity).updateUserInfo(object : PKSubscriber<ErrorResponse>(context) {
      override fun onError(e: Throwable) {
        super.onError(e)
        dismissProgressDialog()
      }

      override fun onSuccess(response: ErrorResponse?) {
        super.onSuccess(response)
        dismissProgressDialog()
        ToastUtil.show("修改成功")
        activity?.finish()
      }
    })
  }

  companion object {

    /**
     * Both flags default to false, which gives a screen the user can leave, whose navigation
     * closes the activity.
     */
    fun getInstance(isForce: Boolean = false, previousPage: Boolean = false): UpdatePasswordFragment {
      val fragment = UpdatePasswordFragment()
      val bundle = Bundle()
      bundle.putBoolean("isForce", isForce)
      bundle.putBoolean("hasPreviousPage", previousPage)
      fragment.arguments = bundle
      return fragment
    }
  }
}

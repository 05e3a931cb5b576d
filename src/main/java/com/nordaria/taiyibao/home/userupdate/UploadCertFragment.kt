/*
 * A screen for uploading ID-card images, run through UploadCertView. It is one step of a
 * user-update flow that shares state through UserUpdateViewModel. A successful upload writes the
 * image URLs and validity dates into the view model and then moves on. Depending on
 * showPasswordPage, it opens UpdatePasswordFragment or submits the update right away. Results from
 * activities started by the view come back through mLauncher and are passed on to the view only
 * when they succeed. isForce and hasPreviousPage control exit the same way as on the password
 * screen.
 */
package com.nordaria.taiyibao.home.userupdate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.databinding.FragmentCertUpdateBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.RecognizeBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil

class UploadCertFragment : BaseKotlinBindingFragment<FragmentCertUpdateBinding>(
  FragmentCertUpdateBinding::inflate) {

  private var mIsForce = false
  /**
   * Lazy because vBinding can only be used after the view exists. The first access happens in
   * initView, which runs from onViewCreated.
   */
  private val mCertView by lazy {
    UploadCertView(_mActivity, this, vBinding)
  }
  /**
   * Registered in a property initializer, because Android requires registration before the
   * fragment is started. A cancelled or failed result is ignored.
   */
  private val mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      mCertView.onActivityResult()
    }
  }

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
    vBinding.fragmentCertUpdateToolbar.title = "上传证件信息"
    // Same exit rules as the password screen: no navigation icon when forced without a page below.
    if (mIsForce && !hasPreviousPage) {
      vBinding.fragmentCertUpdateToolbar.toolbar.navigationIcon = null
    } else {
      vBinding.fragmentCertUpdateToolbar.toolbar.setNavigationOnClickListener {
        if (hasPreviousPage) {
          pop()
        } else {
          activity?.finish()
        }
      }
    }

    initView()
  }

  private fun initView() {
    mCertView.setLauncher(mLauncher)
    // The button is enabled only once both sides are non-null. Nothing here disables it again.
    mCertView.initView { IDCardFront, IDCardBack ->
      if (StringUtil.isNotNull(IDCardFront) && StringUtil.isNotNull(IDCardBack)) {
        vBinding.btUploadIdcardNext.isEnabled = true
      }
    }
    // The label and the action are chosen once, when the view is set up.
    if (UserUpdateViewModel.get(activity).showPasswordPage()) {
      vBinding.btUploadIdcardNext.text = "下一步"
      vBinding.btUploadIdcardNext.setOnClickListener {
        upload { next() }
      }
    } else {
      vBinding.btUploadIdcardNext.text = "提交"
      vBinding.btUploadIdcardNext.setOnClickListener {
        upload { submit() }
      }
    }
  }

  /**
   * Passes mIsForce through and sets previousPage to true, so the password screen's navigation
   * pops back to this screen.
   */
  internal fun next() {
    if (UserUpdateViewModel.get(activity).showPasswordPage()) {
      start(UpdatePasswordFragment.getInstance(mIsForce, true))
    } else {
      activity?.finish()
    }
  }

  /**
   * Used when no password page follows. It sends the values saved by upload's onSuccess, and
   * finishes the activity on success.
   */
  internal fun submit() {
    showProgressDialog("保存中")
    UserUpdateViewModel.get(activity).updateUserInfo(object : PKSubscriber<ErrorResponse>(context) {
      override fun onError(e: Throwable) {
        super.onError(e)
        dismissProgressDialog()
      }

      override fun onSuccess(response: ErrorResponse?) {
        super.onSuccess(response)
        dismissProgressDialog()
        ToastUtil.show("提交成功")
        activity?.finish()
      }
    })
  }

  /**
   * nextStep runs only after a successful upload. On failure nothing follows, and the button can
   * be pressed again.
   */
  private fun upload(nextStep: () -> Unit) {
    mCertView.upload(this, object : SimplifyRequestListener<RecognizeBean> {
      override fun onFailed(t: Throwable?) {
      }

      override fun onSuccess(bean: RecognizeBean?) {
        // headUrl is set even when null. The back-side URL and dates change only when backResult
        // exists. All of this is set before nextStep() runs, so next/submit see the values.
        UserUpdateViewModel.get(activity).headUrl = bean?.frontResult?.imageUrl
        bean?.backResult?.let {
          UserUpdateViewModel.get(activity).nationalUrl = it.imageUrl
          UserUpdateViewModel.get(activity).startTime = it.parseStartDate()
          UserUpdateViewModel.get(activity).endTime = it.parseEndDate()
        }
        nextStep()
      }
    })
  }

  companion object {

    /**
     * previousPage marks whether a fragment sits below this one, which decides between pop and
     * finish.
     */
    fun getInstance(isForce: Boolean = false, previousPage: Boolean = false): UploadCertFragment {
      val fragment = UploadCertFragment()
      val bundle = Bundle()
      bundle.putBoolean("isForce", isForce)
      bundle.putBoolean("hasPreviousPage", previousPage)
      fragment.arguments = bundle
      return fragment
    }
  }
}

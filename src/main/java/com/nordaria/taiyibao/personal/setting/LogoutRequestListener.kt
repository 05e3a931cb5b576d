/*
 * Handles the result of the logout request started from PrivacyManagerActivity. Both outcomes
 * close the progress dialog. Only success opens HomeActivity with the gotoBasicVersion flag set
 * and then finishes the calling screen.
 */
package com.nordaria.taiyibao.personal.setting

import android.content.Intent

import com.nordaria.taiyibao.home.HomeActivity
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener

class LogoutRequestListener(private val activity: PrivacyManagerActivity) :
  SimplifyRequestListener<ErrorResponse> {
  override fun onFailed(ex: Throwable?) {
    activity.dismissProgressDialog()
  }

  override fun onSuccess(response: ErrorResponse?) {
    activity.dismissProgressDialog()
    val homeIntent = Intent(activity, HomeActivity::class.java)
    // 退出时跳转到基础版，不授权隐私，同意退出授权
    homeIntent.putExtra("gotoBasicVersion", true)
    activity.startActivity(homeIntent)
    activity.finish()
  }
}

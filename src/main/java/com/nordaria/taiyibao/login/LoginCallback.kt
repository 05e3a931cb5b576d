/*
 * Callback contract for login flows: open result, one-click token and activity, home start, tab
 * switching.
 */
package com.nordaria.taiyibao.login

import android.app.Activity

interface LoginCallback {
    fun openResult(success: Boolean, msg: String?)
    fun oneClickLogin(token: String?)
    fun onOneClickActivityCreated(activity: Activity?)
    fun startBasicHome()
    fun switchTab(position: Int)
}

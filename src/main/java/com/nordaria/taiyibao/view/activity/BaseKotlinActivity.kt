/*
 * Base for activities that keep their screen logic in an ActivityViewModel. onCreate locks the
 * orientation to portrait and gets the model from the subclass through initViewModel. Each
 * lifecycle, back, activity-result and permission callback then runs the superclass step before
 * forwarding to that model, except back, which notifies the model first. The class also offers
 * toasts, a single reused progress dialog and a jump to the login screen.
 */
package com.nordaria.taiyibao.view.activity

import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.igexin.sdk.GTServiceManager
import com.nordaria.taiyibao.login.LoginActivity
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.viewModel.activityViewModel.ActivityViewModel
import com.nordaria.utils.ToastUtil

import me.yokeyword.fragmentation.SupportActivity

abstract class BaseKotlinActivity : SupportActivity() {
    /**
     * Null until onCreate calls initViewModel, which is why every forward uses a safe call.
     */
    open var baseViewModel: ActivityViewModel? = null
    private var mProgressDialog: ProgressDialog? = null
    private var requestUpdateAppDialog: AlertDialog? = null
    open lateinit var model :ActivityViewModel

    abstract fun initViewModel(): ActivityViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Called after super.onCreate, so subclasses can set their content view and bindings
        // inside initViewModel.
        baseViewModel = initViewModel()
        baseViewModel?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        baseViewModel?.onStart()
    }

    override fun onPause() {
        super.onPause()
        baseViewModel?.onPause()
    }

    override fun onStop() {
        super.onStop()
        baseViewModel?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        baseViewModel?.onDestroy()
    }

    override fun onBackPressedSupport() {
        // The model hears about the back press before the superclass handles it.
        baseViewModel?.onBackPressed()
        super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        baseViewModel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        baseViewModel?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showToast(@StringRes stringId: Int) {
        ToastUtil.show(this, getString(stringId), Toast.LENGTH_SHORT)
    }

    fun showToast(content: String) {
        ToastUtil.show(this, content, Toast.LENGTH_SHORT)
    }

    fun showProgressDialog(content: String) {
        // One dialog per activity, created on first use; later calls only change its message and
        // show it again.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
        }
        // Back can cancel it but touching outside cannot.
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.setCanceledOnTouchOutside(false)
        mProgressDialog!!.setMessage(content)
        mProgressDialog!!.show()
    }

    fun dismissProgressDialog() {
        // Does nothing if showProgressDialog was never called.
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    fun intentToLogin() {
        val manager = GTServiceManager.context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Takes the top activity of the most recent task; if that is already LoginActivity, no
        // second login screen is started.
        val runningTaskInfos = manager.getRunningTasks(1)
        val componentName = runningTaskInfos[0].topActivity!!
        if (LoginActivity::class.java.name == componentName.className) {
            return
        }
        val intent = Intent(this, LoginActivity::class.java)
        // Clears the stored isLogin flag before the login screen opens.
        SpUtil.setParam(GTServiceManager.context, "isLogin", false)
        startActivity(intent)
    }
}

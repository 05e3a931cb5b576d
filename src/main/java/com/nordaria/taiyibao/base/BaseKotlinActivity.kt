/*
 * Base activity that locks the screen to portrait, builds an optional page controller through
 * initViewModel, and forwards start, pause, stop, destroy, back-press, activity-result and
 * permission callbacks to it. Each forward runs after the super call, except back press, where the
 * controller is called first. It also owns a lazily built progress dialog, reused until
 * dismissProgressDialog drops it, and an optional skeleton screen that a subclass sets and
 * hideSkeleton clears.
 */
package com.nordaria.taiyibao.base

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.util.ComponentUtil
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.ToastUtil
import me.yokeyword.fragmentation.SupportActivity
import com.ethanhua.skeleton.SkeletonScreen

abstract class BaseKotlinActivity : SupportActivity() {
    open var baseViewModel: PageController? = null
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Built on first use, which is the addObserver call in onCreate.
     */
    private val pageLifecycleManager by lazy {
        PageLifecycleManager(
                this
        )
    }
    protected var mSkeleton: SkeletonScreen? = null

    fun showProgressDialog(message: String?) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
            }
        }
        // A null message falls back to the progress_loading string. The dialog is built once and
        // afterwards only gets a new message, so repeated calls reuse one instance.
        mProgressDialog!!.setMessage(message ?: getString(R.string.progress_loading))
        mProgressDialog!!.show()
    }

    fun dismissProgressDialog() {
        try {
            // The reference is cleared whether or not dismiss ran, so the next showProgressDialog
            // builds a fresh dialog.
            if (!ComponentUtil.checkIfDestroyed(this)) {
                mProgressDialog?.dismiss()
            }
            mProgressDialog = null
        } catch (e: Exception) {
            PKLogUtil.e("BaseKotlinActivity", "dismissProgressDialog异常", e)
        }
    }

    open fun initViewModel(): PageController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The default initViewModel returns null, which turns off every forwarding call below,
        // since each one uses ?.
        baseViewModel = initViewModel()
        baseViewModel?.onCreate(savedInstanceState)
        lifecycle.addObserver(pageLifecycleManager)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        baseViewModel?.onPause()
    }

    override fun onStart() {
        super.onStart()
        baseViewModel?.onStart()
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
        // The controller sees the back press before the Fragmentation default handling runs.
        baseViewModel?.onBackPressed()
        super.onBackPressedSupport()
    }

    fun showToast(@StringRes resourceId: Int) {
        ToastUtil.show(getString(resourceId))
    }

    fun showToast(content: String) {
        ToastUtil.show(this, content, Toast.LENGTH_SHORT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        baseViewModel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        baseViewModel?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun hideSkeleton() {
        mSkeleton?.let {
            it.hide()
            mSkeleton = null
        }
    }
}

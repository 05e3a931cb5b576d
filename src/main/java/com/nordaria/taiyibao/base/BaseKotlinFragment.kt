/*
 * Base fragment that makes its first data request from Fragmentation's lazy init and repeats it
 * each time the fragment is shown again, unless setHasData(true) was called and loadMoreTimes
 * stays false. It offers two loading UIs: a ProgressLoadingHandler made on the first showLoading,
 * and a reusable ProgressDialog that dismissProgressDialog drops and onDestroyView dismisses.
 */
package com.nordaria.taiyibao.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.nordaria.taiyibao.util.ComponentUtil
import com.nordaria.utils.PKLogUtil
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultNoAnimator

/**
 * 描述:  kotlin的fragment基类
 */
abstract class BaseKotlinFragment : SupportFragment(), LoadingHandler {

    // 用于下拉刷新 加载更多触发请求，

    var isFirstShow = true
    private var hasData = false
    var loadingHandler: ProgressLoadingHandler? = null
        private set
    private var mProgressDialog: ProgressDialog? = null

    fun setHasData(hasData: Boolean) {
        this.hasData = hasData
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        setFragmentAnimator(DefaultNoAnimator())
        super.onLazyInitView(savedInstanceState)
        // This is the page's first request; onHiddenChanged makes none of its own until
        // isFirstShow turns false.
        onRequest()
    }

    /**
     * 是否需要加载更多的数据，如果有多次请求
     * @return 需要加载更多次数据，则返回true
     */
    open fun loadMoreTimes(): Boolean = false

    open fun onRequest() {

    }

    override fun create(context: Context?) {

    }

    override fun showLoading(message: String?) {
        if (loadingHandler == null) {
            loadingHandler = ProgressLoadingHandler()
        }
        loadingHandler?.apply {
            // create(activity) runs on every call, not only when the handler is new, and always
            // before showLoading.
            create(activity)
            showLoading(message)
        }
    }

    override fun dismissLoading() {
        loadingHandler?.dismissLoading()
    }

    fun showProgressDialog(@StringRes last: Int) {
        val result = StringBuilder()
        result.append(getString(last))
        showProgressDialog(result.toString())
    }

    fun showProgressDialog(content: String) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context).apply {
                setMessage(content)
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
        }
        mProgressDialog!!.setMessage(content)
        mProgressDialog!!.show()
    }

    fun dismissProgressDialog() {
        try {
            // When the dialog is absent or already hidden, nothing happens and the reference is
            // kept. Otherwise the reference is cleared even if the destroyed check skipped
            // dismiss.
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                if (!ComponentUtil.checkIfDestroyed(this)) {
                    mProgressDialog?.dismiss()
                }
                mProgressDialog = null
            }
        } catch (e: Exception) {
            PKLogUtil.e("BaseKotlinFragment", "dismissProgressDialog异常", e)
        }
    }

    override fun onDestroyView() {
        mProgressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Example: with hasData false, the first onHiddenChanged(false) only clears isFirstShow,
        // and each later one calls onRequest. With hasData true and loadMoreTimes false, nothing
        // reloads, though isFirstShow is still cleared.
        if (loadMoreTimes() || !hasData) {
            if (!isFirstShow && !hidden) { // 首次展示由 onLazyInitView 发起请求
                onRequest()
            }
        }
        if (!hidden) {
            isFirstShow = false
        }
    }

    protected fun startActivity(aim: Class<*>) {
        val gohome = Intent(context, aim)
        context?.startActivity(gohome)
    }
}

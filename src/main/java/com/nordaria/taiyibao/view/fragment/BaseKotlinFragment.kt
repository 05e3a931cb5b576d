/*
 * Base for fragments built on the Fragmentation library's SupportFragment, giving them toast and
 * blocking progress-dialog helpers, a reload hook and a per-fragment view lookup cache.
 * onLazyInitView turns off transition animation and runs onLazyLoad on first lazy init, and
 * onHiddenChanged runs it again each time the fragment becomes visible after its first show. The
 * dialog and the cache are created on first use, and the cache is emptied when the view is
 * destroyed.
 */
package com.nordaria.taiyibao.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.nordaria.utils.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultNoAnimator

@Suppress("LeakingThis")
abstract class BaseKotlinFragment : SupportFragment() {
    private var skipHiddenCallback = false
    private var isFirstShow = true
    private var progressDialog: ProgressDialog? = null
    fun shouldCallOnLazy(): Boolean {
        return false
    }
    open fun onLazyLoad() {
    }
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        setFragmentAnimator(DefaultNoAnimator())
        super.onLazyInitView(savedInstanceState)
        onLazyLoad()
    }
    fun showToast(@StringRes content: Int) {
        ToastUtil.show(context, getString(content), 0)
    }
    fun showToast(content: String) {
        ToastUtil.show(context, content, 0)
    }
    /**
     * The message is set only when the dialog is first created, so later calls with other text
     * re-show the first message; the user cannot cancel the dialog.
     */
    fun showProgress(@StringRes content: Int) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context)
            progressDialog?.setMessage(getString(content))
            progressDialog?.setCancelable(false)
        }
        progressDialog?.show()
    }
    fun showProgress(content: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context)
            progressDialog?.setMessage(content)
            progressDialog?.setCancelable(false)
        }
        progressDialog?.show()
    }
    fun dismissProgress() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reload when the fragment becomes visible again after its first display
        if (shouldCallOnLazy() || !skipHiddenCallback) {
            // Example: the first onHiddenChanged(false) only clears isFirstShow; after a hide, the
            // next onHiddenChanged(false) runs onLazyLoad.
            if (!isFirstShow && !hidden) {
                onLazyLoad()
            }
        }
        if (!hidden) {
            isFirstShow = false
        }
    }
    private var viewCache : HashMap<Int, View?>? = null
    open fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        // Returns null without caching when no view exists yet; a null lookup result is stored but
        // looked up again next time, because get also yields null.
        var view : View? = viewCache?.get(id)
        if (view == null) {
            if (getView() == null) {
                return null
            } else {
                view = getView()?.findViewById(id)
                viewCache?.put(id, view)
            }
        }
        return view
    }
    open fun clearViewCache() {
        viewCache?.clear()
    }
}

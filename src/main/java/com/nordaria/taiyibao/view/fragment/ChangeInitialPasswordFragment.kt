/*
 * Lets the user replace an initial password. The form checks three fields locally, then sends them
 * through activateChangePassword on an io thread and observes the result on the main thread. A
 * non-null response opens SignatureFragment for a result. When that fragment reports
 * signatureSuccess, this fragment passes the same bundle back to its own caller and pops itself.
 * The progress dialog stays up from submission until the subscriber completes or errors.
 */
package com.nordaria.taiyibao.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.FragmentChangeInitialPasswordBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChangeInitialPasswordFragment : BaseKotlinFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentChangeInitialPasswordBinding
    /**
     * Reused across submissions; each submit overwrites the same three keys.
     */
    private val params: HashMap<String, String> = HashMap<String, String>()

    companion object {
        fun newInstance(bundle: Bundle?): ChangeInitialPasswordFragment {
            val fragment = ChangeInitialPasswordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_initial_password, container, false)
        binding.toolbar?.title = ""
        // pop() removes this fragment from its Fragmentation stack.
        binding.toolbar?.toolbarView?.setNavigationOnClickListener { v -> pop() }
        // Exposes this fragment to the layout's binding expressions.
        binding.fragment = this
        return binding.root
    }

    @SuppressLint("")
    fun onClick(v: View) {
        // Only bt_next is handled; any other id does nothing.
        when(v.id) {
            R.id.bt_next -> {
                // Checks run in order and stop at the first failure. Each field must be non-empty,
                // the two new entries must match, and the new password must differ from the
                // initial one; e.g. "a","b","b" passes, while "a","a","a" fails only the last
                // check.
                if (binding.etInitialPassword.length() == 0) {
                    showToast("初始密码不能为空！")
                    return
                }
                if (binding.etNewPassword.length() == 0) {
                    showToast("新密码不能为空！")
                    return
                }
                if (binding.etConfirmPassword.length() == 0) {
                    showToast("确认密码不能为空！")
                    return
                }
                val initialPwd = binding.etInitialPassword.text.toString()
                val newPwd1 = binding.etNewPassword.text.toString()
                val newPwd2 = binding.etConfirmPassword.text.toString()
                if (newPwd1 != newPwd2) {
                    showToast("两次密码不一致！")
                    return
                }
                if (initialPwd == newPwd2) {
                    showToast("原始密码不能和新密码一致!")
                    return
                }
                // Progress is shown before the request so that the subscriber's onCompleted or
                // onError can dismiss it.
                showProgress(R.string.progressing)
                params.set("password", initialPwd)
                params.set("newpassword", newPwd1)
                params.set("newpassword2", newPwd2)
                RequestHelper.getRxRequest(context).activateChangePassword(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        context?.let { ChangePasswordSubscriber(it) })
            }
            else -> {
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Uses its own cache map, separate from the base class's private one, which this override no
     * longer reads.
     */
    override fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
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

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Any result carrying signatureSuccess true is forwarded with result code 1, whatever the
        // request code; other results leave this fragment open.
        if (data?.getBoolean("signatureSuccess") == true) {
            setFragmentResult(1, data)
            pop()
        }
    }

    /**
     * Inner so it can call the fragment's toast, progress and navigation helpers.
     */
    private inner class ChangePasswordSubscriber(context: Context) : PKSubscriber<ErrorResponse>(context) {
        public override fun onCompleted() {
            super.onCompleted()
            dismissProgress()
        }

        public override fun onError(e: Throwable) {
            super.onError(e)
            dismissProgress()
        }

        /**
         * A null response counts as failure. Otherwise success opens SignatureFragment with
         * request code 2, whose result arrives in onFragmentResult.
         */
        public override fun onNext(response: ErrorResponse?) {
            super.onNext(response)
            if (response == null) {
                showToast(R.string.revise_pwd_failed)
                return
            }
            showToast(R.string.revise_pwd_success)
            startForResult(SignatureFragment.newInstance(null), 2)
        }
    }
}

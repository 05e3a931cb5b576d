/*
 * Shows the activation success screen. The toolbar navigation, the confirm text and the back key
 * all call `finishActive`. `finishActive` reports `RESULT_OK` to the host activity and closes it,
 * so each exit path gives the caller the same result.
 */
package com.nordaria.taiyibao.login.activate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.databinding.FragmentActivateSuccessBinding

/**
 * 用户激活成功后
 */
class ActivationSuccessFragment : BaseKotlinFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentActivateSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activateSuccessToolbar.setTitle("激活成功")
        // The navigation icon is cleared, so the toolbar shows no back arrow even though a
        // navigation listener is attached below.
        binding.activateSuccessToolbar.toolbar.setNavigationIcon(null)
        binding.activateSuccessToolbar.toolbar.setNavigationOnClickListener { finishActive() }

        binding.activateSuccessSureTv.setOnClickListener { finishActive() }
    }

    /**
     * 当用户点击返回键进行处理
     */
    override fun onBackPressedSupport(): Boolean {
        finishActive()
        // Returning true marks the back press as handled, so the default fragment pop does not run
        // after the activity is finished.
        return true
    }

    private fun finishActive() {
        // The safe calls make this a no-op once the fragment is detached and `activity` is null.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        fun newInstance(): ActivationSuccessFragment = ActivationSuccessFragment()
    }

    /**
     * Assigned only in `onCreateView`, so reading it earlier throws an uninitialized-property
     * error.
     */
    private lateinit var binding: FragmentActivateSuccessBinding
}

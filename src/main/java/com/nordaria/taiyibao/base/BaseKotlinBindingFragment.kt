/*
 * Fragment base that inflates a ViewBinding of type V in onCreateView through the
 * constructor-supplied function and returns its root.
 */
package com.nordaria.taiyibao.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 描述:  使用 ViewBinding 的Fragment基类
 */
abstract class BaseKotlinBindingFragment<V : ViewBinding> : BaseKotlinFragment {


    /**
     * V的转换实现类
     */
    val inflater: ((LayoutInflater, ViewGroup?, Boolean) -> V)

    protected lateinit var vBinding: V

    constructor(inflater: ((LayoutInflater, ViewGroup?, Boolean) -> V)) {
        this.inflater = inflater
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the container to the fragment framework.
        // vBinding is set only once onCreateView has run, so reading it earlier throws.
        vBinding = this.inflater(inflater, container, false)
        return vBinding.root
    }

}

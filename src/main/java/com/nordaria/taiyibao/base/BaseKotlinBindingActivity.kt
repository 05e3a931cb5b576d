/*
 * Activity base that, after the parent's onCreate setup, builds a ViewBinding of type V from
 * layoutInflater with the constructor-supplied function and uses its root as the content view.
 */
package com.nordaria.taiyibao.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 描述:  使用 ViewBinding 的Activity基类
 */
abstract class BaseKotlinBindingActivity<V : ViewBinding> : BaseKotlinActivity {

    /**
     * V对象转换工具
     */
    val inflater: ((LayoutInflater) -> V)

    protected lateinit var vBinding: V

    constructor(inflater: (LayoutInflater)-> V) {
        this.inflater = inflater
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vBinding = inflater(layoutInflater)
        setContentView(vBinding.root)
    }




}

/*
 * Base for page logic bound to a BaseKotlinActivity and its binding; every hook except initView
 * and requestNet is an empty default that subclasses override only as needed.
 */
package com.nordaria.taiyibao.base

import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding

abstract class PageController(open val context: BaseKotlinActivity, open val binding: ViewDataBinding) {

    /**
     * Views are set up before the network request, so requestNet can fill the views that initView
     * prepared.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        requestNet()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun requestNet()

    open fun onStart() {

    }

    open fun onPause() {

    }

    open fun onStop() {

    }

    open fun onDestroy() {

    }

    open fun onBackPressed() {

    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }
}

package com.nordaria.taiyibao.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * View model of a list page that holds its activity and binding: initViews sets the page up,
 * loadAddressList loads the list, finishWithResult hands the result back before the page closes.
 */
abstract class BaseViewModel2<A : AppCompatActivity, B : ViewDataBinding>(val activity: A, val binding: B) {

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun loadAddressList()

    open fun finishWithResult() {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

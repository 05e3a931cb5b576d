/*
 * Sends the updateSignUpState request on the IO scheduler and hands the ErrorResponse to the
 * caller's subscriber on the main thread, so the subscriber may update views.
 */
package com.nordaria.taiyibao.home

import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 医保授权: 通知后台授权已完成
 */
object SignUpHelper {

    fun updateSignUpState(subscriber: PKSubscriber<ErrorResponse>) {
        RequestHelper.getRxRequest().updateSignUpState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }
}

/*
 * Turns a function code into a server request for an H5 page URL and, by default, opens the
 * returned page through GetH5UrlResponse. getH5Url chooses the request from the code. "LSTD" and
 * "WSYD" are sent with other type codes, "JBZC" uses its own endpoint keyed by user name, and four
 * codes are sent as their own type.
 */
package com.nordaria.taiyibao.comm.request

import android.content.Context
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.model.H5UrlInfo
import com.nordaria.taiyibao.model.OpenFunctionHelper
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object GetH5UrlRequest {
    @JvmStatic
    fun getH5Url(context: Context, functionName: String) {
        // Codes not listed here do nothing. For example, "LSTD" requests type "JYLT" but still
        // passes "LSTD" on as the function name for the page.
        when (functionName) {
            "LSTD" -> getPKH5Url(context, H5_TYPE_JYLT, functionName, null)
            "WSYD" -> getPKH5Url(context, H5_TYPE_WSYF, functionName, null)
            "JBZC" -> getJBZCUrl(context)
            "BXSC", "CALT", "JJSC", "SPYS" -> getPKH5Url(context, functionName, functionName, null)
        }
    }

    private fun getJBZCUrl(context: Context) {
        // The user name is null when no user info is held, and it is sent as is.
        RequestHelper.getRxRequest().getJBZCUrl(UserDataManager.get().getUserInfo()?.userName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GetH5UrlResponse(context, "疾病自查", "JBZC"))
    }

    @JvmStatic
    fun getPKH5Url(context: Context, type: String, functionName: String, subscriber: PKSubscriber<H5UrlInfo>?) {
        RequestHelper.getRxRequest().getPKH5Url(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber ?: GetH5UrlResponse(context, OpenFunctionHelper.mappingName(functionName), functionName))
    }

    const val H5_TYPE_JYLT = "JYLT"
    const val H5_TYPE_WSYF = "WSYF"
}

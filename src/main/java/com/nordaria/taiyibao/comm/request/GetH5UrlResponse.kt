/*
 * Subscriber that opens the returned H5 URL in PkWebActivity with the given title and an optional
 * function name once the request succeeds.
 */
package com.nordaria.taiyibao.comm.request

import android.content.Context
import com.nordaria.taiyibao.model.H5UrlInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.web.base.PkWebActivity

class GetH5UrlResponse(val context: Context, val title: String): PKSubscriber<H5UrlInfo>(context) {
    /**
     * Stays null when the two-argument constructor is used.
     */
    private var funcName: String? = null
    constructor(context: Context, title: String, functionName: String?) : this(context, title) {
        this.funcName = functionName
    }

    override fun onSuccess(t: H5UrlInfo?) {
        super.onSuccess(t)
        // A null response or a null URL opens nothing.
        if (t?.url != null) {
            PkWebActivity.start(context, title, t.url, funcName)
        }
    }
}

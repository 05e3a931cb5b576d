/*
 * Static wrappers around RequestHelper API calls for slip code checks, URL login, the country
 * list, H5 login signing and group data. Each call runs the request on the IO scheduler and
 * delivers the result to the caller's observer on the main thread. Only checkCodeBySlip reshapes
 * the response, reducing it to a Boolean. The constants are the type and group codes passed into
 * these calls.
 */
package com.nordaria.taiyibao.comm.request

import com.nordaria.taiyibao.model.CountryInfo
import com.nordaria.taiyibao.model.GroupBean
import com.nordaria.taiyibao.model.ResponseData
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

object SystemRequest {
    /**
     * 校验code码
     *
     * @param type 校验类型，如 corpWatermark
     * @param code 待校验的code，可以不传
     * @param subscriber 回调，返回数据非空时为 true
     */
    @JvmStatic
    fun checkCodeBySlip(type: String, code: String?, subscriber: Observer<Boolean>) {
        RequestHelper.getRxRequest().checkCodeBySlip(type, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<String>> {
                // Completion, errors and the subscription are forwarded unchanged, so the caller
                // can still dispose the request and see failures.
                override fun onComplete() {
                    subscriber.onComplete()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    subscriber.onSubscribe(d)
                }

                override fun onNext(t: ResponseData<String>) {
                    // Null and empty data both give false. For example, data "" gives false and
                    // any non-empty text gives true.
                    if (t.data.isNullOrEmpty()) {
                        subscriber.onNext(false)
                    } else {
                        subscriber.onNext(true)
                    }
                }
            })
    }

    @JvmStatic
    fun checkNHSlip(subscriber: Observer<ResponseData<String>>) {
        // Same endpoint as checkCodeBySlip, with the fixed type SLIP_TYPE_TYB_B and no code. The
        // raw ResponseData is passed through instead of a Boolean.
        RequestHelper.getRxRequest().checkCodeBySlip(SLIP_TYPE_TYB_B, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @JvmStatic
    fun checkUrlLogin(json: JSONObject, subscriber: PKSubscriber<ResponseData<String>>) {
        // The JSON object is serialized into the request body with a UTF-8 JSON media type.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            json.toString())
        RequestHelper.getRxRequest().checkUrlLogin(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * 国家列表
     */
    @JvmStatic
    fun getCounties(subscriber: PKDataSubscriber<List<CountryInfo>>) {
        RequestHelper.getRxRequest().getCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @JvmStatic
    fun getH5LoginParams(subscriber: Observer<ResponseBody>) {
        // The body is delivered unparsed, and the caller reads it.
        RequestHelper.getRxRequest().signMd5
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun getGroupData(groupId: String, subscriber: PKSubscriber<ResponseData<List<GroupBean>>>) {
        RequestHelper.getRxRequest().getDataByGroupId(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    // CODE编码，用于查询某些数据
    const val SLIP_TYPE_TEXT = "slipTYBTerms"
    const val SLIP_TYPE_SD = "slipLimitClaimTyb"
    const val SLIP_TYPE_TYB_B = "slipLimitMenuTyb"
    const val SLIP_TYPE_TPA_IMAGE_CATEGORY = "imageCategorySpecialHandle"
    /**
     * Matches the example type named in the checkCodeBySlip documentation.
     */
    const val CORP_WATERMARK = "corpWatermark"

    // 分组编码，用于查询某些数据
    const val GROUP_ID_MEMO = "receiptDescription"
}

/*
 * Wraps the HHDoctor SDK in static entry points for login, login state, messages and calls, and
 * logs each request under TAG. Login adapts the SDK's ResultListener to an optional
 * SimpleHHLoginListener and adds a log and a toast on error. The call methods hand the
 * SimpleHHCallListener straight to the SDK, because it already implements CallListener.
 */
package com.nordaria.hhm

import android.content.Context
import android.util.Log
import com.galmenix.android.sdk.HHDoctor
import com.nordaria.hhm.listener.SimpleHHCallListener
import com.nordaria.hhm.listener.SimpleHHLoginListener
import com.nordaria.hhm.util.toast
import call.listener.ResultListener
import kotlin.jvm.JvmStatic

/**
 * 描述:  HHDoctor SDK 接口管理器
 */
object HHManager {

    const val TAG = "HHManager"

    /**
     * 设置扩展信息，需在登录前调用
     * @param ext 扩展信息
     */
    @JvmStatic
    fun setExtensionBeforeLogin(ext: String?) {
        HHDoctor.setExtension(ext)
    }

    /**
     * 登录接口
     * @param userToken 标识用户的唯一性
     */
    @JvmStatic
    fun login(context: Context, userToken: String?, listener: SimpleHHLoginListener?) {
        Log.d(TAG, "login")
        // The anonymous ResultListener is always passed, so the log and the toast happen even when
        // listener is null; the caller's listener is reached only through ?.
        HHDoctor.login(context, userToken, object : ResultListener {
            override fun onError(msg: String?) {
                Log.e(TAG, "hhm login onError: $msg")
                toast(context, "login error: $msg")
                listener?.onError(msg)
            }

            override fun onSuccess() {
                Log.d(TAG, "hhm login success")
                listener?.onSuccess()
            }

        })
    }

    /**
     * 是否已经登录
     */
    @JvmStatic
    fun isLogined(context: Context): Boolean = HHDoctor.isLoggedIn(context)

    /**
     * 消息
     */
    @JvmStatic
    fun message(context: Context) {
        Log.d(TAG, "call message method")
        HHDoctor.message(context)
    }

    /**
     * 选定成员呼叫，userToken 为空时改为选择成员呼叫
     * @param userToken 标识被呼叫的用户的唯一标识token
     */
    @JvmStatic
    fun call(context: Context, userToken: String?, listener: SimpleHHCallListener?) {
        Log.d(TAG, "选定成员呼叫--")
        // Both null and "" fall back to the selection overload, so this method never hands the SDK
        // an empty token; for example, call(ctx, "", l) ends up at HHDoctor.call(ctx, l).
        if (userToken == null || userToken.isEmpty()) {
            call(context, listener)
        } else {
            HHDoctor.call(context, userToken, listener)
        }
    }

    /**
     * 选择成员呼叫
     */
    @JvmStatic
    fun call(context: Context, listener: SimpleHHCallListener?) {
        Log.d(TAG, "选择成员呼叫--")
        HHDoctor.call(context, listener)
    }



}

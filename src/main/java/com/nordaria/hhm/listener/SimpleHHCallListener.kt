/*
 * Gives each overridden CallListener callback a body that only logs, under one fixed tag, so a
 * subclass overrides just the call events it needs and can still be passed to HHManager.call as
 * the SDK listener. onFail logs at error level with its code, and the other callbacks log at debug
 * level.
 */
package com.nordaria.hhm.listener

import android.util.Log
import call.listener.CallListener

/**
 * 描述:  HHDoctor 呼叫回调的默认实现，所有回调都默认打印日志
 */
open class SimpleHHCallListener : CallListener {
    /**
     * 呼叫成功，等待医生接受
     */
    override fun onCallSuccess() {
        Log.d("SimpleHHCallListener", "call onCallSuccess > 呼叫成功，等待医生接受")
    }

    /**
     * 呼叫中
     */
    override fun onCalling() {
        Log.d("SimpleHHCallListener", "call onCalling > 呼叫中")
    }

    /**
     * 取消呼叫 含 取消排队
     */
    override fun onCancel() {
        Log.d("SimpleHHCallListener", "call onCancel > 取消呼叫 含 取消排队")
    }

    /**
     * 呼叫失败
     * @param code 拨号返回码
     */
    override fun onFail(code: Int) {
        Log.e("SimpleHHCallListener", "call onFail > 呼叫失败,code: $code")
    }

    /**
     * 通话结束
     */
    override fun onFinish() {
        Log.d("SimpleHHCallListener", "call onFinish > 通话结束")
    }

    /**
     * 通话中
     */
    override fun onInTheCall() {
        Log.d("SimpleHHCallListener", "call onInTheCall > 通话中")
    }

    /**
     * 需要排队等待
     */
    override fun onLineUp() {
        Log.d("SimpleHHCallListener", "call onLineUp > 需要排队等待")
    }

    /**
     * 排队超时，自动取消
     */
    override fun onLineUpTimeout() {
        Log.d("SimpleHHCallListener", "call onLineUpTimeout > 排队超时，自动取消")
    }

    /**
     * 开始呼叫
     */
    override fun onStart(message: String?) {
        // The message is logged exactly as the SDK supplies it and may be null, which prints as
        // "null".
        Log.d("SimpleHHCallListener", "call onStart > $message")
    }

}

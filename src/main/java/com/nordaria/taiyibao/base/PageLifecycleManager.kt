/*
 * Relays the host activity's lifecycle events, as a LifecycleObserver, to three helpers:
 * LoginTimeoutHandler, UpgradeTimeoutController and MsgLifecycle. Each event method calls the
 * matching method on all three, always in that same order. The helpers are built lazily, so none
 * of them exists until the first event arrives.
 */
package com.nordaria.taiyibao.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.nordaria.taiyibao.comm.msg.MsgLifecycle

class PageLifecycleManager(activity: AppCompatActivity) : LifecycleObserver {
    private val loginTimeoutBroadcast by lazy { LoginTimeoutHandler(activity) }
    /**
     * The same activity is passed as both constructor arguments.
     */
    private val versionUpdateBroadcast by lazy { UpgradeTimeoutController(activity, activity) }
    private val msgLifecycle by lazy { MsgLifecycle(activity) }//消息提示

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        loginTimeoutBroadcast.onCreate()
        versionUpdateBroadcast.onCreate()
        msgLifecycle.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        loginTimeoutBroadcast.onDestroy()
        versionUpdateBroadcast.onDestroy()
        msgLifecycle.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        loginTimeoutBroadcast.onPause()
        versionUpdateBroadcast.onPause()
        msgLifecycle.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        loginTimeoutBroadcast.onResume()
        versionUpdateBroadcast.onResume()
        msgLifecycle.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        loginTimeoutBroadcast.onStart()
        versionUpdateBroadcast.onStart()
        msgLifecycle.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        loginTimeoutBroadcast.onStop()
        versionUpdateBroadcast.onStop()
        msgLifecycle.onStop()
    }
}

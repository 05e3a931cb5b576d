/*
 * A no-op ResultListener base, so callers override only the login outcome they need.
 */
package com.nordaria.hhm.listener

import call.listener.ResultListener

open class SimpleHHLoginListener : ResultListener {
    override fun onSuccess() {}

    override fun onError(msg: String?) {}
}

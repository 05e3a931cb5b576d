/*
 * Listener base for callers handling only success; failures reach an empty onFailed.
 */
package com.nordaria.taiyibao.net.listener;

public abstract class SuccessRequestListener<T> implements SimplifyRequestListener<T> {

    @Override
    public void onFailed(Throwable t) {
    }
}

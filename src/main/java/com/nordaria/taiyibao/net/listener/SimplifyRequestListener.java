/*
 * Two-outcome callback for a request: the converted result or the failure.
 */
package com.nordaria.taiyibao.net.listener;

public interface SimplifyRequestListener<T> {

    void onSuccess(T result);

    void onFailed(Throwable t);
}

/*
 * Single callback through which a registered request can be cancelled.
 */
package com.nordaria.taiyibao.net.listener;

public interface IRequestLifecycle {

    void    onCancel();
}

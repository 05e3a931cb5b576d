/*
 * Callback that receives the outcome of a request: onSuccess when it is granted, onDenied when it
 * is not.
 */
package com.nordaria.permission.listener;

/**
 * @desc Action
 */
public interface Action<T> {

    void onSuccess(T permissions);

    void onDenied(T permissions);

}

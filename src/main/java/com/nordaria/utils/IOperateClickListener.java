/*
 * Callback that receives one value from the code invoking it.
 */
package com.nordaria.utils;

/**
 * 一个参数的操作回调
 */
public interface IOperateClickListener<T> {
    void action(T t);
}

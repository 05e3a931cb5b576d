/*
 * Callback that receives three values from the code invoking it.
 */
package com.nordaria.utils;

/**
 * 三个参数的操作回调
 */
public interface IOperateClickListener3<A, B, C> {
    void action(A a, B b, C c);
}

/*
 * Callback that receives two values from the code invoking it.
 */
package com.nordaria.utils;

/**
 * 两个参数的操作回调
 */
public interface IOperateClickListener2<A, B> {
    void action(A a, B b);
}

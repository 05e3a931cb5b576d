/*
 * Called when the float banner starts its exit animation.
 */
package com.nordaria.taiyibao.comm.msg;

public interface IFloatDismissListener {
    void floatDismiss();
}

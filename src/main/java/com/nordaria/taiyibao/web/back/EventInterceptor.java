/*
 * Hook asked before web-history back navigation; returning true consumes the back press.
 */
package com.nordaria.taiyibao.web.back;

/**
 * 后退拦截器
 */

public interface EventInterceptor {

    boolean event();
}

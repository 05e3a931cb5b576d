/*
 * Never consumes the back press, so back handling always falls through to web history.
 */
package com.nordaria.taiyibao.web.base;

import com.nordaria.taiyibao.web.back.EventInterceptor;

public class BackEventInterceptor implements EventInterceptor {
    @Override
    public boolean event() {
        return false;
    }
}

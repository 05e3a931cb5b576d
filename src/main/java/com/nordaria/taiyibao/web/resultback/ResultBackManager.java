package com.nordaria.taiyibao.web.resultback;

import com.nordaria.taiyibao.web.core.IPermissionBack;

/**
 * Register and unregister operations for result observers and permission observers.
 */
public interface ResultBackManager {
    void clear();

    void registerCallBack(IResultBack observer);

    void registerPermissionBack(IPermissionBack observer);

    void unregisterCallBack(IResultBack observer);
}
